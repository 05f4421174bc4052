/*
 * Turns a list of alarm items into a new list typed as ListItem, filling it with fresh AlarmItem
 * objects whose fields match the originals. AlarmItem is an immutable holder of id, request code,
 * time, description and enabled flag, with value-based equals, hashCode and toString. copyDefault
 * takes each field whose mask bit is set from the source item, then calls copy, which builds the
 * new instance. toEntities passes mask 31, so every field is taken from the source element.
 */
package alarms;

import items.ListItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AlarmItemMapper {
    /**
     * The only instance; the private constructor keeps callers on this field.
     */
    public static final AlarmItemMapper INSTANCE = new AlarmItemMapper();

    private AlarmItemMapper() {
    }

    public final List<ListItem> toEntities(List<AlarmItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList<ListItem> arrayList = new ArrayList<>();
        Iterable<AlarmItem> iterable = list;
        // Because a List is a Collection, collectionSizeOrDefault returns its size, so the buffer
        // is sized exactly; the fallback of 10 would apply only to a non-collection iterable.
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AlarmItem copyDefault : iterable) {
            // Mask 31 sets bits 1, 2, 4, 8 and 16, so the null and zero arguments are all ignored
            // and each copy equals its source while being a separate object.
            arrayList2.add(AlarmItem.copyDefault(copyDefault, (String) null, 0, 0, (String) null, false, 31, (Object) null));
        }
        // The copies move into the ListItem-typed result; an empty input list yields an empty
        // result.
        CollectionsKt.addAll(arrayList, (List) arrayList2);
        return arrayList;
    }

    public static final class AlarmItem extends ListItem {
        private final String description;
        private final String id;
        private final boolean isEnabled;
        private final int requestCode;
        private final long time;

        /**
         * Bit 1 selects id, 2 requestCode, 4 time, 8 description and 16 isEnabled; a cleared bit
         * uses the passed argument instead. For example, mask 4 with id "a" and requestCode 7
         * keeps the source's time but takes "a", 7 and the other arguments as given.
         */
        public static AlarmItem copyDefault(AlarmItem alarmItem, String str, int i10, long j10, String str2, boolean z10, int i11, Object obj) {
            if ((i11 & 1) != 0) {
                str = alarmItem.id;
            }
            String str3 = str;
            if ((i11 & 2) != 0) {
                i10 = alarmItem.requestCode;
            }
            int i12 = i10;
            if ((i11 & 4) != 0) {
                j10 = alarmItem.time;
            }
            return alarmItem.copy(str3, i12, j10, (i11 & 8) != 0 ? alarmItem.description : str2, (i11 & 16) != 0 ? alarmItem.isEnabled : z10);
        }

        public final long getTime() {
            return this.time;
        }

        @Override
        public String getId() {
            return this.id;
        }

        public final String getDescription() {
            return this.description;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        /**
         * A null id or description makes Intrinsics throw before any field is assigned.
         */
        public AlarmItem(String str, int i10, long j10, String str2, boolean z10) {
            super();
            Intrinsics.checkNotNullParameter(str, "id");
            Intrinsics.checkNotNullParameter(str2, "description");
            this.id = str;
            this.requestCode = i10;
            this.time = j10;
            this.description = str2;
            this.isEnabled = z10;
        }

        /**
         * All five fields take part, so two items with the same id but different times are
         * unequal; hashCode must use the same fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AlarmItem)) {
                return false;
            }
            AlarmItem alarmItem = (AlarmItem) obj;
            if (!Intrinsics.areEqual((Object) this.id, (Object) alarmItem.id)) {
                return false;
            }
            if (this.requestCode != alarmItem.requestCode) {
                return false;
            }
            if (this.time != alarmItem.time) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.description, (Object) alarmItem.description)) {
                return false;
            }
            if (this.isEnabled == alarmItem.isEnabled) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is folded in with multiplier 31, and isEnabled adds 1 or 0 as the final
            // term.
            int hashCode = ((((((this.id.hashCode() * 31) + Integer.hashCode(this.requestCode)) * 31) + Long.hashCode(this.time)) * 31) + this.description.hashCode()) * 31;
            int i10 = this.isEnabled ? 1 : 0;
            return hashCode + i10;
        }

        public final boolean isEnabled() {
            return this.isEnabled;
        }

        @Override
        public String toString() {
            String str = this.id;
            int i10 = this.requestCode;
            long j10 = this.time;
            String str2 = this.description;
            boolean z10 = this.isEnabled;
            return "AlarmItem(id=" + str + ", requestCode=" + i10 + ", time=" + j10 + ", description=" + str2 + ", isEnabled=" + z10 + ")";
        }

        /**
         * Runs the same null checks as the constructor, so copyDefault cannot produce an item with
         * a null id or description.
         */
        public final AlarmItem copy(String str, int i10, long j10, String str2, boolean z10) {
            Intrinsics.checkNotNullParameter(str, "id");
            Intrinsics.checkNotNullParameter(str2, "description");
            return new AlarmItem(str, i10, j10, str2, z10);
        }

        // isEnabled defaults to true when bit 0x10 of the mask is set.
        public AlarmItem(String str, int i10, long j10, String str2, boolean z10, int i11, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, i10, j10, str2, (i11 & 16) != 0 ? true : z10);
        }
    }
}
