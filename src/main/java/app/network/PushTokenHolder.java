package app.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A push token to send to the back end; once the back end has accepted it, it is remembered as
 * sent.
 */
public class PushTokenHolder {

    private final SharedPreferences prefs;
    private final String token;

    public PushTokenHolder(Context context, String token) {
        this.prefs = context.getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE);
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void markTokenSuccess() {
        prefs.edit().putString("sent_token", token).apply();
    }
}
