/*
 * Builds Kotlin property delegates for fragments whose values live in the fragment's arguments
 * Bundle. setValue attaches a Bundle when the fragment has none and writes one entry keyed by the
 * property name, and getValue reads that entry back and casts it.
 */
package app.support;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.TuplesKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Fragment properties kept in the fragment's arguments under the property's name, so a screen's
 * data survives the fragment being recreated. Reading one that was never set throws.
 */
public final class StateHolder {

    private StateHolder() {
    }

    public static <T> ReadWriteProperty<Fragment, T> createArgumentDelegate() {
        return new ReadWriteProperty<Fragment, T>() {
            @Override
            @SuppressWarnings({"unchecked", "deprecation"})
            public T getValue(Fragment thisRef, KProperty<?> property) {
                Bundle arguments = thisRef.getArguments();
                // No Bundle, no key and a key stored with null all give null here, so all three
                // end in the exception below.
                Object value = arguments != null ? arguments.get(property.getName()) : null;
                if (value == null) {
                    throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
                }
                return (T) value;
            }

            @Override
            public void setValue(Fragment thisRef, KProperty<?> property, T value) {
                Bundle arguments = thisRef.getArguments();
                if (arguments == null) {
                    arguments = new Bundle();
                    thisRef.setArguments(arguments);
                }
                // bundleOf picks the put method from the value's runtime class, and putAll
                // replaces any earlier entry under the same name.
                arguments.putAll(BundleKt.bundleOf(TuplesKt.to(property.getName(), value)));
            }
        };
    }
}
