/*
 * Turns Wi-Fi state into rows for display. toWiFiListItems walks a list of scanned networks and
 * makes one WiFiListItem per entry, choosing a string resource and a color from the network's
 * encryption level. buildWiFiDetails turns one network's info into label/value pairs and makes one
 * WiFiDetailsItem per pair. Neither method keeps state, and each returns a new ArrayList on every
 * call. The two nested item classes compare and hash on every field, so two rows built from the
 * same input are equal.
 */
package app.stepper.ui;

import app.care.master.R;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;

import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import items.ListItem;

import wifi.WifiNetworkInfo;
import wifi.WifiListItem;

public final class WiFiListMapper {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final WiFiListMapper INSTANCE = new WiFiListMapper();

    private WiFiListMapper() {
    }

    /**
     * Output keeps input order and size, so the i-th entry yields the i-th row; an empty list
     * gives an empty list.
     */
    public final List<ListItem> toWiFiListItems(List<WifiListItem> state) {
        Intrinsics.checkNotNullParameter(state, "state");
        List<ListItem> wifiListItems = (List<ListItem>) new ArrayList();
        // index follows the loop position, so each row reads its entry through state.get(index)
        // rather than the loop variable. n holds the next value and is stored back only after the
        // row is added.
        int index = 0;
        for (Object item : state) {
            int n = index + 1;
            // A counter that wrapped past Integer.MAX_VALUE would turn negative, so this throws
            // instead of reading a bad position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The row id is the entry's toString() text, so entries with matching toString output
            // give rows with equal ids.
            String id = state.get(index).toString();
            String name = state.get(index).getName();
            int encDescription;
            // Each of the three encryption levels maps to its own description string resource. Any
            // other value throws NoWhenBranchMatchedException, so a new level must be added both
            // here and in the color switch below.
            switch (state.get(index).getEncryption()) {
            case DANGEROUS:
                encDescription = R.string.wifi_encryption_dangerous;
                break;
            case RISKILY:
                encDescription = R.string.wifi_encryption_risky;
                break;
            case SAFELY:
                encDescription = R.string.wifi_encryption_safe;
                break;
            default:
                throw new NoWhenBranchMatchedException();
            }
            // The same three-way choice as above, made separately, gives each level a fixed color
            // parsed from a hex string once per row.
            int color;
            switch (state.get(index).getEncryption()) {
                case DANGEROUS: color = Color.parseColor("#EB5757");
                    break;
                case RISKILY: color = Color.parseColor("#FF9549");
                    break;
                case SAFELY: color = Color.parseColor("#27AE60");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // checked comes from isConnected, so the connected network is the row marked as
            // checked.
            wifiListItems.add(new WiFiListItem(id, name,
                    encDescription, state.get(index).isConnected(),
                    color));
            index = n;
        }
        return wifiListItems;
    }

    /**
     * Each value is turned into display text before it goes into the map. The open flag becomes a
     * localized yes or no, strength gets a " %" suffix and download speed a " Mbps" suffix; for
     * example, a strength of 72 becomes "72 %".
     */
    public final List<ListItem> buildWiFiDetails(Context context, WifiNetworkInfo state) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(state, "state");
        List<ListItem> wifiListItems = (List<ListItem>) new ArrayList();
        // Keys are label string resource ids and values are the shown text. Kotlin's mapOf with
        // several pairs keeps insertion order, so rows come out in the order listed here.
        final Iterator<? extends Map.Entry<?, ?>> iterator = ((Set<? extends Map.Entry<?, ?>>) MapsKt.mapOf(TuplesKt.to(R.string.wifi_detail_name, state.getName()), TuplesKt.to(R.string.wifi_detail_open, state.isOpenNetwork() ? context.getString(R.string.answer_yes) : context.getString(R.string.answer_no)), TuplesKt.to(R.string.wifi_detail_encryption, state.getEncryption()), TuplesKt.to(R.string.wifi_detail_device_ip, state.getDeviceIp()), TuplesKt.to(R.string.wifi_detail_hotspot_ip, state.getHotspotIp()), TuplesKt.to(R.string.wifi_detail_strength, state.getStrength() + " %"), TuplesKt.to(R.string.wifi_detail_speed, state.getSpeedDown() + " Mbps")).entrySet()).iterator();
        while (iterator.hasNext()) {
            final Map.Entry<?, ?> entry = iterator.next();
            // Keys are boxed integers from to, so they are read back through Number.
            final int intValue = ((Number) entry.getKey()).intValue();
            // The label's resource id is both the row's int name and, as text, its id; for
            // example, a label id of 5 gives id "5". Each value is cast to String, so every value
            // put in the map must be a String at run time, or a ClassCastException is thrown.
            wifiListItems.add(new WiFiDetailsItem(String.valueOf(intValue), intValue,
                    (String) entry.getValue()));
        }
        return wifiListItems;
    }

