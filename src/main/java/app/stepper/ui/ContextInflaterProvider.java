/*
 * Supplies the LayoutInflater the details delegate uses to create its rows. It is built from the
 * parent ViewGroup's context, so inflated views take that context's theme and resources. It holds
 * no state and is shared through INSTANCE.
 */
package app.stepper.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ContextInflaterProvider extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final ContextInflaterProvider INSTANCE = new ContextInflaterProvider();

    public ContextInflaterProvider() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
