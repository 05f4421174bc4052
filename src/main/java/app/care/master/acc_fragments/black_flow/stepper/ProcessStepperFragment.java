package app.care.master.acc_fragments.black_flow.stepper;

import app.care.master.R;
import app.ui.binding.AnimatedItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.black_flow.stepper.AccResultStepKey;
import app.care.master.acc_utilits.action_ads.AccActionAdsDelegate;
import app.cooling.BatterySaverManager;
import app.cooling.FeatureType;

import app.ads.AdsManager;
import app.guard.AdsProvider;

import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;
import com.zhuinden.simplestack.StateChange;

import app.ads.viewmodel.AdViewModel;


import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import offer.timer.AppsBackDialog;
import offer.timer.EmptyScanListener;
import offer.timer.OnBackPressedListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.AppLog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ProcessStepperFragment extends BaseKeyFragment implements OnBackPressedListener {

    /**
     * Index 0 is the only delegated property, ProcessData, and is used by its getter and setter.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProcessStepperFragment.class, "data", "getData()Lapp/care/master/acc_fragments/black_flow/stepper/AccBlackStepperWork$ProcessData;", 0))};
    private AccActionAdsDelegate adsDelegate;
    @Nullable
    private AppsBackDialog backDialog;
    @Nullable
    private AppsBackDialog checkerDialog;
    @Nullable
    private AppsBackDialog fakeDialog;
    private AnimatedItemBinding binding;
    private long pauseTime;
    private Runnable pendingAction;
    private boolean paused;
    private boolean fakeDialogShowing;
    /**
     * Reading ProcessData before it is set throws, so callers must set it before the view is
     * created.
     */
    private final ReadWriteProperty processDataDelegate = Delegates.INSTANCE.notNull();
    private String categoryName = "";

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, true, false);
    }

    /**
     * Used by title, view setup and every step action, so the data must be set before any of them.
     */
    public final AccBlackStepperWork.ProcessData getProcessData() {
        return (AccBlackStepperWork.ProcessData) processDataDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setProcessData(@NonNull AccBlackStepperWork.ProcessData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        processDataDelegate.setValue(this, $$delegatedProperties[0], data);
    }

    @Override
    public int getTitleResId() {
        FeatureType featureType = getProcessData().getFeature();
        int titleResId;
        switch (featureType) {
            case CPU:
                titleResId = R.string.cpu_title;
                break;
            case JUNK:
                titleResId = R.string.junk_title;
                break;
            case ENERGY:
                titleResId = R.string.battery_saver_title;
                break;
            case MEMORY:
                titleResId = R.string.memory_title;
                break;
            default:
                // Features without their own title fall back to the app name.
                titleResId = com.bytedance.frameworks.encryptor.R.string.app_name;
                break;
        }
        return titleResId;
    }

    @Override
    public boolean onBackPressed() {
        showBackDialog();
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = AnimatedItemBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        // The dialog references are dropped with the view so isPaused and the show guards do not
        // use fragments from a destroyed view. The animators are cancelled so they cannot call
        // back into the released view.
        backDialog = null;
        fakeDialog = null;
        checkerDialog = null;
        AccActionAdsDelegate accActionAdsDelegate = adsDelegate;
        if (accActionAdsDelegate != null) {
            accActionAdsDelegate.cancelAnimators();
        }
        adsDelegate = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The time is taken before super.onPause, and onResume passes it to the activity.
        pauseTime = System.currentTimeMillis();
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.tag("FakeDialog").log("onResume");
        // paused is set in onPause and never cleared here. After the first pause, every resume
        // tries the checker dialog, which its null guard limits to one at a time.
        if (paused) showCheckerDialog();
        AccMainActivity activity = getMainActivity();
        if (activity != null) {
            // The pause start time goes to the activity, which decides if the pause lasted long
            // enough.
            activity.isPausedLongEnough(pauseTime);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String template = getString(R.string.process_step_counter, Integer.valueOf(getProcessData().getCurrentStep()));
        Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
        // The step template is built with a "/ 5" total and rewritten here: a notification-started
        // flow shows "/ 3", any other shows "/ 7". For example, "2 / 5" becomes "2 / 3" or "2 /
        // 7". This only works while the string resource contains the exact text "/ 5".
        String formatted = getProcessData().isFromNotify() ? StringsKt.replace(template, "/ 5", "/ 3", false) : StringsKt.replace(template, "/ 5", "/ 7", false);
        getBinding().footerText.setText(formatted);
        FeatureType featureType = getProcessData().getFeature();
        startLoadingAnimation();
        bindMessages(featureType, getProcessData().getCurrentStep());
        Runnable action;
        switch (featureType) {
            case CPU:
                action = () -> startCpuStep(this);
                categoryName = "cpu";
                break;
            case JUNK:
                action = () -> startJunkStep(this);
                categoryName = "junk";
                break;
            case ENERGY:
                action = () -> startEnergyStep(this);
                categoryName = "energy";
                break;
            case MEMORY:
                action = () -> startMemoryBoost(this);
                categoryName = "memory";
                break;
            default:
                action = () -> doNothing();
                break;
        }
        // Nothing runs here. The feature action runs only when adsListener.onFinished fires, which
        // happens after the ads delegate finishes its progress.
        pendingAction = () -> runActionAsync(action, this);
        setupAdsDelegate();
    }

    private void pauseAds() {
        AccActionAdsDelegate accActionAdsDelegate = adsDelegate;
        if (accActionAdsDelegate != null) {
            accActionAdsDelegate.pauseAnimators();
        }
    }

    private void resumeAds() {
        AccActionAdsDelegate accActionAdsDelegate = adsDelegate;
        if (accActionAdsDelegate != null) {
            accActionAdsDelegate.resumeAnimators();
        }
    }

    private void startCooling() {
        AdsProvider.getInstance().getAdsHub().getCoolingManager().startCooling();
    }

    private void applyPowerModeForStep(int currentStep) {
        BatterySaverManager manager = AdsProvider.getInstance().getAdsHub().getBatterySaverManager();
        // Steps 0 to 2 select normal mode, 3 and 4 extreme, and 5 to 7 ultra. Any other step,
        // including negatives or 8 and above, leaves the saver unchanged.
        switch (currentStep) {
            case 0:
            case 1:
            case 2:
                manager.enableNormalMode();
                break;
            case 3:
            case 4:
                manager.enableExtremeMode();
                break;
            case 5:
            case 6:
            case 7:
                manager.enableUltraMode();
                break;
            default:
                break;
        }
    }

    // Level 1 takes three single strings, other levels a string array per feature.
    private void bindMessages(FeatureType featureType, int level) {
        // When the feature is null or unmatched, this three-slot array stays all null, and the
        // three lines are set with null text.
        String[] messages = new String[3];
        Resources resources;
        String string;
        if (featureType != null) {
            switch (featureType) {
                case CPU:
                    switch (level) {
                        case 1: {
                            messages = new String[3];
                            AppCompatActivity activity = getMainActivity();
                            // Without an activity the level-1 lines fall back to "" instead of
                            // failing.
                            messages[0] = (activity == null || (resources = activity.getResources()) == null || (string = resources.getString(R.string.cpu_level1_line1)) == null) ? "" : string;
                            AppCompatActivity activity2 = getMainActivity();
                            messages[1] = (activity2 == null || (resources = activity2.getResources()) == null || (string = resources.getString(R.string.cpu_level1_line2)) == null) ? "" : string;
                            AppCompatActivity activity3 = getMainActivity();
                            String third = "";
                            if (activity3 != null) {
                                Resources resources3 = activity3.getResources();
                                if (resources3 != null) {
                                    String string3 = resources3.getString(R.string.cpu_level1_line3);
                                    if (string3 != null) {
                                        third = string3;
                                    }
                                }
                            }
                            messages[2] = third;
                            break;
                        }
                        case 2: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.cpu_level2_lines) : null : null;
                            // Unlike level 1, the array levels throw when the activity or its
                            // resources are missing.
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 3: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.cpu_level3_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 4: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.cpu_level4_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 5: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.cpu_level5_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 6: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.cpu_level6_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 7: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.cpu_level7_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        // Levels outside 1 to 7 reuse the level-2 array.
                        default: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.cpu_level2_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                    }
                    break;
                case JUNK:
                    switch (level) {
                        case 1: {
                            messages = new String[3];
                            AppCompatActivity activity = getMainActivity();
                            messages[0] = (activity == null || (resources = activity.getResources()) == null || (string = resources.getString(R.string.junk_level1_line1)) == null) ? "" : string;
                            AppCompatActivity activity2 = getMainActivity();
                            messages[1] = (activity2 == null || (resources = activity2.getResources()) == null || (string = resources.getString(R.string.junk_level1_line2)) == null) ? "" : string;
                            AppCompatActivity activity3 = getMainActivity();
                            String third = "";
                            if (activity3 != null) {
                                Resources resources3 = activity3.getResources();
                                if (resources3 != null) {
                                    String string3 = resources3.getString(R.string.junk_level1_line3);
                                    if (string3 != null) {
                                        third = string3;
                                    }
                                }
                            }
                            messages[2] = third;
                            break;
                        }
                        case 2: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.junk_level2_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 3: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.junk_level3_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 4: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.junk_level4_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 5: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.junk_level5_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 6: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.junk_level6_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 7: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.junk_level7_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        default: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.junk_level2_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                    }
                    break;
                case ENERGY:
                    switch (level) {
                        case 1: {
                            messages = new String[3];
                            AppCompatActivity activity = getMainActivity();
                            messages[0] = (activity == null || (resources = activity.getResources()) == null || (string = resources.getString(R.string.energy_level1_line1)) == null) ? "" : string;
                            AppCompatActivity activity2 = getMainActivity();
                            messages[1] = (activity2 == null || (resources = activity2.getResources()) == null || (string = resources.getString(R.string.energy_level1_line2)) == null) ? "" : string;
                            AppCompatActivity activity3 = getMainActivity();
                            String third = "";
                            if (activity3 != null) {
                                Resources resources3 = activity3.getResources();
                                if (resources3 != null) {
                                    String string3 = resources3.getString(R.string.energy_level1_line3);
                                    if (string3 != null) {
                                        third = string3;
                                    }
                                }
                            }
                            messages[2] = third;
                            break;
                        }
                        case 2: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.energy_level2_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 3: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.energy_level3_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 4: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.energy_level4_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 5: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.energy_level5_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 6: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.energy_level6_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 7: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.energy_level7_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        default: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.energy_level2_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                    }
                    break;
                case MEMORY:
                    switch (level) {
                        case 1: {
                            messages = new String[3];
                            AppCompatActivity activity = getMainActivity();
                            messages[0] = (activity == null || (resources = activity.getResources()) == null || (string = resources.getString(R.string.memory_level1_line1)) == null) ? "" : string;
                            AppCompatActivity activity2 = getMainActivity();
                            messages[1] = (activity2 == null || (resources = activity2.getResources()) == null || (string = resources.getString(R.string.memory_level1_line2)) == null) ? "" : string;
                            AppCompatActivity activity3 = getMainActivity();
                            String third = "";
                            if (activity3 != null) {
                                Resources resources3 = activity3.getResources();
                                if (resources3 != null) {
                                    String string3 = resources3.getString(R.string.memory_level1_line3);
                                    if (string3 != null) {
                                        third = string3;
                                    }
                                }
                            }
                            messages[2] = third;
                            break;
                        }
                        case 2: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.memory_level2_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 3: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.memory_level3_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 4: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.memory_level4_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 5: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.memory_level5_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 6: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.memory_level6_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        case 7: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.memory_level7_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                        default: {
                            AppCompatActivity activity = getMainActivity();
                            String[] array = activity != null ? (resources = activity.getResources()) != null ? resources.getStringArray(R.array.memory_level2_lines) : null : null;
                            Intrinsics.checkNotNull(array);
                            messages = array;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // The arrays must hold at least three items, or these reads throw
        // ArrayIndexOutOfBoundsException.
        getBinding().firstText.setText(messages[0]);
        getBinding().secondText.setText(messages[1]);
        getBinding().thirdText.setText(messages[2]);
    }

    /**
     * A repeat count of -1 loops the animation until it is stopped.
     */
    private void startLoadingAnimation() {
        getBinding().animationView.setAnimation(R.raw.loading_animation);
        getBinding().animationView.setRepeatCount(-1);
        getBinding().animationView.playAnimation();
    }

    private void finishWithResult() {
        StepperLogKt.logStepperEvent(getProcessData().getFeature(), "action", getProcessData().getCurrentStep());
        AccMainActivity activity = getMainActivity();
        if (activity != null) {
            Navigator navigator = activity.getNavigator();
            if (navigator != null) {
                navigator.navigate(AccResultStepKey.FACTORY.create(getProcessData()), StateChange.REPLACE);
            }
        }
    }

    private static void doNothing() {
    }

    private void startBoost() {
        AppLog.tag("boost").log("start");
        AdsProvider.getInstance().getAdsHub().getBoostManager().boost();
    }

    private static void startCpuStep(ProcessStepperFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startCooling();
    }

    private static void startJunkStep(ProcessStepperFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startJunkScan();
    }

    private static void startEnergyStep(ProcessStepperFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.applyPowerModeForStep(fragment.getProcessData().getCurrentStep());
    }

    private static void startMemoryBoost(ProcessStepperFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startBoost();
    }

    /**
     * The action goes to a fresh single-thread executor, and navigation starts right away on the
     * calling thread. Navigation therefore never waits for the action, and the action may still be
     * running after this fragment is gone.
     */
    private static void runActionAsync(Runnable runnable, ProcessStepperFragment fragment) {
        Intrinsics.checkNotNullParameter(runnable, "$action");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Executor executor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor(...)");
        executor.execute(runnable);
        // The result screen receives the same ProcessData, so it sees the same feature and current
        // step.
        fragment.finishWithResult();
    }

    private void startJunkScan() {
        // The scan's listener ignores its results.
        AdsProvider.getInstance().getAdsHub().getJunkController().startScan(new EmptyScanListener());
    }

    private final boolean shouldShowAds() {
        AdsManager consentManager;
        AccMainActivity activity = getMainActivity();
        // Ads are off when there is no activity or consent manager, when a rewarded ad is already
        // ready, or when the step is a multiple of 4. With step 4, 4 % 4 == 0 gives false; step 3
        // gives true if nothing else blocks it.
        if (activity == null || (consentManager = activity.getConsentManager()) == null || consentManager.isRewardedReady() || getProcessData().getCurrentStep() % 4 == 0) {
            return false;
        }
        return true;
    }

    @SuppressLint({"SetTextI18n"})
    private void setupAdsDelegate() {
        // This depends on categoryName, which onViewCreated sets before calling this method.
        // Moving the call earlier would pass "".
        AccActionAdsDelegate delegate;
        AccMainActivity activity = getMainActivity();
        if (activity != null) {
            // The last flag is true only for step 4, the same step that shouldShowAds rules out
            // through the % 4 check.
            delegate = new AccActionAdsDelegate(activity, this, categoryName, adsListener, shouldShowAds(), getProcessData().getCurrentStep() == 4);
        } else {
            delegate = null;
        }
        // adsDelegate stays null when there is no activity. In that case onFinished never fires
        // and pendingAction never runs.
        adsDelegate = delegate;
        AccMainActivity activity2 = getMainActivity();
        if (activity2 != null) {
            AdViewModel interModel = activity2.getInterModel();
            if (interModel != null) {
                AccActionAdsDelegate accActionAdsDelegate = adsDelegate;
                if (accActionAdsDelegate != null) {
                    accActionAdsDelegate.startProgress(interModel);
                }
            }
        }
    }

    private final void showBackDialog() {
        // Only one back dialog exists at a time. Each button clears the field, so the next back
        // press builds a new one.
        if (backDialog == null) {
            // The ads are paused before the dialog shows. Both dismissing buttons resume them, but
            // the leave button does not.
            pauseAds();
            (backDialog = new AppsBackDialog()).setup(R.string.back_dialog_title, R.string.back_dialog_leave, R.string.back_dialog_stay, () -> {
                AccMainActivity activity = getMainActivity();
                if (activity != null) {
                    Navigator navigator = activity.getNavigator();
                    if (navigator != null) {
                        navigator.goBack();
                    }
                }
                // The leave button clears the reference after asking the navigator to go back.
                setBackDialog(this, null);
                return Unit.INSTANCE;
            }, () -> {
                resumeAdsOf(this);
                setBackDialog(this, null);
                return Unit.INSTANCE;
            }, () -> {
                resumeAdsOf(this);
                setBackDialog(this, null);
                return Unit.INSTANCE;
            });
            FragmentManager manager = getChildFragmentManager();
            AppsBackDialog stepperDialogFragment = backDialog;
            if (stepperDialogFragment != null) {
                stepperDialogFragment.show(manager, "back_dialog");
            }
        }
    }


    private void showCheckerDialog() {
        if (checkerDialog == null) {
            // Clearing this flag lets the follow-up dialog open again after each new checker
            // dialog.
            fakeDialogShowing = false;
            pauseAds();
            AppsBackDialog.setupDefault$default(checkerDialog = new AppsBackDialog(), R.string.checker_dialog_title, null, R.string.checker_dialog_resume, null, () -> {
                requestFakeDialog(this);
                setCheckerDialog(this, null);
                AdsProvider.getInstance().getDialogLogger().logEventName("dlg_resume_click");
                return Unit.INSTANCE;
            }, () -> {
                setCheckerDialog(this, null);
                AdsProvider.getInstance().getDialogLogger().logEventName("dlg_resume_click");
                requestFakeDialog(this);
                return Unit.INSTANCE;
            }, 10, (Object) null);
            FragmentManager manager = getChildFragmentManager();
            AdsProvider.getInstance().getDialogLogger().logEventName("dlg_resume_show");
            AppsBackDialog stepperDialogFragment = checkerDialog;
            if (stepperDialogFragment != null) {
                stepperDialogFragment.show(manager, "back_dialog_checker");
            }
        }
    }

    private void showFakeBackDialog() {
        // Both checks stop a second follow-up dialog. The flag stays true after the dialog closes,
        // until showCheckerDialog resets it.
        if (fakeDialog == null && !fakeDialogShowing) {
            fakeDialogShowing = true;
            pauseAds();
            (fakeDialog = new AppsBackDialog()).setup(R.string.resume_dialog_title, R.string.answer_no, R.string.answer_yes, () -> {
                resumeAdsOf(this);
                AdsProvider.getInstance().getDialogLogger().logEventName("dlg_resume_next_click");
                setFakeDialog(this, null);
                return Unit.INSTANCE;
            }, () -> {
                resumeAdsOf(this);
                AdsProvider.getInstance().getDialogLogger().logEventName("dlg_resume_next_click");
                setFakeDialog(this, null);
                return Unit.INSTANCE;
            }, () -> {
                resumeAdsOf(this);
                AdsProvider.getInstance().getDialogLogger().logEventName("dlg_resume_next_click");
                setFakeDialog(this, null);
                return Unit.INSTANCE;
            });
            FragmentManager manager = getChildFragmentManager();
            // show() is skipped once the manager has saved state or the fragment is detached,
            // since a commit then would throw. The show event is logged only when the dialog was
            // actually shown.
            if (!manager.isStateSaved() && isAdded()) {
                AppsBackDialog stepperDialogFragment = fakeDialog;
                if (stepperDialogFragment != null) {
                    stepperDialogFragment.show(manager, "back_dialog_fake");
                }
                AdsProvider.getInstance().getDialogLogger().logEventName("dlg_resume_next_show");
            }
        }
    }

    // Marks the message line reached by the current progress.
    private final void applyProgressStyle(int progress) {
        TextView textView;
        Drawable drawable;
        try {
            // Only one line is marked per call: above 95 the third, 61 to 95 the second, 31 to 60
            // the first, and 30 or below none. Styles set by earlier calls stay, so at 70 the
            // first line keeps the mark it got at 40.
            if (progress > 95) {
                textView = getBinding().thirdText;
            } else if (progress > 60) {
                textView = getBinding().secondText;
            } else if (progress > 30) {
                textView = getBinding().firstText;
            } else {
                textView = null;
            }

            // The drawable is loaded even when no line is chosen. requireActivity throws when the
            // fragment is detached, and the catch below records that instead of crashing.
            drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_step_done);
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.step_done_text));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * These static setters let the dialog click lambdas clear the dialog fields.
     */
    public static final void setBackDialog(@NonNull ProcessStepperFragment fragment, @Nullable AppsBackDialog dialog) {
        fragment.backDialog = dialog;
    }

    public static final void setCheckerDialog(@NonNull ProcessStepperFragment fragment, @Nullable AppsBackDialog dialog) {
        fragment.checkerDialog = dialog;
    }

    public static final void setFakeDialog(@NonNull ProcessStepperFragment fragment, @Nullable AppsBackDialog dialog) {
        fragment.fakeDialog = dialog;
    }

    /**
     * Throws when binding is null, so callers must run after onCreateView.
     */
    private final AnimatedItemBinding getBinding() {
        AnimatedItemBinding animatedItemBinding = binding;
        Intrinsics.checkNotNull(animatedItemBinding);
        return animatedItemBinding;
    }

    public static final void requestFakeDialog(@NonNull ProcessStepperFragment fragment) {
        fragment.showFakeBackDialog();
    }

    public static final void resumeAdsOf(@NonNull ProcessStepperFragment fragment) {
        fragment.resumeAds();
    }

    private final AccActionAdsDelegate.AdCallback adsListener = new AccActionAdsDelegate.AdCallback() {
        // Reports (and pauses the ads) while any of the dialogs is visible.
        @Override
        public boolean isPaused() {
            AppsBackDialog backDialogRef = backDialog;
            boolean showing = true;
            Dialog dialog;
            // A dialog counts only if its fragment exists and its Dialog is showing. A dismissed
            // fragment reference that was not cleared counts as not showing.
            if (backDialogRef == null || (dialog = backDialogRef.getDialog()) == null || !dialog.isShowing()) {
                AppsBackDialog fakeDialogRef = fakeDialog;
                Dialog fakeDialogView;
                if (fakeDialogRef == null || (fakeDialogView = fakeDialogRef.getDialog()) == null || !fakeDialogView.isShowing()) {
                    AppsBackDialog checkerDialogRef = checkerDialog;
                    Dialog checkerDialogView;
                    if (checkerDialogRef == null || (checkerDialogView = checkerDialogRef.getDialog()) == null || !checkerDialogView.isShowing()) {
                        showing = false;
                    }
                }
            }
            // Each time the delegate polls and any dialog is visible, the animators are paused
            // again. They resume only through the dialogs' button actions.
            if (showing) {
                pauseAds();
            }
            return showing;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onProgress(int progress) {
            // Shows the raw value with a space, for example 42 becomes "42 %".
            getBinding().labelText.setText(progress + " %");
            applyProgressStyle(progress);
        }

        @Override
        public void onFinished() {
            // pendingAction is null until onViewCreated assigns it, and a finish before that does
            // nothing.
            Runnable runnable = pendingAction;
            if (runnable != null) {
                runnable.run();
            }
        }
    };
}
