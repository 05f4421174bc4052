/*
 * Shows a star-rating dialog and sends high ratings into the Play In-App Review flow. The
 * constructor asks for a ReviewInfo at once, and onReviewFlowComplete stores it when the request
 * succeeds. show builds the dialog and keeps the chosen stars in a one-element array shared by its
 * listeners. On submit the code either records feedback and thanks the user or launches the review
 * flow. The Later button, cancelling, and each outcome log analytics events through AdsProvider,
 * and most of them also update its rate prefs.
 */
package offer.timer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.play.core.review.ReviewManager;

import app.guard.AdsProvider;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import app.care.master.R;

public final class RateDialogHelper {
    private final Context context;
    private final ReviewManager reviewManager;
    /**
     * Stays null until the review-flow request succeeds; submit checks it before launching the
     * review.
     */
    private ReviewInfo reviewInfo;

    public RateDialogHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        ReviewManager manager = ReviewManagerFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
        this.reviewManager = manager;
        // Asked for early so the ReviewInfo is likely ready when the user submits; if it is not, a
        // five-star rating takes the feedback path.
        Task request = reviewManager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(request, "requestReviewFlow(...)");
        (request)
                .addOnCompleteListener(task -> onReviewFlowComplete(this, task));
    }

    /**
     * Handles the Later button: it resets the rate session rather than marking the prompt as
     * shown.
     */
    private static final void onLaterClicked(AlertDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        AdsProvider.getInstance().getAnalytics().logEventName("rate_dialog_later");
        AdsProvider.getInstance().getRatePrefs().resetSession();
        dialog.dismiss();
    }

    private static final void onReviewFlowComplete(RateDialogHelper helper, Task task) {
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            helper.reviewInfo = (ReviewInfo) task.getResult();
            AppLog.tag("rate_dialog").log("showRateDialogSuccess: %s", task.getResult());
        } else {
            AppLog logger = AppLog.tag("rate_dialog");
            Throwable error = task.getException();
            Object[] args = new Object[]{error != null ? error.getMessage() : null};
            logger.log("showRateDialogError: %s", args);
            // A failure is also sent to analytics, with the exception message under "rate_error".
            Bundle bundle = new Bundle();
            Throwable exception = task.getException();
            Intrinsics.checkNotNull(exception);
            bundle.putString("rate_error", exception.getMessage());
            AdsProvider.getInstance().getAnalytics().logBundleEvent("rate_dialog_error", bundle);
        }

    }

    /**
     * Runs only on a real cancel (back press or touch outside, since the dialog is cancelable);
     * the dismiss() calls elsewhere do not trigger it.
     */
    private static final void onRateCancel(DialogInterface it) {
        AdsProvider.getInstance().getAnalytics().logEventName("rate_dialog_cancel");
        AdsProvider.getInstance().getRatePrefs().resetSession();
    }

    /**
     * Completion of launchReviewFlow. On success it marks the prompt as shown and closes the
     * dialog; on failure it logs the error and leaves the dialog open.
     */
    private static final void onFiveStarReviewComplete(AlertDialog dialog, Task task) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AdsProvider.getInstance().getAnalytics().logEventName("open_rate_review");
            AdsProvider.getInstance().getRatePrefs().markRatePromptShown();
            AppLog.tag("rate_dialog").log("showRateDialog1: ");
            dialog.dismiss();
        } else {
            Bundle bundle = new Bundle();
            Throwable error = task.getException();
            bundle.putString("rate_error_five_star", error != null ? error.getMessage() : null);
            AdsProvider.getInstance().getAnalytics().logBundleEvent("rate_dialog_error_five_star", bundle);
        }
    }

    private static final void onRatingSubmitClicked(float[] currentRating, RateDialogHelper helper, Activity activity, AlertDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(currentRating, "$currentRating");
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Only ratings above 4 with a ready ReviewInfo launch the review. With a step size of 1
        // that means 5 stars: 5.0 launches it, 4.0 goes to feedback, and 5.0 with reviewInfo still
        // null also goes to feedback.
        if (!(currentRating[0] > (float)4) || helper.reviewInfo == null) {
            Bundle bundle = new Bundle();
            bundle.putString("review_rating", String.valueOf(currentRating[0]));
            AdsProvider.getInstance().getAnalytics().logBundleEvent("review_less_five", bundle);
            AdsProvider.getInstance().getRatePrefs().markRatePromptShown();
            String message = helper.context.getString(R.string.thanks_for_feedback);
            Toast.makeText(helper.context, (CharSequence)message, Toast.LENGTH_LONG)
                    .show();
            dialog.dismiss();
        } else {
            ReviewManager manager = helper.reviewManager;
            // The activity must be non-null on this path, or this check throws.
            Intrinsics.checkNotNull(activity);
            ReviewInfo info = helper.reviewInfo;
            Intrinsics.checkNotNull(info);
            Task flow = manager.launchReviewFlow(activity, info);
            Intrinsics.checkNotNullExpressionValue(flow, "launchReviewFlow(...)");
            (flow)
                    .addOnCompleteListener(task -> onFiveStarReviewComplete(dialog, task));
        }

    }

    /**
     * Writes into the shared array because the lambdas cannot reassign a captured local variable.
     */
    private static final void onRatingChanged(float[] currentRating, RatingBar ratingBar, float rate, boolean fromUser) {
        Intrinsics.checkNotNullParameter(currentRating, "$currentRating");
        currentRating[0] = rate;
    }

    public final AlertDialog show(Activity activity) {
        AdsProvider.getInstance().getAnalytics().logEventName("show_rate_dialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.dialog_rating);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background (color 0) lets the layout's own shape show without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Shown before findViewById because the AlertDialog inflates its content view only when it
        // is shown; before that the lookups would return null.
        dialog.show();
        // Starts at 5, so submitting without touching the stars counts as a five-star rating.
        final float[] currentRating = new float[]{(float)5};
        RatingBar starRating = (RatingBar) dialog.findViewById(R.id.ratingBarWidget);
        if (starRating != null) {
            // A step of 1 keeps ratings to whole stars, which the ">4" check depends on.
            starRating.setStepSize(1.0F);
        }

        if (starRating != null) {
            starRating.setOnRatingBarChangeListener((ratingBar, rate, fromUser) -> onRatingChanged(currentRating, ratingBar, rate, fromUser));
        }

        Button submitRating = (Button) dialog.findViewById(R.id.rate_dialog_button);
        if (submitRating != null) {
            submitRating.setOnClickListener((view) -> onRatingSubmitClicked(currentRating, this, activity, dialog, (View) view));
        }

        TextView laterButton = (TextView) dialog.findViewById(R.id.rate_dialog_alt_button);
        if (laterButton != null) {
            laterButton.setOnClickListener((view) -> onLaterClicked(dialog, (View) view));
        }

        dialog.setOnCancelListener((dialogInterface) -> onRateCancel(dialogInterface));
        return dialog;
    }
}
