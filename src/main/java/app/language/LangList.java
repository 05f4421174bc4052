package app.language;

import android.content.Context;

import java.util.ArrayList;

/**
 * The languages the language dialog offers, in dialog order. Country codes are the ones
 * LanguageManager maps to locales (US, RU, KZ, UA, ES); names are written in their own language.
 */
public final class LangList {
    public static final Companion Companion = new Companion();
    private static LangList instance;

    private final ArrayList<LangItem> items = new ArrayList<>();

    private LangList() {
        // No flag drawables ship with the app, so iconRes is 0 and the emoji is the icon.
        items.add(new LangItem("US", "\uD83C\uDDFA\uD83C\uDDF8", "English", 0));
        items.add(new LangItem("RU", "\uD83C\uDDF7\uD83C\uDDFA", "Русский", 0));
        items.add(new LangItem("KZ", "\uD83C\uDDF0\uD83C\uDDFF", "Қазақша", 0));
        items.add(new LangItem("UA", "\uD83C\uDDFA\uD83C\uDDE6", "Українська", 0));
        items.add(new LangItem("ES", "\uD83C\uDDEA\uD83C\uDDF8", "Español", 0));
    }

    public final ArrayList<LangItem> getItems() {
        return items;
    }

    public static final class Companion {
        private Companion() {
        }

        public final synchronized LangList getInstance(Context context) {
            if (instance == null) {
                instance = new LangList();
            }
            return instance;
        }
    }
}
