package app.stepper.ui;

import Pt2CW98gL3fIH3UScyDu.nvKRQeDuB1N9;

import RkAALEngIXPaP7cIEuBnLjd.D8flMuNddsexY;
import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import java.util.List;

import nE1IkM5cKm0ozl0W.KxfEXZkurp89iAlQvnZKENK8x;

public final class DelegatesKt {

    /**
     * Builds the delegate for WiFiListMapper.WiFiDetailsItem rows, with the two-line text layout
     * and ContextInflaterProvider.
     */
    public static final nvKRQeDuB1N9<List<ListItems.ListItem>> createDelegate() {
        // Decides whether an item belongs to this delegate
        final class DetailsItemMatcher extends D8flMuNddsexY implements KxfEXZkurp89iAlQvnZKENK8x {
            public DetailsItemMatcher() {
                // The 3 equals the number of arguments VR4J8lT7T5UrFy2P3UCL receives.
                super(3);
            }

            @Override
            public Object VR4J8lT7T5UrFy2P3UCL(Object item, Object items, Object position) {
                // A non-List items or a non-Number position throws ClassCastException here.
                return matches(item, (List) items, ((Number) position).intValue());
            }

            public final Boolean matches(Object obj, List noName_1, int noName_2) {
                r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(noName_1, "$noName_1");
                // Only the item's type decides; the list and position are unused. A null item is
                // not an instance, so it never matches.
                return obj instanceof WiFiListMapper.WiFiDetailsItem;
            }
        }
        return new o2bOwJiSIIzCgyDoTHbeyqQ.nvKRQeDuB1N9<>(TextBindingInflater.INSTANCE, new DetailsItemMatcher(), TextBindingConfigurer.INSTANCE, ContextInflaterProvider.INSTANCE);
    }

    /**
     * Same as createDelegate, but for WiFiListItem rows, with the icon layout and
     * ParentInflaterProvider.
     */
    public static final nvKRQeDuB1N9<List<ListItems.ListItem>> createCheckableDelegate() {
        // Decides whether an item belongs to this delegate
        final class ListItemMatcher extends D8flMuNddsexY implements KxfEXZkurp89iAlQvnZKENK8x {
            public ListItemMatcher() {
                super(3);
            }

            @Override
            public Object VR4J8lT7T5UrFy2P3UCL(Object item, Object items, Object position) {
                return matches(item, (List) items, ((Number) position).intValue());
            }

            public final Boolean matches(Object obj, List noName_1, int noName_2) {
                r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(noName_1, "$noName_1");
                // Details items fall through here, so each item type is claimed by exactly one of
                // the two delegates.
                return obj instanceof WiFiListMapper.WiFiListItem;
            }
        }
        return new o2bOwJiSIIzCgyDoTHbeyqQ.nvKRQeDuB1N9<>(CheckBindingInflater.INSTANCE, new ListItemMatcher(), CheckBindingConfigurer.INSTANCE, ParentInflaterProvider.INSTANCE);
    }
}