    /**
     * A row for one network: text id, display name, description resource id, connected flag and
     * color.
     */
    public final static class WiFiListItem extends ListItem  {
        private final String id;
        private final String name;
        private final int descriptionResId;
        private final boolean checked;
        private final int color;


        /**
         * i is the description string resource id. Color is set first, then the null checks run
         * before the other fields are stored, so a null id or name throws during construction.
         */
        public WiFiListItem(String id, String name, int i, boolean checked, int color) {
            super();
            this.color = color;
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.descriptionResId = i;
            this.checked = checked;
        }

        @Override
        public String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final int getDescriptionResId() {
            return this.descriptionResId;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        /**
         * Two rows are equal only when all five fields match; id and name are compared by value
         * through Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WiFiListItem)) {
                return false;
            }
            final WiFiListItem wiFiListItem = (WiFiListItem) o;
            if (!Intrinsics.areEqual(this.id, wiFiListItem.id)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.name, wiFiListItem.name)) {
                return false;
            }
            if (this.descriptionResId != wiFiListItem.descriptionResId) {
                return false;
            }
            if (this.checked != wiFiListItem.checked) {
                return false;
            }
            if (this.color != wiFiListItem.color) {
                return false;
            }
            return true;
        }


        /**
         * Combines every field with the usual multiplier of 31, counting checked as 1 or 0. It
         * uses the same fields as equals, so equal rows hash alike.
         */
        @Override
        public int hashCode() {
            return (((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + Integer.hashCode(this.descriptionResId)) * 31 + (this.checked ? 1 : 0)) * 31 + Integer.hashCode(this.color)));
        }


        @Override
        public String toString() {
            return "WiFiListItem(id=" + this.id + ", name=" + this.name + ", description=" + this.descriptionResId + ", isCheck=" + this.checked + ", color=" + this.color + ')';
        }

        public final int getColor() {
            return this.color;
        }
    }
    /**
     * A row for one label/value line of the detail view: text id, label resource id and display
     * text.
     */
    public final static class WiFiDetailsItem extends ListItem {
        private final String id;
        /**
         * Holds the label's string resource id, not text.
         */
        private final int name;
        private final String description;

        public WiFiDetailsItem(String id, int name, String description) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(description, "description");
            this.id = id;
            this.name = name;
            this.description = description;
        }

        @Override
        public String getId() {
            return this.id;
        }

        public final int getName() {
            return this.name;
        }

        public final String getDescription() {
            return this.description;
        }

        /**
         * Two rows are equal when id, label id and text all match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WiFiDetailsItem)) {
                return false;
            }
            final WiFiDetailsItem wiFiDeTailsList = (WiFiDetailsItem) o;
            if (!Intrinsics.areEqual(this.id, wiFiDeTailsList.id)) {
                return false;
            }
            if (this.name != wiFiDeTailsList.name) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, wiFiDeTailsList.description)) {
                return false;
            }
            return true;
        }

        /**
         * Same multiplier-31 combination over id, name and description, matching the fields that
         * equals compares.
         */
        @Override
        public int hashCode() {
            return ((this.id.hashCode() * 31 + Integer.hashCode(this.name)) * 31 + this.description.hashCode());
        }

        public String toString() {
            return "WiFiDeTailsList(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ')';
        }
    }
}
