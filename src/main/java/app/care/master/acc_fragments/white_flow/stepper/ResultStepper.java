/*
 * Shows one screen of a multi-step feature flow, with every choice keyed off the feature in the
 * ProcessData argument. onViewCreated picks a step-id list, stores feature, step and ids as a
 * StepItem in workState, then renders the list, header, progress, icon, helper text, tint and
 * button label. A tap, or a granted wifi permission, runs advanceStep, which finishes the flow
 * once the index reaches the id count or replaces this screen with the next key. A dead pixels
 * first step also runs a countdown that navigates by itself; onDestroyView cancels it and
 * unregisters the permission requester.
 */
package app.care.master.acc_fragments.white_flow.stepper;

import app.care.master.R;
import analytics.EventDispatcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.solvalor.LeaksViewModel;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.AccBaseKey;
import app.care.master.acc_navigation.white_flow.solvalor.AccSolvalorCheckEmailKey;
import app.care.master.acc_navigation.white_flow.solvalor.AccSolvalorListKey;
import app.care.master.acc_navigation.white_flow.dead_pixels.AccDeadPixelsActionKey;
import app.care.master.acc_navigation.white_flow.stepper.AccCongratulationsKey;
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteActionStepperKey;

import com.lanbelix.features.solvalor.Breach;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import app.ui.binding.RecyclerCardBinding;

import app.cooling.FeatureType;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import com.zhuinden.simplestack.StateChange;
import fragments.TransitionOptions;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import offer.timer.OnBackPressedListener;

import app.permission.PermissionRequester;

import app.support.StateHolder;

import app.guard.AdsProvider;

import wifi.WifiScanner;

