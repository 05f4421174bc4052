/*
 * Builds the two list delegates for a List<ListItem>: one draws WiFiDetailsItem rows as two text
 * lines and one draws WiFiListItem rows as checkable icon rows. Each delegate pairs a layout
 * inflater, a type matcher, a configurer that installs the row binder, and a LayoutInflater
 * provider. The adapter picks a delegate through its matcher, then inflates and binds through the
 * parts paired with it.
 */
package app.stepper.ui;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import items.ListItem;

import kotlin.jvm.functions.Function3;

public final class DelegatesKt {

    public static final AdapterDelegate<List<ListItem>> createDelegate() {
        // Decides whether an item belongs to this delegate
        final class DetailsItemMatcher extends Lambda implements Function3 {
            public DetailsItemMatcher() {
                // The 3 equals the number of arguments invoke receives.
                super(3);
            }

            @Override
            public Object invoke(Object item, Object items, Object position) {
                return matches(item, (List) items, ((Number) position).intValue());
            }

            /**
             * Only the item's type decides the match. The list must be non-null but is otherwise
             * ignored, and so is the position.
             */
            public final Boolean matches(Object obj, List noName_1, int noName_2) {
                Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
                return obj instanceof WiFiListMapper.WiFiDetailsItem;
            }
        }
        // A fresh matcher is built on each call, while the other three parts are shared singletons
        // that hold no state.
        return new DslViewBindingListAdapterDelegate<>(TextBindingInflater.INSTANCE, new DetailsItemMatcher(), TextBindingConfigurer.INSTANCE, ContextInflaterProvider.INSTANCE);
    }

    public static final AdapterDelegate<List<ListItem>> createCheckableDelegate() {
        // Decides whether an item belongs to this delegate
        final class ListItemMatcher extends Lambda implements Function3 {
            public ListItemMatcher() {
                super(3);
            }

            @Override
            public Object invoke(Object item, Object items, Object position) {
                return matches(item, (List) items, ((Number) position).intValue());
            }

            public final Boolean matches(Object obj, List noName_1, int noName_2) {
                Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
                // Applies the same rule as the details matcher, but tests for WiFiListItem.
                return obj instanceof WiFiListMapper.WiFiListItem;
            }
        }
        return new DslViewBindingListAdapterDelegate<>(CheckBindingInflater.INSTANCE, new ListItemMatcher(), CheckBindingConfigurer.INSTANCE, ParentInflaterProvider.INSTANCE);
    }
}
