/*
 * Shows the data breaches found, as a recycler list with a count line, a detail sheet when an item
 * is tapped and a finish button that navigates back. The view model is scoped to the host activity
 * through the three provider lambdas, so any other fragment of that activity that requests
 * LeaksViewModel gets this same instance and list. onCreateView inflates the binding, and
 * onViewCreated wires the click handlers and starts observing the view model's LiveData with the
 * view lifecycle. Each non-null list is stored and then rendered, and onDestroyView removes the
 * observers again.
 */
package app.solvalor;

import app.care.master.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperUtils;
import app.cooling.FeatureType;
import app.ui.binding.RecyclerPanelBinding;

import com.lanbelix.features.solvalor.Breach;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import app.guard.AdsProvider;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.AppLog;

import offer.timer.OnBackPressedListener;

import java.util.List;

public final class LeaksFragment extends BaseKeyFragment implements OnBackPressedListener {
    /**
     * Holds the last non-null list delivered by the view model observer.
     */
    private List<Breach> breaches;
    /**
     * Set in onCreateView; getBinding fails with a NullPointerException while this is null, so
     * binding access is valid only once onCreateView has run.
     */
    private RecyclerPanelBinding binding;
    /**
     * Resolved on the first getViewModel call, using the activity's store and factory and a null
     * extras producer, so the activity's default extras are used.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LeaksViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));

    private final LeaksViewModel getViewModel() {
        return (LeaksViewModel) viewModel.getValue();
    }

    private final RecyclerPanelBinding getBinding() {
        RecyclerPanelBinding recyclerPanelBinding = this.binding;
        Intrinsics.checkNotNull(recyclerPanelBinding);
        return recyclerPanelBinding;
    }

    /**
     * Called only from the observer, and only with a non-null list.
     */
    private final void storeBreaches(List<Breach> list) {
        breaches = list;
        showBreaches(list);
    }

    private final void showBreaches(List<Breach> list) {
        TerraRecyclerView terraRecyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(terraRecyclerView, "recyclerView");
        // Each breach becomes a list item; mask 2 makes setItems use the default value for its
        // second parameter instead of the null passed here.
        TerraRecyclerView.setItems$default(terraRecyclerView, BreachItemMapper.instance.mapToItems(list), null, 2, null);
        // formatted string resource with the number of found leaks
        getBinding().valueText.setText(getString(R.string.leaks_found_count, Integer.valueOf(list.size())));
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    @Override
    public int getTitleResId() {
        // title string resource
        return R.string.data_breach_title;
    }

    @Override
    public boolean onBackPressed() {
        // The finish event is reported before any navigation, so it is sent even when there is no
        // activity or navigator.
        WhiteStepperUtils.trackFeatureEvent$default(FeatureType.SOLVALOR, "tap_finish", null, 4, null);
        AccMainActivity mainActivity = getMainActivity();
        // Every path returns true, so the back press counts as handled even when nothing could
        // navigate back.
        if (mainActivity == null) {
            return true;
        }
        Navigator stepperHost = mainActivity.getNavigator();
        if (stepperHost == null) {
            return true;
        }
        stepperHost.goBack();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        this.binding = RecyclerPanelBinding.inflate(inflater, container, false);
        WhiteStepperUtils.trackFeatureEvent$default(FeatureType.SOLVALOR, "leaks_list", null, 4, null);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every observer tied to the view lifecycle owner, including the one added in
        // observeBreaches.
        getViewModel().getBreachData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Handles a tap on a breach item by logging it, tracking tap_leak and opening a detail
        // sheet for that breach.
        final class BreachClickHandler extends Lambda<Unit> implements Function1<Breach, Unit> {
            BreachClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Breach breach) {
                onLeakClicked(breach);
                return Unit.INSTANCE;
            }

            public final void onLeakClicked(Breach it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AppLog.tag("tag").log("detail click");
                WhiteStepperUtils.trackFeatureEvent$default(FeatureType.SOLVALOR, "tap_leak", null, 4, null);
                // The sheet is shown through the parent fragment manager under the tag "detail".
                new BreachDetailSheet(it).show(LeaksFragment.this.getParentFragmentManager(), "detail");
            }
        }
        getBinding().recyclerView.addDelegate(ListDelegatesKt.createClickableItemDelegate(new BreachClickHandler()));
        final LeaksFragment leaksFragment = this;
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The finish button runs the same path as onBackPressed, so it tracks tap_finish
                // and goes back through the navigator.
                LeaksFragment.onViewCreated$lambda$6(leaksFragment, view2);
            }
        });
        // The scheduler from the startup tasks is deactivated every time this view is created.
        AdsProvider.getInstance().getStartupTasks().getSolvaLorScheduler().deactivate();
        // LiveData delivers lists only while the view lifecycle is at least started, so rendering
        // happens after the view and click delegate are ready.
        observeBreaches();
    }

    private static final void onViewCreated$lambda$6(LeaksFragment leaksFragment, View view) {
        Intrinsics.checkNotNullParameter(leaksFragment, "this$0");
        leaksFragment.onBackPressed();
    }

    private final void observeBreaches() {
        LiveData data = getViewModel().getBreachData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class BreachesCallback extends Lambda<Unit> implements Function1<List<Breach>, Unit> {
            BreachesCallback() {
                super(1);
            }

            public final void invoke2(List<Breach> list) {
                // A null value, such as the one set when the view model is cleared, is ignored, so
                // the list already shown stays on screen.
                if (list != null) {
                    LeaksFragment.this.storeBreaches(list);
                }
            }

            @Override
            public Unit invoke(List<Breach> list) {
                invoke2(list);
                return Unit.INSTANCE;
            }
        }
        // Bound to the view lifecycle owner, so the observer goes away with the view and is added
        // again on the next onViewCreated.
        data.observe(viewLifecycleOwner, new FunctionObserver(new BreachesCallback()));
    }
}
