package app.network;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.lanbelix.n.obfuscation.TerraObfuscator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTokenRequest extends ApiRequest {

    private final String token;
    private final int value;
    private final String locale;

    public DeviceTokenRequest(Context context,
                              String token,
                              int value,
                              Response.Listener<String> listener,
                              @Nullable Response.ErrorListener errorListener) {
        super(context, "", listener, errorListener);
        this.token = token;
        this.value = value;

        Configuration configuration = context.getResources().getConfiguration();
        // Only the language part of the configured locale is kept, so a locale of en_US is sent as
        // "en".
        this.locale = configuration.locale.getLanguage();
    }

    private String getTimestamp() {
        // The calendar is set to GMT, but getTime yields a plain instant; the SimpleDateFormat
        // then formats it in its own default time zone, not the calendar's.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = cal.getTime();
        DateFormat date = new SimpleDateFormat("");
        return date.format(currentLocalTime);
    }

    @Override
    protected String getPayload() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("timezone", getTimestamp());
            params.put("locale", locale);
            JSONObject keys = new JSONObject();
            keys.put("", value);
            params.put("params", keys);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected String computeHash() {
        // Builds the payload again through getPayload and hashes it with the inherited timestamp
        // and clientId fields.
        return new TerraObfuscator().processLight(getPayload(), timestamp, clientId);
    }
}
