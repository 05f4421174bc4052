/*
 * Value object for one language choice: country code, icon text, language name and icon resource
 * id. Equality, hashing and the text form all cover the same four fields.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class LangItem {
    /**
     * Used only by toString, hashCode and equals; no getter exposes it.
     */
    private final int iconRes;
    private final String country;
    /**
     * Unlike the other fields this is not final, yet nothing here reassigns it.
     */
    private String icon;
    private final String langName;

    public LangItem(String country, String icon, String langName, int iconRes) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(langName, "langName");
        this.country = country;
        this.icon = icon;
        this.langName = langName;
        this.iconRes = iconRes;
    }

    public final String getCountry() {
        return country;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getLangName() {
        return langName;
    }

    @Override
    public String toString() {
        // The printed name is Language, not LangItem.
        return "Language(country=" + this.country + ", icon=" + this.icon + ", langName=" + this.langName + ", iconRes=" + this.iconRes + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field in with the multiply-by-31 step, in the same order equals checks, so
        // equal items get equal hashes.
        int result = this.country.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + this.langName.hashCode();
        result = result * 31 + Integer.hashCode(this.iconRes);
        return result;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LangItem)) {
            return false;
        } else {
            LangItem langItem = (LangItem) obj;
            if (!Intrinsics.areEqual(this.country, langItem.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, langItem.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.langName, langItem.langName)) {
                return false;
            } else {
                return this.iconRes == langItem.iconRes;
            }
        }
    }
}
