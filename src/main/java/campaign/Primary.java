package campaign;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import eventlogging.AnalyticsSink;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics sink for AppMetrica. The constructor activates AppMetrica with the app's API key in
 * every process (AccApp builds it before the process check); events go out as AppMetrica events
 * and user properties as app environment values.
 */
public final class Primary implements AnalyticsSink {

    public Primary(Context context, String apiKey, String clientId) {
        // Activation happens in the constructor, so nothing is reported to AppMetrica before a
        // Primary is built.
        YandexMetrica.activate(context.getApplicationContext(),
                YandexMetricaConfig.newConfigBuilder(apiKey).build());
        YandexMetrica.setUserProfileID(clientId);
    }

    @Override
    public void logEventName(String name) {
        YandexMetrica.reportEvent(name);
    }

    @Override
    public void logBundleEvent(String name, Bundle params) {
        Map<String, Object> attributes = new HashMap<>();
        // Bundle entries are copied one by one with their keys unchanged; e.g. a Bundle
        // {screen="home"} becomes attributes {screen: "home"}.
        for (String key : params.keySet()) {
            attributes.put(key, params.get(key));
        }
        YandexMetrica.reportEvent(name, attributes);
    }

    @Override
    public void setUserProperty(String name, String value) {
        // Sent as an environment value rather than an event, so it is not counted as an event
        // itself.
        YandexMetrica.putAppEnvironmentValue(name, value);
    }
}
