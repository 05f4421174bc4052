/*
 * Gives a lazily created view model the host activity's ViewModelStore, so the instance lives at
 * activity scope and is shared with anything requesting the same class from that store. invoke
 * throws through requireActivity when the fragment is detached.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment $this_viewModels;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.$this_viewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public ViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
