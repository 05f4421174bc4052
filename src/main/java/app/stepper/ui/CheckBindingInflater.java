/*
 * Inflates the icon row layout for the checkable delegate from the LayoutInflater and parent
 * ViewGroup it is handed, and returns the generated binding.
 */
package app.stepper.ui;

import app.ui.binding.ItemIconBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

final class CheckBindingInflater extends Lambda<ItemIconBinding> implements Function2<LayoutInflater, ViewGroup, ItemIconBinding> {
    public static final CheckBindingInflater INSTANCE = new CheckBindingInflater();

    CheckBindingInflater() {
        super(2);
    }

    @Override
    public final ItemIconBinding invoke(LayoutInflater inflater, ViewGroup root) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // attachToRoot is false because the list adds the row to the parent itself, while root
        // still lets the layout's parameters be resolved against the parent.
        ItemIconBinding inflate = ItemIconBinding.inflate(inflater, root, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
