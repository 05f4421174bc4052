/*
 * Shows a pre-step screen for one feature: a fixed title, a feature subtitle, an icon, a tinted
 * start button and a list of step strings, then moves on to the action step when the button is
 * pressed. The feature comes from ProcessData held by an argument delegate, and getData is read by
 * nearly every method here to pick resources. onCreateView inflates the binding and logs an entry
 * event; onViewCreated registers the list's adapter delegate, calls loadSteps, which builds an
 * ItemState and passes it through setStep to bindStep, and wires the button. Any getBinding call
 * before onCreateView fails its non-null check.
 */
package stepper;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_fragments.black_flow.stepper.StepperLogKt;
import app.care.master.acc_navigation.black_flow.stepper.AccActionStepKey;
import app.ui.binding.RecyclerSectionBinding;
import app.cooling.FeatureType;

import com.bytedance.frameworks.encryptor.R;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import kotlin.properties.ReadWriteProperty;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;
import com.zhuinden.simplestack.StateChange;

import app.guard.AdsProvider;

import app.support.StateHolder;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class Step2Fragment extends BaseKeyFragment {
    /**
     * Index 0 describes the "data" property; getData and setData pass it to the delegate so it
     * knows which property it serves.
     */
    static final KProperty<?>[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Step2Fragment.class, "data", "getData()Lapp/care/master/acc_fragments/black_flow/stepper/AccBlackStepperWork$ProcessData;", 0))};
    /**
     * Holds the state most recently passed to setStep.
     */
    private AccBlackStepperWork.ItemState lastStep;
    /**
     * Null until onCreateView assigns it; getBinding throws rather than return null.
     */
    private RecyclerSectionBinding binding;
    /**
     * Backs getData and setData.
     */
    private final ReadWriteProperty processDataDelegate = StateHolder.createArgumentDelegate();

    /**
     * Static and given the fragment explicitly so the click lambda can call it. If the activity or
     * its navigator is null, navigation is skipped, but the event is still logged, for example
     * "btn_step2_CPU" for the CPU feature.
     */
    private static final void onNextClick(Step2Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AccMainActivity mainActivity = fragment.getMainActivity();
        if (mainActivity != null) {
            Navigator navigator = mainActivity.getNavigator();
            if (navigator != null) {
                navigator.navigate(AccActionStepKey.FACTORY.create(fragment.getData()), StateChange.REPLACE);
            }
        }
        AdsProvider.getInstance().getTracker().logEventName("btn_step2_" + fragment.getData().getFeature().name());
    }

    /**
     * The title is the same for every feature; only the subtitle varies, and any feature outside
     * the four cases gets the energy subtitle.
     */
    private final void bindHeader(FeatureType feature) {
        String str;
        String str2 = getString(R.string.prestep_title);
        Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
        switch (feature) {
            case ENERGY:
                str = getString(R.string.energy_prestep_subtitle);
                break;
            case MEMORY:
                str = getString(R.string.memory_prestep_subtitle);
                break;
            case CPU:
                str = getString(R.string.cpu_prestep_subtitle);
                break;
            case JUNK:
                str = getString(R.string.junk_prestep_subtitle);
                break;
            default:
                str = getString(R.string.energy_prestep_subtitle);
                break;
        }
        Intrinsics.checkNotNull(str);
        getBinding().title.setText(str2);
        getBinding().subtitle.setText(str);
    }

    /**
     * Fills the list from the state, then styles the button, icon and header. The tint is chosen
     * from getData's feature while the icon uses the state's feature; loadSteps builds the state
     * from getData's feature, so the two agree on that path.
     */
    private final void bindStep(AccBlackStepperWork.ItemState state) {
        TerraRecyclerView recycler = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        // Following Kotlin's default-argument convention, the null and mask 2 leave the second
        // parameter of setItems at its default value.
        TerraRecyclerView.setItems$default(recycler, AccBlackStepperWork.instance.toItemList(state), null, 2, null);
        ColorStateList tintList;
        switch (getData().getFeature()) {
            case ENERGY:
                tintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_energy));
                break;
            case MEMORY:
                tintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_memory));
                break;
            case CPU:
                tintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_cpu));
                break;
            case JUNK:
                tintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_junk));
                break;
            // Features outside the four cases use the dangerous-apps colour.
            default:
                tintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.feature_dangerous_apps));
                break;
        }
        Intrinsics.checkNotNull(tintList);
        getBinding().startButton.setBackgroundTintList(tintList);
        // Energy icon is the starting value, so ENERGY and every unlisted feature keep it.
        int iconRes = R.drawable.ic_feature_energy;
        switch (state.getFeature()) {
            case MEMORY:
                iconRes = R.drawable.ic_feature_memory;
                break;
            case CPU:
                iconRes = R.drawable.ic_feature_cpu;
                break;
            case JUNK:
                iconRes = R.drawable.ic_junk_prestep;
                break;
            default:
                break;
        }
        getBinding().icon.setImageResource(iconRes);
        // Logs a "pre_step" event for the state's feature each time a step is bound.
        StepperLogKt.logStepperEvent$default(state.getFeature(), "pre_step", null, 4, null);
        bindHeader(getData().getFeature());
        // Once laid out, show the scrollbar only if the list is taller than the view.
        getBinding().recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the scrollbar check runs on the first layout
                // pass only.
                getBinding().recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getBinding().recyclerView.setVerticalScrollBarEnabled(getBinding().recyclerView.computeVerticalScrollRange() > getBinding().recyclerView.getHeight());
            }
        });
    }

    /**
     * Returns the current binding; it is only valid between onCreateView and the point where the
     * view is released.
     */
    private final RecyclerSectionBinding getBinding() {
        RecyclerSectionBinding fragmentStep2Binding = this.binding;
        Intrinsics.checkNotNull(fragmentStep2Binding);
        return fragmentStep2Binding;
    }

    /**
     * Every step update goes through here so the stored state and the screen stay in step.
     */
    private final void setStep(AccBlackStepperWork.ItemState state) {
        this.lastStep = state;
        bindStep(state);
    }

    /**
     * Each branch reads a string array from the main activity's resources; if the activity is null
     * the array is null and checkNotNull throws. Unlisted features fall back to the energy array.
     */
    private final void loadSteps() {
        List list;
        switch (getData().getFeature()) {
            case ENERGY:
                AppCompatActivity mainActivity = getMainActivity();
                Resources resources = mainActivity != null ? mainActivity.getResources() : null;
                String[] stepsArray = resources != null ? resources.getStringArray(R.array.energy_prestep_items) : null;
                Intrinsics.checkNotNull(stepsArray);
                list = ArraysKt.toList(stepsArray);
                break;
            case MEMORY:
                AppCompatActivity mainActivity2 = getMainActivity();
                Resources resources2 = mainActivity2 != null ? mainActivity2.getResources() : null;
                String[] stepsArray2 = resources2 != null ? resources2.getStringArray(R.array.memory_prestep_items) : null;
                Intrinsics.checkNotNull(stepsArray2);
                list = ArraysKt.toList(stepsArray2);
                break;
            case CPU:
                AppCompatActivity mainActivity3 = getMainActivity();
                Resources resources3 = mainActivity3 != null ? mainActivity3.getResources() : null;
                String[] stepsArray3 = resources3 != null ? resources3.getStringArray(R.array.cpu_prestep_items) : null;
                Intrinsics.checkNotNull(stepsArray3);
                list = ArraysKt.toList(stepsArray3);
                break;
            case JUNK:
                AppCompatActivity mainActivity4 = getMainActivity();
                Resources resources4 = mainActivity4 != null ? mainActivity4.getResources() : null;
                String[] stepsArray4 = resources4 != null ? resources4.getStringArray(R.array.junk_prestep_items) : null;
                Intrinsics.checkNotNull(stepsArray4);
                list = ArraysKt.toList(stepsArray4);
                break;
            default:
                AppCompatActivity mainActivity5 = getMainActivity();
                Resources resources5 = mainActivity5 != null ? mainActivity5.getResources() : null;
                String[] stepsArray5 = resources5 != null ? resources5.getStringArray(R.array.energy_prestep_items) : null;
                Intrinsics.checkNotNull(stepsArray5);
                list = ArraysKt.toList(stepsArray5);
                break;
        }
        // Keeps the first three step strings: a notification starts the short, three-step flow.
        List list2 = CollectionsKt.take((Iterable) list, 3);
        // If the array holds fewer than three strings, take returns them all, so the list can be
        // shorter; the state gets the feature, 0 and that list.
        setStep(new AccBlackStepperWork.ItemState(getData().getFeature(), 0, list2));
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        // Passes fixed flags to TransitionOptions for this screen.
        return new TransitionOptions(false, true, false);
    }

    @Override
    public int getTitleResId() {
        // Picks the screen title by feature, with the app name for any other feature.
        switch (getData().getFeature()) {
            case ENERGY:
                return R.string.battery_saver_title;
            case MEMORY:
                return R.string.memory_title;
            case CPU:
                return R.string.cpu_title;
            case JUNK:
                return R.string.junk_title;
            default:
                return R.string.app_name;
        }
    }

    /**
     * Reads ProcessData through the delegate; the delegate decides what happens if it was never
     * set.
     */
    public final AccBlackStepperWork.ProcessData getData() {
        return (AccBlackStepperWork.ProcessData) this.processDataDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        this.binding = RecyclerSectionBinding.inflate(inflater, container, false);
        // Logs an entry event such as "entry_step2_JUNK" each time the view is created.
        AdsProvider.getInstance().getTracker().logEventName("entry_step2_" + getData().getFeature().name());
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Base setup runs before this fragment binds its own views.
        super.onViewCreated(view, savedInstanceState);
        // The adapter delegate is registered before loadSteps hands items to the list, so the
        // items can be rendered.
        getBinding().recyclerView.addDelegate(StepperLogKt.createAdapterDelegate());
        loadSteps();
        // Captured for the click lambda, which forwards to the static handler.
        Step2Fragment fragment = this;
        getBinding().startButton.setOnClickListener(clickedView -> onNextClick(fragment, clickedView));
    }

    /**
     * Rejects null and stores the value through the same delegate getData reads.
     */
    public final void setData(AccBlackStepperWork.ProcessData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.processDataDelegate.setValue(this, delegatedProperties[0], data);
    }
}
