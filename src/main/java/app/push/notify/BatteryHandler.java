/*
 * Declares Context-taking callbacks for charger connection and two battery-level alerts.
 */
package app.push.notify;

import android.content.Context;

public interface BatteryHandler {

    void onPowerConnected(Context context);

    void onBatteryLow(Context context);

    void onBatteryWarning(Context context);
}
