/*
 * Runs the UMP consent flow once per install and stores its outcome as two flags in private
 * preferences. requestConsent returns at once if the checked flag is set; otherwise it requests a
 * consent info update and handleConsentStatus decides from the result whether to store the flags
 * directly or load and show the form. The form's dismissal stores the flags, and every path ends
 * in exactly one listener callback: onConsentFinished, onConsentNotRequired or onFailure, with
 * onFormShowing before a shown form.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import analytics.EventDispatcher;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.lanbelix.sdk.ads.ConsentFormException;

public class PrivacyHelper {

    private final Activity activity;
    private final EventDispatcher tracker;
    /**
     * Nullable because clearListener drops it; each asynchronous callback checks it before
     * calling.
     */
    @Nullable
    private ReferrerListener listener;
    /**
     * Set on every requestConsent call, even when stored consent makes it return at once;
     * isRequested exposes it.
     */
    private boolean requested;
    /**
     * True from showing the form until it is dismissed or a form load fails.
     */
    private boolean formShowing;

    public PrivacyHelper(Activity activity, EventDispatcher tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    public static boolean isConsentChecked(Context context) {
        return getPrefs(context).getBoolean("consent_was_checked", false);
    }

    public static void setConsentChecked(Context context) {
        getPrefs(context).edit().putBoolean("consent_was_checked", true).apply();
    }

    public static boolean isConsentGiven(Context context) {
        return getPrefs(context).getBoolean("consent_was_given", false);
    }

    /**
     * A stored checked flag short-circuits the flow with onConsentFinished(false) and no network
     * request; otherwise the info update calls back into handleConsentStatus on success or
     * onConsentInfoUpdateFailure on error.
     */
    public void requestConsent(ReferrerListener listener) {
        this.listener = listener;
        requested = true;
        if (isConsentChecked(activity)) {
            listener.onConsentFinished(false);
            return;
        }
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> handleConsentStatus(consentInformation),
                this::onConsentInfoUpdateFailure //onError
        );
    }

    private void handleConsentStatus(ConsentInformation consentInformation) {
        Log.e("Consent", "ConsentStatus = " + consentInformation.getConsentStatus());

        // With no form to show, consent is stored as both checked and given and the listener gets
        // onConsentFinished(true).
        if (!consentInformation.isConsentFormAvailable()) {
            Log.e("Consent", "ConsentForm is NOT Available");
            setConsentChecked(activity);
            setConsentGiven(activity);
            if (listener != null) listener.onConsentFinished(true);
            return;
        }

        Log.e("Consent", "ConsentForm is Available");
        tracker.logEventName("consent_form_available");

        int consentStatus = consentInformation.getConsentStatus();

        // These two statuses need the form, so neither flag is stored yet; they are written when
        // the form is dismissed.
        if (consentStatus == ConsentInformation.ConsentStatus.UNKNOWN ||
                consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {

            loadConsentForm();
            return;
        }

        // Every status that reaches this point counts as checked, so later requestConsent calls
        // return early.
        setConsentChecked(activity);

        if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {

            setConsentGiven(activity);
            if (listener != null) listener.onConsentFinished(true);
            return;
        }
        // Any other status value leaves consent given unset and reports onConsentNotRequired
        // instead of finishing.
        if (listener != null) listener.onConsentNotRequired();
    }

    /**
     * No flag is stored on failure, so the next requestConsent starts the whole flow again.
     */
    private void onConsentInfoUpdateFailure(FormError formError) {
        Log.d("TerraSDK", "onConsentInfoUpdateFailure: formError = " + formError.getMessage());
        if (listener != null) listener.onFailure(new ConsentFormException(formError.getErrorCode(), formError.getMessage()));
    }

    /**
     * The static checks and the setters share this one private preferences file, so the flags
     * outlive the activity and this helper.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("consent_prefs", Context.MODE_PRIVATE);
    }

    private void setConsentGiven(Context context) {
        getPrefs(context).edit().putBoolean("consent_was_given", true).apply();
    }

    private void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(
                activity,
                this::onConsentFormLoaded,
                this::onLoadConsentFormFailure);
    }

    private void onLoadConsentFormFailure(FormError formError) {
        Log.e("Consent", "loadConsentForm.onError: formError = " + formError.getMessage());
        formShowing = false;
        if (listener != null) listener.onFailure(new ConsentFormException(formError.getErrorCode(), formError.getMessage()));
    }

    /**
     * onFormShowing reaches the listener before the form is displayed.
     */
    private void onConsentFormLoaded(ConsentForm consentForm) {
        tracker.logEventName("consent_form_showing");
        if (listener != null) listener.onFormShowing();
        formShowing = true;
        consentForm.show(activity, this::onConsentFormDismissed);
    }

    private void onConsentFormDismissed(@Nullable FormError formError) {
        formShowing = false;
        if (formError != null) Log.e("Consent", "formError = " + formError.getMessage());
        // Consent is stored as checked; it is stored as given only when the form reports it
        setConsentChecked(activity);
        // A dismissal error skips the status check, so consent stays not given, yet the listener
        // still receives onConsentFinished(true).
        if (formError == null) {
            int consentStatus = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
            if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                    consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                setConsentGiven(activity);
            }
        }
        if (listener != null) listener.onConsentFinished(true);
    }

    public void clearListener() {
        listener = null;
    }

    public boolean isRequested() {
        return requested;
    }

    public interface ReferrerListener {
        void onFailure(Throwable t);
        void onConsentNotRequired();
        void onConsentFinished(boolean showMaxBanner);
        void onFormShowing();
    }
}
