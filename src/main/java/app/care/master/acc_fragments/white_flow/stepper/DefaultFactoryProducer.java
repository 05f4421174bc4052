/*
 * Hands a lazily created view model the host activity's default factory instead of the fragment's.
 * ResultStepper pairs it with the activity's store and extras for LeaksViewModel.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModels;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Throws through requireActivity if the fragment is not attached when invoked.
        ViewModelProvider.Factory factory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultFactoryProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
