/*
 * Shows the screen from which the user starts an app scan. The icon bobs on an endless animator,
 * the two texts show scanner counts that are refreshed on each resume, the title text opens a web
 * page, and the start button moves on to the scanning screen. A start tap is logged through
 * AnalyticsTracker first. It then navigates at once when there is no TrackingConsent instance or
 * the instance is paid; for an unpaid instance without stored consent it shows a dialog with three
 * callbacks, and the second callback stores consent and navigates. The binding is set in
 * onCreateView, and the animator is built in onViewCreated and cancelled in onDestroyView.
 */
package zenbeRel;

import app.care.master.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui.binding.CardBinding;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.common_flow.apps_manager.AccAppsManagerScanningKey;

import app.guard.AdsProvider;

import app.support.ConsentStore;
import app.support.TrackingConsent;

import app.cooling.AppScanner;

import offer.timer.AppsBackDialog;
import offer.timer.OnBackPressedListener;

public final class AnalyticsConsentFragment extends BaseKeyFragment implements OnBackPressedListener {

    /**
     * Set in onCreateView and read only through getBinding, which throws while it is null.
     */
    private CardBinding binding;
    /**
     * Kept in a field so that onDestroyView can cancel the infinite animation and drop the
     * reference.
     */
    private ObjectAnimator animator;

    private final void setupViews() {
    }

    /**
     * Sends a generic VIEW intent for the URL. If no installed activity handles it, the
     * ActivityNotFoundException is caught and only printed, so the tap has no visible effect.
     */
    private final void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the title text; it opens the fixed privacy-policy page through openUrl.
     */
    private static final void onPrivacyClick$lambda$0(AnalyticsConsentFragment fragment,
                                                      View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openUrl("https://company.example/privacy_policy.html");
    }

    /**
     * Click handler for the start button. With no TrackingConsent instance, the event goes out as
     * "da_w_tap_start" and the scanning key is navigated at once. An unpaid instance with no
     * stored consent gets the dialog, and an unpaid instance with stored consent navigates
     * directly. Each path stops silently if the activity or its navigator is null.
     */
    private static final void onConsentClick$lambda$6(AnalyticsConsentFragment fragment,
                                                       View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsTracker.INSTANCE.logEvent("tap_start");
        TrackingConsent instance = TrackingConsent.getInstanceOrNull();
        // A missing TrackingConsent instance is treated here like a paid one, so there is no
        // consent dialog and the flow goes straight to scanning.
        if (instance == null || instance.isPaid()) {
            AccMainActivity activity = fragment.getMainActivity();
            if (activity != null) {
                Navigator flowNavigator = activity.getNavigator();
                if (flowNavigator != null) {
                    flowNavigator.navigate(AccAppsManagerScanningKey.FACTORY.create());
                    return;
                }
                return;
            }
            return;
        }
        AccMainActivity activity2 = fragment.getMainActivity();
        if (activity2 != null) {
            // Holds the dialog in a mutable box so that the callbacks created below can reach it;
            // each callback sets the box back to null when it runs.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            // Consent is read from ConsentStore for this activity. Once it has been stored, later
            // taps skip the dialog and take the else branch.
            if (!ConsentStore.instance.isConsentGiven(activity2)) {
                objectRef.element = new AppsBackDialog();
                AppsBackDialog appsBackDialog = (AppsBackDialog) objectRef.element;
                if (appsBackDialog != null) {
                    // The three resources are the title and the two button labels. Of the three
                    // callbacks, only the second does more than clear the box: it writes consent
                    // and then navigates.
                    appsBackDialog.setup(R.string.consent_dialog_title, R.string.consent_dialog_decline,
                            R.string.consent_dialog_accept, new Function0() {
                                @Override
                                public Object invoke() {
                                    invokeAction();
                                    return Unit.INSTANCE;
                                }

                                public final void invokeAction() {
                                    objectRef.element = null;
                                }
                            }, new Function0() {
                                @Override
                                public Object invoke() {
                                    invokeAction();
                                    return Unit.INSTANCE;
                                }

                                public final void invokeAction() {
                                    // Consent is written before navigation is tried, so it stays
                                    // stored even when the navigator is null.
                                    ConsentStore.instance.setConsentGiven(activity2);
                                    Navigator flowNavigator2 = activity2.getNavigator();
                                    if (flowNavigator2 != null) {
                                        flowNavigator2.navigate(AccAppsManagerScanningKey.FACTORY.create());
                                    }
                                    objectRef.element = null;
                                }
                            }, new Function0() {
                                @Override
                                public Object invoke() {
                                    invokeAction();
                                    return Unit.INSTANCE;
                                }

                                public final void invokeAction() {
                                    objectRef.element = null;
                                }
                            });
                }
                // The dialog is shown through the child fragment manager under the tag
                // "consent_dialog_da", which makes it a child of this fragment.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                AppsBackDialog appsBackDialog2 = (AppsBackDialog) objectRef.element;
                if (appsBackDialog2 != null) {
                    appsBackDialog2.show(childFragmentManager, "consent_dialog_da");
                }
            } else {
                Navigator flowNavigator2 = activity2.getNavigator();
                if (flowNavigator2 != null) {
                    flowNavigator2.navigate(AccAppsManagerScanningKey.FACTORY.create());
                }
            }
        }
    }

