/*
 * A broadcast receiver that ignores the intent's content. On each delivery it logs under the
 * TerraSDK tag and saves a temperature of 0 through the cooling manager held by the AdsProvider
 * singleton's startup tasks.
 */
package com.lanbelix.sdk.alarms;

import logging.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.guard.AdsProvider;

public final class CoolAlarm extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.tag("TerraSDK").log("Cool alarm");

        AdsProvider.getInstance().getStartupTasks().getCoolingManager().saveTemperature(0);
    }
}
