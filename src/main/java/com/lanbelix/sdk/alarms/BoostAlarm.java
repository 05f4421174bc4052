/*
 * A broadcast receiver that ignores the intent's content. On each delivery it logs under the
 * TerraSDK tag and resets the boost manager held by the AdsProvider singleton's startup tasks.
 */
package com.lanbelix.sdk.alarms;

import logging.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.guard.AdsProvider;

public final class BoostAlarm extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.tag("TerraSDK").log("Boost alarm");

        AdsProvider.getInstance().getStartupTasks().getBoostManager().reset();
    }
}
