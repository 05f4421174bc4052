/*
 * Immutable alarm record that travels between components as a Parcelable under the "alarm_item"
 * intent extra. writeToParcel writes the six fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. If either side changes, the other must change to match.
 * copy$default and the masked constructor fill omitted arguments from a bit mask, one bit per
 * parameter. equals and hashCode both cover all six fields, so two items with the same values are
 * interchangeable as keys.
 */
package com.lanbelix.features.alarms;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class TerraAlarmItem implements Parcelable {
    private final String alarmId;
    private final int requestCode;
    /**
     * The receiver fills this with millisecond amounts, such as TimeUnit.DAYS.toMillis(1) =
     * 86400000 or 60000, before passing items to mergeAlarm.
     */
    private final long time;
    private final String description;
    private final boolean enabled;
    /**
     * Marks a snoozed copy; the receiver's ACTION_STOP branch checks it to decide whether to call
     * onAlarmRemoved.
     */
    private final boolean later;
    /**
     * Parcelable requires this static CREATOR to rebuild items from a Parcel.
     */
    public static final Creator CREATOR = new Creator(null);

    public final long getTime() {
        return this.time;
    }

    /**
     * Only bit 32 (the sixth parameter) is checked: when it is set, isLater becomes false whatever
     * value was passed. The receiver passes mask 32, so its one-day item gets later=false.
     */
    public TerraAlarmItem(String id, int requestCode, long time, String description, boolean isEnabled, boolean isLater, int mask, DefaultConstructorMarker marker) {
        this(id, requestCode, time, description, isEnabled, (mask & 32) != 0 ? false : isLater);
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final String getAlarmId() {
        return this.alarmId;
    }

    public static final class Creator implements Parcelable.Creator<TerraAlarmItem> {
        private Creator() {
        }

        @Override
        public TerraAlarmItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TerraAlarmItem(parcel);
        }

        @Override
        public TerraAlarmItem[] newArray(int size) {
            return new TerraAlarmItem[size];
        }

        public Creator(DefaultConstructorMarker defaultCtorMarker) {
            this();
        }
    }

    /**
     * Bit values 1, 2, 4, 8, 16 and 32 select the id, requestCode, time, description, enabled and
     * later of the given item in place of the argument. Example: mask 36 (4|32) keeps the item's
     * time and later and takes the other four from the arguments.
     */
    public static TerraAlarmItem copy$default(TerraAlarmItem item, String id, int requestCode, long time, String description, boolean isEnabled, boolean isLater, int mask, Object obj) {
        return item.copy((mask & 1) != 0 ? item.alarmId : id,
                (mask & 2) != 0 ? item.requestCode : requestCode,
                (mask & 4) != 0 ? item.time : time,
                (mask & 8) != 0 ? item.description : description,
                (mask & 16) != 0 ? item.enabled : isEnabled,
                (mask & 32) != 0 ? item.later : isLater);
    }

    public final boolean isLater() {
        return this.later;
    }

    public TerraAlarmItem(String id, int requestCode, long time, String description, boolean isEnabled, boolean isLater) {
        // A null id or description throws a NullPointerException here, so both fields are non-null
        // in every instance.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(description, "description");
        this.alarmId = id;
        this.requestCode = requestCode;
        this.time = time;
        this.description = description;
        this.enabled = isEnabled;
        this.later = isLater;
    }

    public TerraAlarmItem(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads follow writeToParcel's order:
        // string, int, long, string, byte, byte.
        this(readNonNullString(parcel), parcel.readInt(), parcel.readLong(), readNonNullString(parcel), parcel.readByte() != 0, parcel.readByte() != 0);
    }

    private static String readNonNullString(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String value = parcel.readString();
        // A missing string becomes "" so the constructor's null checks do not throw while reading.
        return value == null ? "" : value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.alarmId);
        parcel.writeInt(this.requestCode);
        parcel.writeLong(this.time);
        parcel.writeString(this.description);
        // Each boolean is written as one byte; the reader treats any nonzero byte as true.
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.later ? (byte) 1 : (byte) 0);
    }

    public final String getDescription() {
        return this.description;
    }

    public final TerraAlarmItem copy(String id, int requestCode, long time, String description, boolean isEnabled, boolean isLater) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(description, "description");
        return new TerraAlarmItem(id, requestCode, time, description, isEnabled, isLater);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerraAlarmItem)) {
            return false;
        }
        TerraAlarmItem item = (TerraAlarmItem) other;
        return Intrinsics.areEqual(this.alarmId, item.alarmId)
                && this.requestCode == item.requestCode
                && this.time == item.time
                && Intrinsics.areEqual(this.description, item.description)
                && this.enabled == item.enabled
                && this.later == item.later;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with a multiplier of 31, counting booleans as 1
        // or 0, so equal items give equal hashes.
        return (((((((((this.alarmId.hashCode() * 31) + Integer.hashCode(this.requestCode)) * 31)
                + Long.hashCode(this.time)) * 31) + this.description.hashCode()) * 31)
                + (this.enabled ? 1 : 0)) * 31)
                + (this.later ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TerraAlarmItem(id=" + this.alarmId + ", requestCode=" + this.requestCode
                + ", time=" + this.time + ", description=" + this.description
                + ", isEnabled=" + this.enabled + ", isLater=" + this.later + ")";
    }
}
