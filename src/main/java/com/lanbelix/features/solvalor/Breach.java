/*
 * Holds one breach record in eight final fields. The constructor rejects a null in any argument
 * through Kotlin's Intrinsics checks before it assigns anything, and the getters return the stored
 * references. equals, hashCode and toString all cover the same eight fields, so two records with
 * equal contents compare, hash and print alike. Because the class implements Serializable, every
 * field value, the leaks list included, must itself be serializable when a record is written out.
 */
package com.lanbelix.features.solvalor;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * One data breach an account appears in, as the breach service returns it; read by
 * {@link BreachJsonAdapter}.
 */
@JsonClass(generateAdapter = true)
public final class Breach implements Serializable {
    private final String name;
    private final String title;
    private final String domain;
    private final String date;
    /**
     * Kept as text, like date; nothing here parses either one into a number or a date.
     */
    private final String pwnCount;
    private final String description;
    private final String iconUrl;
    /**
     * Stored as passed in, not copied, so the caller's list and getLeaks share one instance.
     */
    private final List<String> leaks;

    public Breach(String name, String title, String domain, String date, String pwnCount,
                  String description, String iconUrl, List<String> leaks) {
        // Each check throws, naming the parameter, so a record never holds a null field and
        // equals, hashCode and toString below need no null guards.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(pwnCount, "pwnCount");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(leaks, "leaks");
        this.name = name;
        this.title = title;
        this.domain = domain;
        this.date = date;
        this.pwnCount = pwnCount;
        this.description = description;
        this.iconUrl = iconUrl;
        this.leaks = leaks;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDomain() {
        return domain;
    }

    public String getDate() {
        return date;
    }

    public String getPwnCount() {
        return pwnCount;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The kinds of data that leaked, e.g. "Email addresses". */
    public List<String> getLeaks() {
        return leaks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An instanceof test, so null and any other type give false; the class is final, so no
        // subclass can break symmetry.
        if (!(o instanceof Breach)) {
            return false;
        }
        Breach other = (Breach) o;
        // Each String field is compared with equals; leaks uses List.equals, so the same kinds in
        // a different order make the records unequal.
        return name.equals(other.name) && title.equals(other.title) && domain.equals(other.domain)
                && date.equals(other.date) && pwnCount.equals(other.pwnCount)
                && description.equals(other.description) && iconUrl.equals(other.iconUrl)
                && leaks.equals(other.leaks);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal records always get equal hashes.
        return Objects.hash(name, title, domain, date, pwnCount, description, iconUrl, leaks);
    }

    @Override
    public String toString() {
        return "Breach(name=" + name + ", title=" + title + ", domain=" + domain + ", date=" + date
                + ", pwnCount=" + pwnCount + ", description=" + description + ", iconUrl=" + iconUrl
                + ", leaks=" + leaks + ")";
    }
}
