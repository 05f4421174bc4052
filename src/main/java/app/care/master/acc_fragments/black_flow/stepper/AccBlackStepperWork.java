/*
 * Turns a stepper's state into display rows and carries stepper launch data between Android
 * components. toItemList walks ItemState's string list and builds one ItemBlackStepperList per
 * string. Each row's id is the feature's enum name, and the row's position compared with
 * countSteps picks its icon. ProcessData holds a feature, its number, the current step and a
 * notification flag. It round-trips through a Parcel: writeToParcel writes the fields in a fixed
 * order and its creator reads them back in that same order. The three nested types keep final
 * fields, and each one's equals and hashCode cover all of its fields.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import app.care.master.R;
import items.ListItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import app.cooling.FeatureType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A single shared instance is built in the static block, and the private constructor stops other
 * code from making more.
 */
public final class AccBlackStepperWork {

    /**
     * Assigned once, when the class is initialised.
     */
    public static final AccBlackStepperWork instance;

    /**
     * Returns a new list with one row per itemList entry, in the same order; an empty itemList
     * gives an empty list. Every row shares the feature's name as its id, so ids don't tell rows
     * apart. Example with countSteps 2 and three entries: index 0 and index 1 pass 2 >= index + 1
     * and get ic_step_done, while index 2 fails (2 >= 3) and gets ic_step_pending.
     */
    public final List<ListItem> toItemList(AccBlackStepperWork.ItemState itemState) {
        Intrinsics.checkNotNullParameter(itemState, "itemState");
        List<ListItem> res = (List<ListItem>)(new ArrayList());
        int counter = 0;

        for (Object element : itemState.getItemList()) {
            int index = counter++;
            // counter starts at 0 and rises by one per element, so index is negative only after
            // int overflow, where the Kotlin helper throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String item = (String)element;
            // text is read back by index from the same list, so while index is in range it equals
            // the current element; otherwise an empty string is used.
            String text = (index >= 0 && index <= CollectionsKt.getLastIndex(itemState.getItemList()))
                    ? itemState.getItemList().get(index)
                    : "";

            // Drawable resource ids: steps within countSteps get the first icon, the rest the second
            res.add(
                    new ItemBlackStepperList(
                            itemState.getFeature().name(),
                            text,
                            (itemState.getCountSteps() >= index + 1) ? R.drawable.ic_step_done : R.drawable.ic_step_pending
                    )
            );
        }

        return res;
    }

    private AccBlackStepperWork() {
    }

    /**
     * Row model for one step, with an id, a label and a drawable resource id.
     */
    public static final class ItemBlackStepperList extends ListItem {
        private final String id;

        private final String text;

        private final int icon;

        @Override
        public String getId() {
            return this.id;
        }

        public final String getText() {
            return this.text;
        }

        public final int getIcon() {
            return this.icon;
        }

        /**
         * id and text must be non-null, and the Kotlin checks throw on null.
         */
        public ItemBlackStepperList(String id, String text, int icon) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(text, "text");
            this.id = id;
            this.text = text;
            this.icon = icon;
        }

        public String toString() {
            return "ItemBlackStepperList(id=" + this.getId() + ", text=" + this.text + ", icon=" + this.icon + ')';
        }

