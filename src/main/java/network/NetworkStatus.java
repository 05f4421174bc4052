/*
 * Reports connectivity from ConnectivityManager's active network info.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStatus {
    private NetworkStatus() {
    }

    /**
     * True when an active network exists and is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no network, so the result is false rather than an exception.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
