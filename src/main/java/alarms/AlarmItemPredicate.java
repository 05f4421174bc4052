/*
 * Decides, by type alone, which list entries the alarm adapter delegate handles.
 */
package alarms;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function3;

/** Tells whether a list entry is an alarm item. */
final class AlarmItemPredicate extends Lambda implements Function3 {
    public AlarmItemPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        return invoke(item, (List) items, ((Number) position).intValue());
    }

    /**
     * Neither the list nor the position affects the answer, though items must be non-null, and any
     * AlarmItem returns true whether it is enabled or not.
     */
    public final Boolean invoke(Object item, List items, int position) {
        Intrinsics.checkNotNullParameter(items, "$noName_1");
        return item instanceof AlarmItemMapper.AlarmItem;
    }
}
