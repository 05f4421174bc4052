/*
 * Persists referrer-derived attribution values in the source_prefs SharedPreferences file, one
 * string per key, plus the full parameter map as JSON through Gson. Setters are package-private,
 * called by the referrer parser. Most getters return null for a key never stored; getReferrerUrl
 * returns an empty string instead, and getParams an empty map.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SourceStorage {

    private final SharedPreferences prefs;
    private final Gson gson;

    public SourceStorage(Context context) {
        this.prefs = context.getSharedPreferences("source_prefs", Context.MODE_PRIVATE);
        this.gson = new Gson();
    }

    void setGclid(String gclid) {
        prefs.edit().putString("gclid_string", gclid).apply();
    }

    void setSource(String source) {
        prefs.edit().putString("source_string", source).apply();
    }

    public Map<String, String> getParams() {
        String json = prefs.getString("params_string", null);
        if (json == null) {
            return new HashMap<>();
        }
        // Parsed as a raw Map; since setParams stores only string pairs, values read back as
        // strings.
        return gson.fromJson(json, Map.class);
    }

    void setZoneId(String zoneId) {
        prefs.edit().putString("zone_id_string", zoneId).apply();
    }

    public String getGclid() {
        return prefs.getString("gclid_string", null);
    }

    void setCnvId(String cnvId) {
        prefs.edit().putString("cnv_id_string", cnvId).apply();
    }

    public String getSrvId() {
        return prefs.getString("srv_id_string", null);
    }

    void setCountry(String country) {
        prefs.edit().putString("country_string", country).apply();
    }

    void setSrvId(String srvId) {
        prefs.edit().putString("srv_id_string", srvId).apply();
    }

    void setSenId(String senId) {
        prefs.edit().putString("sen_id_string", senId).apply();
    }

    void setReferrerUrl(String url) {
        // Stored even when the url is null or empty.
        prefs.edit().putString("referrer_url_string", url).apply();
    }

    public String getCnvId() {
        return prefs.getString("cnv_id_string", null);
    }

    void setParams(Map<String, String> params) {
        // A serialization failure is reported to Crashlytics and the previously stored params stay
        // in place.
        try {
            String json = gson.toJson(params);
            prefs.edit().putString("params_string", json).apply();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public String getReferrerUrl() {
        return prefs.getString("referrer_url_string", "");
    }
}
