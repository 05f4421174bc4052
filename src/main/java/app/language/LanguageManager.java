/*
 * Stores the user's language choice and applies it to contexts. showLanguageDialog lists the items
 * from LangList. On a pick it writes the chosen country code under the key "country" in the named
 * SharedPreferences and recreates the activity. wrapContext and createConfiguration read that key
 * back through loadLocale and map it to a language code with toLanguageCode. They then build a
 * Configuration carrying that locale. The same sharedName must be passed everywhere for the stored
 * choice to be found.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.lanbelix.legacy.language.R;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageManager {
    /**
     * Single shared instance created in the static initializer; the private constructor prevents
     * any other.
     */
    public static final LanguageManager INSTANCE;

    static {
        LanguageManager languageManager = new LanguageManager();
        INSTANCE = languageManager;
    }

    public final ContextWrapper wrapContext(
            final Context context,
            final String sharedName
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedName, "sharedName");

        Resources res = context.getResources();

        Configuration config = createConfiguration(context, sharedName);

        Locale locale = loadLocale(context, sharedName);
        // Setting the default also changes the locale that toLanguageCode lowercases with on later
        // calls.
        Locale.setDefault(locale);

        // The returned wrapper uses this new configuration context. updateConfiguration also
        // pushes the locale into the original context's resources, so both resolve strings in the
        // chosen language.
        Context currentContext = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(currentContext, "createConfigurationContext(...)");
        res.updateConfiguration(config, res.getDisplayMetrics());

        return new ContextWrapper(currentContext);
    }

    public final void showLanguageDialog(
            final Activity context,
            final String sharedName
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedName, "sharedName");

        // The editor is made here and captured by the click handler, which writes through it after
        // a pick.
        SharedPreferences prefs = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(prefs);
        SharedPreferences.Editor editor = prefs.edit();

        ArrayList langArray = LangList.Companion.getInstance(context).getItems();

        String[] langNames = new String[langArray.size()];
        // Labels are built in list order, so a tapped index i refers to item i of langArray.
        for (int i = 0; i < langNames.length; i++) {
            langNames[i] = ((LangItem)langArray.get(i)).getIcon() + " " + ((LangItem)langArray.get(i)).getLangName();
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(R.string.language_dialog_title);
        dialog.setItems((CharSequence[]) langNames, (dialog1, i) -> onLanguageSelected(editor, langArray, context, dialog1, i));

        dialog.create();
        dialog.show();
    }

    public final Configuration createConfiguration(final Context context, final String sharedName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedName, "sharedName");

        Locale locale = loadLocale(context, sharedName);

        Resources res = context.getResources();

        Configuration config = res.getConfiguration();
        // The locale is set through both setLocale and the older locale field. Layout direction
        // follows it, so right-to-left languages flip the layout.
        config.setLocale(locale);
        config.locale = locale;
        config.setLayoutDirection(locale);
        Intrinsics.checkNotNull(config);

        return config;
    }

    private final Locale loadLocale(Context context, String sharedName) {
        SharedPreferences prefs = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        String language = prefs.getString("country", null);

        // With nothing stored yet, the current default locale is used as is.
        if (language == null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            return locale;
        }

        String languageCode = toLanguageCode(language);
        return new Locale(languageCode);
    }

    private final String toLanguageCode(String language) {
        // Maps the five known country codes to language codes. Any other value is only lowercased,
        // so "DE" becomes "de".
        if (Intrinsics.areEqual("US", language)) {
            language = "en";
        }

        if (Intrinsics.areEqual("RU", language)) {
            language = "ru";
        }

        if (Intrinsics.areEqual("KZ", language)) {
            language = "kk";
        }

        if (Intrinsics.areEqual("UA", language)) {
            language = "uk";
        }

        if (Intrinsics.areEqual("ES", language)) {
            language = "es";
        }

        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        language = language.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(language, "this as java.lang.String).toLowerCase(locale)");

        return language;
    }

    private static final void onLanguageSelected(
            SharedPreferences.Editor editor,
            ArrayList langArray,
            Activity context,
            DialogInterface dialog,
            int code
    ) {
        Intrinsics.checkNotNullParameter(langArray, "$langArray");
        Intrinsics.checkNotNullParameter(context, "$context");
        // clear removes every key in this preferences file, not only "country", before the new
        // choice is written.
        editor.clear();
        editor.putString("country", ((LangItem)langArray.get(code)).getCountry());
        editor.apply();

        // Recreating rebuilds the activity so its screen can be set up again under the stored
        // choice.
        context.recreate();
    }

    private LanguageManager() {
    }
}
