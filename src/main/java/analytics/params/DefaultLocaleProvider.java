/*
 * Supplies the default locale string to AnalyticsInternalParams through its lazy holder, using one
 * shared stateless instance.
 */
package analytics.params;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import kotlin.jvm.functions.Function0;

final class DefaultLocaleProvider extends Lambda<String> implements Function0<String> {

    public static final DefaultLocaleProvider INSTANCE = new DefaultLocaleProvider();

    DefaultLocaleProvider() {
        super(0);
    }

    // Returns the first system locale as a string
    @Override
    public final String invoke() {
        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        Intrinsics.checkNotNullExpressionValue(locales, "getLocales(Resources.getSystem().configuration)");
        // Takes the first entry of the system configuration's locale list and formats it with
        // Locale.toString, for example en_US. String.valueOf yields the text null if no entry
        // comes back.
        return String.valueOf(locales.get(0));
    }
}
