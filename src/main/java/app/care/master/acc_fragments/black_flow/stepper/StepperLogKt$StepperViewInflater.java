/*
 * Inflates the icon-and-text row layout for the stepper list through IconTextBinding, using the
 * inflater and parent passed in by the adapter delegate.
 */
package app.care.master.acc_fragments.black_flow.stepper;

import app.ui.binding.IconTextBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

final class StepperLogKt$StepperViewInflater extends Lambda<IconTextBinding> implements Function2<LayoutInflater, ViewGroup, IconTextBinding> {
    public static final StepperLogKt$StepperViewInflater INSTANCE = new StepperLogKt$StepperViewInflater();

    StepperLogKt$StepperViewInflater() {
        super(2);
    }

    @Override
    public final IconTextBinding invoke(LayoutInflater inflater, ViewGroup root) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // attachToRoot is false because the RecyclerView adds the row itself, while root still
        // supplies the layout params.
        IconTextBinding inflate = IconTextBinding.inflate(inflater, root, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
