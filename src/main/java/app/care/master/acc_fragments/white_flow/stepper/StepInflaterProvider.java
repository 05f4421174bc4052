/*
 * Returns a LayoutInflater built from the parent view group's context. The stepper adapter
 * delegate passes this inflater on to StepBindingInflater.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StepInflaterProvider extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final StepInflaterProvider INSTANCE = new StepInflaterProvider();

    public StepInflaterProvider() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Using the parent's context gives the row the theme and resources of the screen that
        // hosts the list.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
