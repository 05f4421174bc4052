/*
 * Inflates the two-text row layout for the details delegate from the LayoutInflater and parent
 * ViewGroup it is given, and returns the generated binding.
 */
package app.stepper.ui;

import app.ui.binding.TwoTextBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

final class TextBindingInflater extends Lambda<TwoTextBinding> implements Function2<LayoutInflater, ViewGroup, TwoTextBinding> {
    public static final TextBindingInflater INSTANCE = new TextBindingInflater();

    TextBindingInflater() {
        super(2);
    }

    @Override
    public final TwoTextBinding invoke(LayoutInflater inflater, ViewGroup root) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // attachToRoot is false because the list adds the row to the parent itself, while root
        // still supplies the layout parameters.
        TwoTextBinding inflate = TwoTextBinding.inflate(inflater, root, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