    /**
     * Matches FinishFragment's options except for the third flag, which is true here.
     */
    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, true);
    }

    /**
     * Returns false for every back press and does no handling of its own.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CardBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Cancels the infinitely repeating animator so it stops driving the icon once the view is
     * gone, then drops the reference.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            this.animator = null;
        }
    }

    /**
     * Non-null accessor: Intrinsics.checkNotNull throws if this is called before onCreateView has
     * set the binding.
     */
    private final CardBinding getBinding() {
        CardBinding analyticsConsentBinding = this.binding;
        Intrinsics.checkNotNull(analyticsConsentBinding);
        return analyticsConsentBinding;
    }

    /**
     * The texts are rebuilt on every resume, so scan results that arrive while the screen is
     * hidden appear when the user returns. For example, results of 12 apps and 40 threads format
     * apps_scanned_count with 12 and threads_found_count with 40. Without results, both texts fall
     * back to the scan prompts.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppScanner appScanner = AdsProvider.getInstance().getStartupTasks().getAppScanner();
        if (appScanner.hasScanResults()) {
            int scannedAppsCount = appScanner.getScannedAppsCount();
            int scannedThreadsCount = appScanner.getScannedThreadsCount();
            TextView textView = getBinding().subtitleText;
            textView.setText(getString(R.string.apps_scanned_count, new Object[]{
                    Integer.valueOf(scannedAppsCount)}));
            getBinding().bodyText.setText(getString(R.string.threads_found_count, new Object[]{
                    Integer.valueOf(scannedThreadsCount)}));
        } else {
            getBinding().subtitleText.setText(getString(R.string.apps_scan_prompt));
            getBinding().bodyText.setText(getString(R.string.apps_scan_prompt_body));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Moves the icon between 0 and 20 pixels down. Repeat mode 2 is ValueAnimator.REVERSE and
        // count -1 is INFINITE, so each 500 ms leg alternates down and up, giving a one-second bob
        // until onDestroyView cancels it.
        this.animator = ObjectAnimator.ofFloat(getBinding().icon, "translationY",
                new float[]{0.0f, 20.0f});
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.setDuration(500L);
            objectAnimator.setRepeatMode(2);
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setInterpolator(new LinearInterpolator());
        }
        ObjectAnimator objectAnimator2 = this.animator;
        if (objectAnimator2 != null) {
            objectAnimator2.start();
        }
        setupViews();
        // The listeners are attached only after the binding exists: the title text opens the web
        // page and the start button runs the consent flow.
        getBinding().titleText.setOnClickListener(view1 -> onPrivacyClick$lambda$0(this, view1));
        getBinding().startButton.setOnClickListener(view1 -> onConsentClick$lambda$6(this, view1));
    }
}