        /**
         * Combines the same three fields that equals compares, using multiplier 31, so equal rows
         * hash alike.
         */
        public int hashCode() {
            int result = this.getId().hashCode();
            result = result * 31 + this.text.hashCode();
            result = result * 31 + Integer.hashCode(this.icon);
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AccBlackStepperWork.ItemBlackStepperList)) {
                return false;
            } else {
                AccBlackStepperWork.ItemBlackStepperList that = (AccBlackStepperWork.ItemBlackStepperList)other;

                // Rows are equal only when id, text and icon all match.
                return !Intrinsics.areEqual(this.getId(), that.getId())
                        ? false
                        : (!Intrinsics.areEqual(this.text, that.text)
                        ? false
                        : this.icon == that.icon);
            }
        }
    }

    public static final class ProcessData implements Parcelable {
        /**
         * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<ProcessData> CREATOR = new ProcessDataCreator();

        private final FeatureType feature;

        private final int featureNumber;

        private final int currentStep;

        private final boolean fromNotify;

        public final FeatureType getFeature() {
            return this.feature;
        }

        public final int getFeatureNumber() {
            return this.featureNumber;
        }

        public final int getCurrentStep() {
            return this.currentStep;
        }

        public final boolean isFromNotify() {
            return this.fromNotify;
        }

        public ProcessData(FeatureType feature, int featureNumber, int currentStep, boolean fromNotify) {
            super();
            Intrinsics.checkNotNullParameter(feature, "feature");
            this.feature = feature;
            this.featureNumber = featureNumber;
            this.currentStep = currentStep;
            this.fromNotify = fromNotify;
        }

        // Bit 8 of mask selects the default value (false) for fromNotify
        public ProcessData(FeatureType feature, int featureNumber, int currentStep, boolean fromNotify, int mask, DefaultConstructorMarker marker) {
            // For example, mask 8 forces fromNotify to false even if true is passed, while mask 0
            // keeps the given value; other mask bits are ignored here.
            this(feature, featureNumber, currentStep, (mask & 8) != 0 ? false : fromNotify);
        }

        public final AccBlackStepperWork.ProcessData copy(FeatureType feature, int featureNumber, int currentStep, boolean fromNotify) {
            Intrinsics.checkNotNullParameter(feature, "feature");
            return new AccBlackStepperWork.ProcessData(feature, featureNumber, currentStep, fromNotify);
        }

        // Copies data, taking the values of the fields flagged in mask from data itself
        public static AccBlackStepperWork.ProcessData copy$default(AccBlackStepperWork.ProcessData data, FeatureType feature, int featureNumber, int currentStep, boolean fromNotify, int mask, Object marker) {
            // Example: mask 5 (1 | 4) keeps data's feature and currentStep and takes featureNumber
            // and fromNotify from the arguments.
            if ((mask & 1) != 0) {
                feature = data.feature;
            }

            if ((mask & 2) != 0) {
                featureNumber = data.featureNumber;
            }

            if ((mask & 4) != 0) {
                currentStep = data.currentStep;
            }

            if ((mask & 8) != 0) {
                fromNotify = data.fromNotify;
            }

            return data.copy(feature, featureNumber, currentStep, fromNotify);
        }

        public String toString() {
            return "ProcessData(feature=" + this.feature + ", featureNumber=" + this.featureNumber + ", currentStep=" + this.currentStep + ", fromNotify=" + this.fromNotify + ')';
        }

        public int hashCode() {
            int result = this.feature.hashCode();
            result = result * 31 + Integer.hashCode(this.featureNumber);
            result = result * 31 + Integer.hashCode(this.currentStep);
            // The boolean contributes 1 or 0 to the hash.
            int notifyHash = this.fromNotify ? 1 : 0;

            return result * 31 + notifyHash;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AccBlackStepperWork.ProcessData)) {
                return false;
            } else {
                AccBlackStepperWork.ProcessData that = (AccBlackStepperWork.ProcessData)other;
                // feature is compared with != because it is an enum (it has name() and valueOf),
                // so each constant is a single object.
                return this.feature != that.feature
                        ? false
                        : (this.featureNumber != that.featureNumber
                        ? false
                        : (this.currentStep != that.currentStep
                        ? false
                        : this.fromNotify == that.fromNotify));
            }
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the feature name, featureNumber, currentStep, then fromNotify as the int 1 or 0.
         * createFromParcel must read them in exactly this order, and the feature is restored by
         * name, so the stored name must still match a constant.
         */
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.feature.name());
            dest.writeInt(this.featureNumber);
            dest.writeInt(this.currentStep);
            dest.writeInt(this.fromNotify ? 1 : 0);
        }

        public static final class ProcessDataCreator implements Parcelable.Creator<ProcessData> {
            @Override
            public final AccBlackStepperWork.ProcessData createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Java evaluates arguments left to right, so the three readInt calls yield
                // featureNumber, currentStep and fromNotify in write order. valueOf throws if the
                // string names no FeatureType constant.
                return new AccBlackStepperWork.ProcessData(FeatureType.valueOf(in.readString()), in.readInt(), in.readInt(), in.readInt() != 0);
            }

            @Override
            public final AccBlackStepperWork.ProcessData[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable arrays need.
                return new AccBlackStepperWork.ProcessData[size];
            }
        }
    }

    /**
     * Input to toItemList: countSteps sets how many leading rows get the first icon, and itemList
     * gives one label per row.
     */
    public static final class ItemState {
        private final FeatureType feature;
        private final int countSteps;
        private final List<String> itemList;

        public final List<String> getItemList() {
            return itemList;
        }

        public final FeatureType getFeature() {
            return this.feature;
        }

        public final int getCountSteps() {
            return this.countSteps;
        }

        public ItemState(FeatureType feature, int countSteps, List<String> itemList) {
            super();
            Intrinsics.checkNotNullParameter(feature, "feature");
            Intrinsics.checkNotNullParameter(itemList, "itemList");
            this.feature = feature;
            this.countSteps = countSteps;
            // The list is stored as passed, without a copy.
            this.itemList = itemList;
        }

        public String toString() {
            return "ItemState(feature=" + this.feature + ", countSteps=" + this.countSteps + ", itemList=" + this.itemList + ')';
        }

        public int hashCode() {
            int result = this.feature.hashCode();
            result = result * 31 + Integer.hashCode(this.countSteps);
            // List.hashCode depends on both element values and their order.
            result = result * 31 + this.itemList.hashCode();
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AccBlackStepperWork.ItemState)) {
                return false;
            } else {
                AccBlackStepperWork.ItemState that = (AccBlackStepperWork.ItemState)other;
                return this.feature != that.feature
                        ? false
                        : (this.countSteps != that.countSteps
                        ? false
                        : Intrinsics.areEqual(this.itemList, that.itemList));
            }
        }
    }

    static {
        // Runs once, when the class is initialised.
        AccBlackStepperWork created = new AccBlackStepperWork();
        instance = created;
    }
}
