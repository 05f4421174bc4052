/*
 * Turns activity lifecycle snapshots held in a shared Bundle into analytics events named "ias_"
 * plus the step name, sent through the ad provider's event dispatcher. logActivityEvent copies
 * selected fields into a fresh Bundle with buildScenarioBundle and sends it only when the derived
 * scenario is nonzero. It then calls updateHideState, which changes the caller's Bundle. That
 * Bundle carries state across calls: a step counter, the from_hide counter that ends logging, and
 * per-step fields that are cleared after each handled call.
 */
package analytics;

import android.os.Bundle;

import app.guard.AdsProvider;
import app.guard.TriggerEvent;

public final class ActivityEventTracker {
    /**
     * Does nothing for a null bundle or once from_hide exceeds 2. A missing from_hide reads as 0,
     * so logging runs until a splash hide is seen. For example, the hide_splash call logs and sets
     * from_hide to 1, and the next two calls log and raise it to 2 and 3. Every later call is
     * skipped without touching the bundle.
     */
    public static void logActivityEvent(String str, Bundle bundle) {
        if (bundle != null && bundle.getInt("from_hide") <= 2) {
            String concat = "ias_" + str;
            Bundle buildScenarioBundle = buildScenarioBundle(bundle);
            if (buildScenarioBundle.getInt("scenario") != 0) {
                AdsProvider.getInstance().getEventDispatcher().logBundleEvent(concat, buildScenarioBundle);
            }
            // Runs even when the event was not sent, so step still advances and per-step fields
            // are still cleared when the scenario is 0.
            updateHideState(str, bundle);
        }
    }

    // Counts events after a splash hide and clears per-step fields before the next step.
    private static void updateHideState(String str, Bundle bundle) {
        // Once counting has started, every call adds one whatever the event name is; a hide whose
        // source is ontopfragmentchange does not start the count.
        if (bundle.getInt("from_hide") > 0) {
            bundle.putInt("from_hide", bundle.getInt("from_hide") + 1);
        } else if ((str.equals("hide_splash") && bundle.getBundle("add_hide_splash") != null && !bundle.getBundle("add_hide_splash").getString("source").equals("ontopfragmentchange")) || str.equals("dont_show_splash_inter_onresume")) {
            bundle.putInt("from_hide", 1);
        }
        // step counts handled calls and is copied into each outgoing event; the removals keep one
        // step's error and load details out of the next step's event.
        bundle.putInt("step", bundle.getInt("step") + 1);
        bundle.remove("load_retry");
        bundle.remove("error_code");
        bundle.remove("is_our_activity");
        bundle.remove("our_activity_name");
        bundle.remove("error_message");
        bundle.remove("t_since_load_started");
        bundle.remove("consent_given");
        bundle.remove("add_hide_splash");
    }

    /**
     * Copies the base fields every time, lifecycle flags only when true, and optional fields only
     * when their key is present, so absent values stay absent in the event.
     */
    private static Bundle buildScenarioBundle(Bundle bundle) {
        Bundle bundle2 = new Bundle();
        bundle2.putLong("timestamp", bundle.getLong("timestamp"));
        bundle2.putInt("step", bundle.getInt("step"));
        bundle2.putBoolean("is_premium", bundle.getBoolean("is_premium"));
        bundle2.putBoolean("consent_was_given", bundle.getBoolean("consent_was_given"));
        bundle2.putString("action", bundle.getString("action"));
        bundle2.putString("sub_scenario", bundle.getString("sub_scenario"));
        bundle2.putString("activity_id", bundle.getString("activity_id"));
        if (bundle.getBoolean("on_create")) {
            bundle2.putBoolean("on_create", true);
        }
        if (bundle.getBoolean("on_stop")) {
            bundle2.putBoolean("on_stop", true);
        }
        if (bundle.getBoolean("on_destroy")) {
            bundle2.putBoolean("on_destroy", true);
        }
        if (bundle.getBoolean("on_newintent")) {
            bundle2.putBoolean("on_newintent", true);
        }
        if (bundle.getBoolean("on_resume")) {
            bundle2.putBoolean("on_resume", true);
        }
        if (bundle.getBoolean("on_start")) {
            bundle2.putBoolean("on_start", true);
        }
        if (bundle.containsKey("load_retry")) {
            bundle2.putInt("load_retry", bundle.getInt("load_retry"));
        }
        if (bundle.containsKey("error_code")) {
            bundle2.putInt("error_code", bundle.getInt("error_code"));
        }
        if (bundle.containsKey("error_message")) {
            bundle2.putString("error_message", bundle.getString("error_message"));
        }
        if (bundle.containsKey("t_since_load_started")) {
            bundle2.putLong("t_since_load_started", bundle.getLong("t_since_load_started"));
        }
        if (bundle.containsKey("consent_given")) {
            bundle2.putBoolean("consent_given", bundle.getBoolean("consent_given"));
        }
        if (bundle.containsKey("is_our_activity")) {
            bundle2.putBoolean("is_our_activity", bundle.getBoolean("is_our_activity"));
        }
        if (bundle.containsKey("our_activity_name")) {
            bundle2.putString("our_activity_name", bundle.getString("our_activity_name"));
        }
        // Scenario code depends on the lifecycle entry point and the launch source (widget, notification, launcher).
        if (bundle.getBoolean("on_create")) {
            // on_create is checked before on_start. A widget launch gives 4, a notification gives
            // 10 with the server trigger flag or 6 without it, and the MAIN action gives 1; an
            // on_create matching none of these falls through to -1.
            if (!(bundle.getBundle("extras") == null || !bundle.getBundle("extras").getBoolean("fromWidget"))) {
                bundle2.putInt("scenario", 4);
                return bundle2;
            } else if (!(bundle.getBundle("extras") == null || !bundle.getBundle("extras").getBoolean("fromNotification"))) {
                if (bundle.getBundle("extras").getBoolean(TriggerEvent.SERVER.name())) {
                    bundle2.putInt("scenario", 10);
                    return bundle2;
                }
                bundle2.putInt("scenario", 6);
                return bundle2;
            } else if (bundle.getString("action") != null && bundle.getString("action").equals("android.intent.action.MAIN")) {
                bundle2.putInt("scenario", 1);
                return bundle2;
            }
        } else if (!bundle.getBoolean("on_start")) {
            // Neither on_create nor on_start set yields 0, which logActivityEvent treats as
            // do-not-send.
            bundle2.putInt("scenario", 0);
            return bundle2;
        } else if (!bundle.getBoolean("on_newintent")) {
            // on_start without on_newintent gives 3; with on_newintent, the same source checks map
            // to 5, 11 or 7, and 2, else -1.
            bundle2.putInt("scenario", 3);
            return bundle2;
        } else if (!(bundle.getBundle("extras") == null || !bundle.getBundle("extras").getBoolean("fromWidget"))) {
            bundle2.putInt("scenario", 5);
            return bundle2;
        } else if (!(bundle.getBundle("extras") == null || !bundle.getBundle("extras").getBoolean("fromNotification"))) {
            if (bundle.getBundle("extras").getBoolean(TriggerEvent.SERVER.name())) {
                bundle2.putInt("scenario", 11);
                return bundle2;
            }
            bundle2.putInt("scenario", 7);
            return bundle2;
        } else if (bundle.getString("action") != null && bundle.getString("action").equals("android.intent.action.MAIN")) {
            bundle2.putInt("scenario", 2);
            return bundle2;
        }
        bundle2.putInt("scenario", -1);
        return bundle2;
    }
}
