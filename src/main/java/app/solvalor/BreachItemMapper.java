/*
 * Turns a list of Breach records into list rows, one BreachListItem per breach, in input order,
 * and defines two immutable row types. Each BreachListItem takes its id from the breach name and
 * copies the icon URL and title. It joins the leak names into one comma-separated description and
 * keeps the source Breach. DetailListItem is a separate row holding an int icon with a name and a
 * description. Both row types compare, hash and print by all of their fields, so rows built from
 * equal data are equal.
 */
package app.solvalor;

import items.ListItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanbelix.features.solvalor.Breach;

import java.util.ArrayList;
import java.util.List;

public final class BreachItemMapper {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final BreachItemMapper instance = new BreachItemMapper();

    private BreachItemMapper() {}

    /**
     * Fills a new list on each call, so an empty input gives an empty list. A null input fails the
     * Kotlin null check with an exception before any mapping.
     */
    public final List<ListItem> mapToItems(List<Breach> list) {
        Intrinsics.checkNotNullParameter(list, "listItem");
        ArrayList items = new ArrayList();
        // Leaks are joined with ", ", so ["Email", "Passwords"] gives "Email, Passwords". Limit -1
        // means every leak is kept and "..." is never appended. A breach with no leaks gets "".
        CollectionsKt.addAll(items, CollectionsKt.map(list, it -> {
            return new BreachListItem(it.getName(), it.getIconUrl(), it.getTitle(), CollectionsKt.joinToString(it.getLeaks(), ", ", "", "", -1, "...", null), it);
        }));
        return items;
    }

    /**
     * The constructor checks id, name and description for null; icon is a plain int and may take
     * any value.
     */
    public static final class DetailListItem extends ListItem {
        private final String id;
        private final int icon;
        private final String name;
        private final String description;

        public DetailListItem(String id, int icon, String name, String description) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(description, "description");
            this.id = id;
            this.icon = icon;
            this.name = name;
            this.description = description;
        }

        @Override
        public String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final String getDescription() {
            return this.description;
        }

        @Override
        public String toString() {
            String str = this.id;
            int i = this.icon;
            String str2 = this.name;
            return "DetailListItem(id=" + str + ", icon=" + i + ", name=" + str2 + ", description=" + this.description + ")";
        }

        @Override
        public int hashCode() {
            // Folds the four fields with multiplier 31 in declaration order. These are the same
            // fields equals compares, so equal rows always hash alike.
            int hashCode = (((this.id.hashCode() * 31) + Integer.hashCode(this.icon)) * 31) + this.name.hashCode();
            return (hashCode * 31) + this.description.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DetailListItem)) {
                return false;
            }
            DetailListItem that = (DetailListItem) other;
            // Returns false at the first field that differs; all four must match.
            if (!Intrinsics.areEqual(this.id, that.id) || this.icon != that.icon || !Intrinsics.areEqual(this.name, that.name) || !Intrinsics.areEqual(this.description, that.description)) {
                return false;
            }
            return true;
        }
    }

    /**
     * The constructor checks id, title, description and breach for null; icon is not checked and
     * may be null.
     */
    public static final class BreachListItem extends ListItem {
        private final String id;
        private final String icon;
        private final String title;
        private final String description;
        private final Breach breach;

        public BreachListItem(String id, String icon, String title, String description, Breach breach) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(breach, "breach");
            // mapToItems passes the breach name as id, so two breaches sharing a name yield rows
            // with the same id.
            this.id = id;
            this.icon = icon;
            this.title = title;
            this.description = description;
            this.breach = breach;
        }

        @Override
        public String getId() {
            return this.id;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getDescription() {
            return this.description;
        }

        public final Breach getBreach() {
            return this.breach;
        }

        @Override
        public String toString() {
            String str = this.id;
            String str2 = this.icon;
            String str3 = this.title;
            String str4 = this.description;
            return "SolvalorListItem(id=" + str + ", icon=" + str2 + ", title=" + str3 + ", description=" + str4 + ", breach=" + this.breach + ")";
        }

        @Override
        public int hashCode() {
            // A null icon contributes 0 to the hash. The other fields cannot be null here because
            // the constructor rejects null.
            int hashCode = this.id.hashCode() * 31;
            String str2 = this.icon;
            int hashCode2 = ((((((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.breach.hashCode();
            return hashCode2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BreachListItem)) {
                return false;
            }
            BreachListItem that = (BreachListItem) other;
            // Intrinsics.areEqual accepts null on either side, so two rows that both have a null
            // icon match on that field.
            if (!Intrinsics.areEqual(this.id, that.id) || !Intrinsics.areEqual(this.icon, that.icon) || !Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.description, that.description) || !Intrinsics.areEqual(this.breach, that.breach)) {
                return false;
            }
            return true;
        }
    }
}
