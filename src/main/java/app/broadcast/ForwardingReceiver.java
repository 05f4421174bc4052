/*
 * Relays every broadcast this receiver gets to the BroadcastRegistrar that created and registered
 * it, passing the same context and intent to handleReceive.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ForwardingReceiver extends BroadcastReceiver {
    final BroadcastRegistrar owner;
    ForwardingReceiver(BroadcastRegistrar owner, Marker marker) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.handleReceive(context, intent);
    }
}