public final class ResultStepper extends BaseKeyFragment implements OnBackPressedListener {
    /**
     * Property metadata for the data delegate; entry 0 is what getProcessData and setProcessData
     * hand to processDataLazy on each read and write.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ResultStepper.class, "data", "getData()Lapp/care/master/acc_fragments/white_flow/stepper/AccWhiteStepperWork$ProcessData;", 0))};
    private RecyclerCardBinding binding;
    /**
     * Holds the ProcessData whose feature, step and extra steer the title, rendering, tint and
     * navigation; it must hold a value before onViewCreated, which reads it at once.
     */
    private final ReadWriteProperty processDataLazy = StateHolder.createArgumentDelegate();
    /**
     * Last StepItem rendered; it is null until onViewCreated builds it, and while it is null
     * advanceStep returns without navigating.
     */
    private AccWhiteStepperWork.StepItem workState;
    /**
     * Created and registered in onCreateView and unregistered in onDestroyView; if onCreateView
     * has not run, both advanceStep and onDestroyView throw an uninitialized-property exception.
     */
    private PermissionRequester permissionChecker;
    /**
     * Built on first use from the activity's store, extras and factory, so the breach data comes
     * from the activity-scoped LeaksViewModel rather than a fragment-scoped one; only advanceStep
     * reads it.
     */
    private final Lazy<LeaksViewModel> breachViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LeaksViewModel.class), new ViewModelStoreProducer(this), new CreationExtrasProducer(null, this), new DefaultFactoryProducer(this));
    /**
     * Starts at 5 so the first dead pixels label reads 5 before any tick; each tick overwrites it.
     */
    private int secondsLeft;
    private final CountDownTimer countdownTimer;

    public ResultStepper() {
        this.secondsLeft = 5;
        // Total length is (5 + 1) * 1000 = 6000 ms with a tick every 1000 ms; it is started only
        // from renderState for the dead pixels first step.
        this.countdownTimer = new CountDownTimer((long)((5 + 1) * 1000), 1000L) {
            @Override
            public void onFinish() {
                // Fires only if the timer was not cancelled: logs go_after_time, then replaces
                // this screen with the dead pixels action screen, using a freshly built
                // ProcessData rather than the current one.
                WhiteStepperUtils.trackFeatureEvent$default(ResultStepper.this.getProcessData().getFeature(), "go_after_time", null, 4, null);
                ResultStepper.this.navigateTo(AccDeadPixelsActionKey.FACTORY.create(new AccWhiteStepperWork.ProcessData(FeatureType.DEAD_PIXELS, null, 1, null)));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms left shows 4; the value feeds the same
                // string resource that renderState uses for the first label.
                ResultStepper.this.secondsLeft = (int)(millisUntilFinished / 1000);
                TextView actionButton = ResultStepper.this.requireBinding().actionButton;
                actionButton.setText(ResultStepper.this.getString(R.string.dead_pixels_start_countdown, ResultStepper.this.secondsLeft));
            }
        };
    }

    /**
     * Reads through the delegate using property entry 0; a null feature in the result would make
     * the switch statements below throw.
     */
    public final AccWhiteStepperWork.ProcessData getProcessData() {
        return (AccWhiteStepperWork.ProcessData)this.processDataLazy.getValue(this, $$delegatedProperties[0]);
    }

    public final void setProcessData(AccWhiteStepperWork.ProcessData data) {
        // Rejects null with an exception before storing.
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.processDataLazy.setValue(this, $$delegatedProperties[0], data);
    }

    @Override
    public int getTitleResId() {
        int titleResId;
        // Only the four listed features get their own title; any other value falls back to the app
        // name string.
        switch (this.getProcessData().getFeature()) {
            case ENERGY:
                titleResId = R.string.battery_saver_title;
                break;
            case SOLVALOR:
                titleResId = R.string.data_breach_title;
                break;
            case DEAD_PIXELS:
                titleResId = R.string.dead_pixels_title;
                break;
            case WIFI_SECURITY:
                titleResId = R.string.wifi_security_tab_title;
                break;
            default:
                titleResId = com.bytedance.frameworks.encryptor.R.string.app_name;
        }

        return titleResId;
    }

    @Override
    public boolean onBackPressed() {
        // Logs back_home with type=result and returns false in every case; the event is its only
        // other effect.
        Bundle params = new Bundle();
        params.putString("type", "result");
        WhiteStepperUtils.trackFeatureEvent(this.getProcessData().getFeature(), "back_home", params);
        return false;
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, so the returned root is attached by the fragment
        // machinery rather than here.
        this.binding = RecyclerCardBinding.inflate(inflater, container, false);
        // Wifi state and location permissions that advanceStep asks for when the wifi security
        // feature lacks them.
        String[] permissions = new String[]{"android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CHANGE_WIFI_STATE"};
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        EventDispatcher analytics = AdsProvider.getInstance().getAnalytics();
        Intrinsics.checkNotNullExpressionValue(analytics, "getAnalytics(...)");
        // On grant, advanceStep runs again, so the tap that triggered the request carries on to
        // navigation.
        Function0<Unit> onGranted = () -> {
            advanceStep();
            return Unit.INSTANCE;
        };
        // On denial, the subtitle shows a red denial message instead of the screen moving on.
        Function0<Unit> onDenied = () -> {
            showPermissionHelper();
            return Unit.INSTANCE;
        };
        this.permissionChecker = new PermissionRequester(context, analytics, permissions, onGranted, onDenied, R.string.wifi_permission_rationale);
        // Paired with unregister in onDestroyView, so each created view registers once and
        // unregisters once.
        this.permissionChecker.registerForFragment(this);
        ConstraintLayout root = this.requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cancelled first so no later tick touches the destroyed binding and onFinish cannot
        // navigate away from a view that is gone.
        this.countdownTimer.cancel();
        PermissionRequester checker = this.permissionChecker;
        if (checker == null) {
            // Throws when onCreateView never ran, so the null assignment after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("permission");
            checker = null;
        }

        checker.unregister();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The stepper delegate must be in place before buildWorkState fills the list with step
        // items.
        this.requireBinding().recyclerView.addDelegate(WhiteStepperUtils.createStepperAdapter());
        // buildWorkState fills workState before the click listener is set, so a tap never finds it
        // null.
        this.buildWorkState();
        this.applyTint();
        // Every tap goes through onActionClick into advanceStep.
        this.requireBinding().actionButton.setOnClickListener(clicked -> onActionClick(this, clicked));
    }

    private final void buildWorkState() {
        List<Integer> ids;
        // The chosen id list sets the step count: its size is both the progress total and the
        // index that ends the flow. ENERGY and any unlisted feature share getLastIds.
        switch (this.getProcessData().getFeature()) {
            case ENERGY:
                ids = WhiteStepperUtils.getLastIds();
                break;
            case SOLVALOR:
                ids = WhiteStepperUtils.getFourStepIds();
                break;
            case DEAD_PIXELS:
                ids = WhiteStepperUtils.getThreeStepIds();
                break;
            case WIFI_SECURITY:
                ids = WhiteStepperUtils.getSecondaryIds();
                break;
            default:
                ids = WhiteStepperUtils.getLastIds();
        }

        // The StepItem carries the argument's feature and step together with these ids.
        this.applyWorkState(new AccWhiteStepperWork.StepItem(this.getProcessData().getFeature(), this.getProcessData().getStep(), ids));
    }

    private final void showPermissionHelper() {
        TextView helper = this.requireBinding().subtitle;
        Intrinsics.checkNotNullExpressionValue(helper, "helper");
        // 0 is View.VISIBLE; -65536 is the ARGB value of opaque red.
        helper.setVisibility(0);
        this.requireBinding().subtitle.setTextColor(-65536);
        this.requireBinding().subtitle.setText(this.getString(R.string.wifi_permission_denied));
    }

    private final void applyWorkState(AccWhiteStepperWork.StepItem newState) {
        // Stored before rendering so advanceStep sees the same state that is on screen.
        this.workState = newState;
        this.renderState(newState);
    }

    private final void renderState(AccWhiteStepperWork.StepItem state) {
        TerraRecyclerView recycler = this.requireBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        // The list rows come from AccWhiteStepperWork.Companion.toItems for this state.
        TerraRecyclerView.setItems$default(recycler, AccWhiteStepperWork.Companion.toItems(state), null, 2, null);
        TextView headerText = this.requireBinding().headerText;
        String header;
        switch (state.getFeature()) {
            case ENERGY:
                header = this.getString(R.string.steps_header);
                break;
            case SOLVALOR:
                header = this.getString(R.string.breach_steps_header);
                break;
            case DEAD_PIXELS:
                header = this.getString(R.string.dead_pixels_steps_header);
                break;
            case WIFI_SECURITY:
                header = this.getString(R.string.wifi_steps_header);
                break;
            default:
                // Unlisted features get an empty header.
                header = "";
        }

        headerText.setText(header);
        // Progress shows the argument's step over the id count, for example step 2 with 4 ids.
        this.showProgress(this.getProcessData().getStep(), state.getIds().size());
        int iconResId;
        switch (state.getFeature()) {
            case SOLVALOR:
                iconResId = R.drawable.ic_feature_data_breach;
                break;
            case DEAD_PIXELS:
                iconResId = R.drawable.ic_feature_dead_pixels;
                break;
            case WIFI_SECURITY:
                iconResId = R.drawable.ic_feature_wifi;
                break;
            // ENERGY and any unlisted feature both use the energy icon.
            default:
                iconResId = R.drawable.ic_feature_energy;
        }

        this.requireBinding().icon.setImageResource(iconResId);
        // Dead pixels always shows the subtitle as laid out. Wifi security shows it only when
        // WifiScanner reports missing permissions, recoloured and filled with a hint that names
        // the app.
        if (state.getFeature() == FeatureType.DEAD_PIXELS) {
            TextView helper = this.requireBinding().subtitle;
            Intrinsics.checkNotNullExpressionValue(helper, "helper");
            helper.setVisibility(0);
        } else if (state.getFeature() == FeatureType.WIFI_SECURITY) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            if (!(new WifiScanner(context)).hasPermissions()) {
                TextView helper = this.requireBinding().subtitle;
                Intrinsics.checkNotNullExpressionValue(helper, "helper");
                helper.setVisibility(0);
                this.requireBinding().subtitle.setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.permission_warning_text));
                this.requireBinding().subtitle.setText(this.getString(R.string.wifi_permission_hint, this.getString(com.bytedance.frameworks.encryptor.R.string.app_name)));
            }
        }

        View title = this.requireBinding().bodyText;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        // 8 is View.GONE; the body text is hidden for every feature.
        title.setVisibility(8);
        TextView actionButton = this.requireBinding().actionButton;
        // Stays empty when the index is at or past the id count, for example index 4 with 4 ids,
        // where a tap finishes the flow.
        String buttonText = "";
        // Dead pixels at index 0 starts the countdown and logs start; the label begins at
        // secondsLeft, 5, until the first tick replaces it.
        if (state.getFeature() == FeatureType.DEAD_PIXELS && state.getIndex() == 0) {
            this.countdownTimer.start();
            WhiteStepperUtils.trackFeatureEvent$default(this.getProcessData().getFeature(), "start", null, 4, null);
            buttonText = this.getString(R.string.dead_pixels_start_countdown, this.secondsLeft);
        } else if (state.getIndex() < state.getIds().size()) {
            // Every other in-range index logs next and shows the next-step label.
            WhiteStepperUtils.trackFeatureEvent$default(state.getFeature(), "next", null, 4, null);
            buttonText = this.getString(R.string.stepper_next_button);
        }

        actionButton.setText(buttonText);
    }

    private final void applyTint() {
        ColorStateList tint;
        // Button tint per feature; unlisted features use the cpu colour.
        switch (this.getProcessData().getFeature()) {
            case ENERGY:
                tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_energy));
                break;
            case SOLVALOR:
                tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_data_breach));
                break;
            case DEAD_PIXELS:
                tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_dead_pixels));
                break;
            case WIFI_SECURITY:
                tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_wifi));
                break;
            default:
                tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_cpu));
        }

        Intrinsics.checkNotNull(tint);
        this.requireBinding().actionButton.setBackgroundTintList(tint);
    }

    private final void showProgress(int currentIndex, int totalItems) {
        String template = this.getString(R.string.step_progress_template);
        Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
        // The template's literal "5" stands for the total step count
        String format = StringsKt.replace(template, "5", String.valueOf(totalItems), false);
        // The replace above is case-sensitive and swaps every "5", so with 3 ids each "5" becomes
        // "3". String.format then fills any format specifier with currentIndex, using the default
        // locale.
        String progress = String.format(format, Arrays.copyOf(new Object[]{currentIndex}, 1));
        Intrinsics.checkNotNullExpressionValue(progress, "format(format, *args)");
        this.requireBinding().titleText.setText(progress);
    }

    private final RecyclerCardBinding requireBinding() {
        // Throws if called before onCreateView sets binding; every view access in this class goes
        // through here.
        RecyclerCardBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * Static bridge for the click lambda: it checks that the fragment is non-null, then advances.
     */
    private static final void onActionClick(ResultStepper fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.advanceStep();
    }

    private final void navigateTo(AccBaseKey key) {
        // Does nothing when getMainActivity or its navigator is null; otherwise navigates with
        // StateChange.REPLACE as the direction.
        AccMainActivity activity = this.getMainActivity();
        if (activity != null) {
            Navigator navigator = activity.getNavigator();
            if (navigator != null) {
                navigator.navigate(key, StateChange.REPLACE);
            }
        }

    }

    private final LeaksViewModel getBreachViewModel() {
        return (LeaksViewModel)this.breachViewModel$delegate.getValue();
    }

    private final void advanceStep() {
        // Wifi security needs its permissions before any step. Without them the method logs
        // no_permission, asks through permissionChecker and returns, and the granted callback
        // reruns it.
        if (this.getProcessData().getFeature() == FeatureType.WIFI_SECURITY) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            if (!(new WifiScanner(context)).hasPermissions()) {
                WhiteStepperUtils.trackFeatureEvent$default(this.getProcessData().getFeature(), "no_permission", null, 4, null);
                PermissionRequester checker = this.permissionChecker;
                if (checker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permission");
                    checker = null;
                }

                FragmentActivity activity = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                checker.requestPermissionsIfNeeded(activity);
                return;
            }
        }

        AccWhiteStepperWork.StepItem it = this.workState;
        if (it != null) {
            // An index equal to the id count means the last step is done, for example index 4 with
            // 4 ids: the method logs tap_finish and finishes the flow instead of navigating.
            if (it.getIndex() == it.getIds().size()) {
                WhiteStepperUtils.trackFeatureEvent$default(this.getProcessData().getFeature(), "tap_finish", null, 4, null);
                AccMainActivity activity = this.getMainActivity();
                if (activity != null) {
                    Navigator navigator = activity.getNavigator();
                    if (navigator != null) {
                        navigator.finishFlow();
                    }
                }

                return;
            }

            FeatureType feature = this.getProcessData().getFeature();
            // The next ProcessData takes the id at the current index and the index plus one, for
            // example index 1 of [a, b, c, d] gives id b and index 2; extra is carried over.
            Integer stepId = (Integer)it.getIds().get(it.getIndex());
            int nextIndex = it.getIndex() + 1;
            String extra = this.getProcessData().getExtra();
            AccWhiteStepperWork.ProcessData nextData = new AccWhiteStepperWork.ProcessData(feature, stepId, nextIndex, extra);
            AccBaseKey screen;
            // For data breach, the halfway point uses integer division, so with 4 or 5 ids the
            // check-email screen opens at index 2.
            if (it.getIndex() == it.getIds().size() / 2 && nextData.getFeature() == FeatureType.SOLVALOR) {
                screen = AccSolvalorCheckEmailKey.FACTORY.create();
            } else {
                CharSequence extraText = nextData.getExtra();
                // A non-empty extra goes by the view model's current breach list: entries lead to
                // the list screen, and an empty or null list leads to the congratulations screen
                // with nextData. This applies to any feature that carries an extra.
                if (extraText != null && extraText.length() != 0) {
                    Collection<Breach> breaches = (Collection)this.getBreachViewModel().getBreachData().getValue();
                    if (breaches != null && !breaches.isEmpty()) {
                        screen = AccSolvalorListKey.FACTORY.create();
                    } else {
                        screen = AccCongratulationsKey.FACTORY.create(nextData);
                    }
                } else if (nextData.getFeature() == FeatureType.DEAD_PIXELS) {
                    screen = AccDeadPixelsActionKey.FACTORY.create(nextData);
                } else {
                    screen = AccWhiteActionStepperKey.FACTORY.create(nextData);
                }
            }

            this.navigateTo(screen);
            // Logged after navigation: tap_go for a dead pixels ProcessData whose step is 0,
            // tap_next for everything else.
            if (nextData.getFeature() == FeatureType.DEAD_PIXELS && nextData.getStep() == 0) {
                WhiteStepperUtils.trackFeatureEvent$default(nextData.getFeature(), "tap_go", null, 4, null);
            } else {
                WhiteStepperUtils.trackFeatureEvent$default(nextData.getFeature(), "tap_next", null, 4, null);
            }
        }
    }
}
