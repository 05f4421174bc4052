/*
 * Builds the view binding for a stepper row by inflating the icon-and-text layout against the
 * parent. The adapter delegate in WhiteStepperUtils calls the shared instance for each new view
 * holder.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.IconTextBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StepBindingInflater extends Lambda<IconTextBinding> implements Function2<LayoutInflater, ViewGroup, IconTextBinding> {
    public static final StepBindingInflater INSTANCE = new StepBindingInflater();

    StepBindingInflater() {
        super(2);
    }

    @Override
    public final IconTextBinding invoke(LayoutInflater inflater, ViewGroup root) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(root, "root");
        // Passing false leaves the new view unattached, because the RecyclerView adds the row
        // itself.
        IconTextBinding binding = IconTextBinding.inflate(inflater, root, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
}
