/*
 * Runs one step of a full-screen dead pixel test, driven by a progress value from an ad delegate.
 * onCreateView builds the binding and a BrightnessController. onViewCreated raises brightness when
 * system settings may be written, goes full screen, paints the progress-0 screen and starts the ad
 * progress. While the fragment is attached, each progress tick repaints the background or pattern
 * and swaps the looping animation for the current step. When progress finishes, the step is logged
 * and the navigator replaces this screen with the next key, and onDestroyView undoes the window
 * changes and the brightness.
 */
package app.display.check;

import app.care.master.R;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdsManager;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork;
import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperUtils;
import app.care.master.acc_navigation.AccBaseKey;
import app.care.master.acc_navigation.white_flow.dead_pixels.AccDeadPixelsCongratulationsKey;
import app.care.master.acc_navigation.white_flow.stepper.AccWhiteResultStepperKey;
import app.care.master.acc_utilits.action_ads.AccActionAdsDelegate;
import app.ui.binding.ItemLottieIconBinding;

import com.bumptech.glide.Glide;

import fragments.Navigator;
import com.zhuinden.simplestack.StateChange;
import fragments.TransitionOptions;

import app.ads.viewmodel.AdViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.support.StateHolder;

public final class DeadPixelsFragment extends fragments.BaseKeyFragment implements offer.timer.OnBackPressedListener {
    /**
     * Property reference for data, which dataDelegate receives on each get and set.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(DeadPixelsFragment.class, "data", "getData()Lapp/care/master/acc_fragments/white_flow/stepper/AccWhiteStepperWork$ProcessData;", 0))};
    private ItemLottieIconBinding binding;
    private AccWhiteStepperWork.ProcessData nextData;
    private BrightnessController brightnessController;
    private Handler handler;
    private AccActionAdsDelegate adsDelegate;
    private final ReadWriteProperty dataDelegate = StateHolder.createArgumentDelegate();
    /**
     * Raw resource id of the playing animation; it starts at 0, which no resource id uses, so the
     * first tick always loads an animation and later ticks reload only when the id changes.
     */
    private int currentAnimation;
    private final AccActionAdsDelegate.AdCallback progressListener = new AccActionAdsDelegate.AdCallback() {
        @Override
        public void onProgress(int i) {
            // Ticks can arrive after the fragment has left its activity; they are dropped then,
            // since repainting needs requireActivity and the binding.
            if (DeadPixelsFragment.this.getActivity() == null || !DeadPixelsFragment.this.isAdded()) {
                return;
            }
            DeadPixelsFragment.this.updateBackgroundColor(i);
            DeadPixelsFragment.this.updateAnimation(i);
        }

        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public void onFinished() {
            DeadPixelsFragment.this.proceedToNextStep();
        }
    };

    // Step 1: black or white, step 2: solid colours, step 3: striped images, chosen by progress
    private final void updateBackgroundColor(int i) {
        int step = getData().getStep();
        // Steps other than 1, 2 and 3 change nothing.
        if (step != 1) {
            if (step != 2) {
                if (step == 3) {
                    // Progress 0-24 shows the first pattern, and 25-49, 50-74 and 75-100 show the
                    // next three; values outside 0..100 change nothing. Each later load uses the
                    // previous pattern as its placeholder, so the screen is not blank while the
                    // new image loads.
                    if (i < 0 || i >= 25) {
                        if (25 <= i && i < 50) {
                            Glide.with(requireActivity()).load(R.drawable.dead_pixels_pattern_2).placeholder(R.drawable.dead_pixels_pattern_1).into(getBinding().imageView);
                            return;
                        } else if (50 <= i && i < 75) {
                            Glide.with(requireActivity()).load(R.drawable.dead_pixels_pattern_3).placeholder(R.drawable.dead_pixels_pattern_2).into(getBinding().imageView);
                            return;
                        } else if (75 <= i && i < 101) {
                            Glide.with(requireActivity()).load(R.drawable.dead_pixels_pattern_4).placeholder(R.drawable.dead_pixels_pattern_3).into(getBinding().imageView);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        Glide.with(requireActivity()).load(R.drawable.dead_pixels_pattern_1).into(getBinding().imageView);
                        return;
                    }
                }
                return;
            }
            // Step 2 maps the quarters of 0..100 to red, blue, green and yellow; for example,
            // progress 60 gives green, while 101 or a negative value keeps the current colour.
            if (i < 0 || i >= 25) {
                if (25 <= i && i < 50) {
                    getBinding().getRoot().setBackgroundColor(Color.parseColor("#0000FF"));
                    return;
                } else if (50 <= i && i < 75) {
                    getBinding().getRoot().setBackgroundColor(Color.parseColor("#008000"));
                    return;
                } else if (75 > i || i >= 101) {
                    return;
                } else {
                    getBinding().getRoot().setBackgroundColor(Color.parseColor("#FFFF00"));
                    return;
                }
            } else {
                getBinding().getRoot().setBackgroundColor(Color.parseColor("#FF0000"));
                return;
            }
        }
        // Step 1 switches only once: progress up to 50 uses one colour, and 51 and above use the
        // other.
        if (i <= 50) {
            getBinding().getRoot().setBackgroundColor(-1);
        } else {
            getBinding().getRoot().setBackgroundColor(-16777216);
        }
    }

    private final void setupAds() {
        AccMainActivity mainActivity = getMainActivity();
        // The delegate is built only when the host is the main activity; the string passed in
        // names this feature.
        this.adsDelegate = mainActivity != null ? new AccActionAdsDelegate(mainActivity, this, "dead_pixels", this.progressListener, shouldShowAds(), false) : null;
        AccMainActivity mainActivity2 = getMainActivity();
        AdViewModel interModel = mainActivity2 != null ? mainActivity2.getInterModel() : null;
        // Without the interstitial model, progress is never started here, so the screen keeps its
        // progress-0 state.
        if (interModel == null) {
            return;
        }
        AccActionAdsDelegate accActionAdsDelegate = this.adsDelegate;
        if (accActionAdsDelegate != null) {
            accActionAdsDelegate.startProgress(interModel);
        }
    }

    private final boolean shouldShowAds() {
        AccMainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            AdsManager consentManager = mainActivity.getConsentManager();
            // Ads are shown only on even steps while a rewarded ad is not ready; for example, step
            // 2 gives 2 % 2 = 0 and so true, while steps 1 and 3 give false.
            if (consentManager != null && !consentManager.isRewardedReady() && getData().getStep() % 2 != 1) {
                return true;
            }
        }
        return false;
    }

    private final ItemLottieIconBinding getBinding() {
        return this.binding;
    }

    private final void proceedToNextStep() {
        if (getActivity() == null && !isAdded()) {
            return;
        }
        // Logs step_N for the feature, for example step_2.
        WhiteStepperUtils.trackFeatureEvent$default(getData().getFeature(), "step_" + getData().getStep(), null, 4, null);
        this.nextData = getData().copy(getData().getFeature(), getData().getTextRes(), getData().getStep(), getData().getExtra());
        // The third step ends the test at the congratulations screen; earlier steps go to the
        // result stepper with nextData.
        AccBaseKey key = getData().getStep() == 3 ? AccDeadPixelsCongratulationsKey.FACTORY.create() : AccWhiteResultStepperKey.FACTORY.create(this.nextData);
        AccMainActivity mainActivity = getMainActivity();
        Navigator navigator = mainActivity != null ? mainActivity.getNavigator() : null;
        if (navigator == null) {
            return;
        }
        // REPLACE swaps this screen out rather than stacking the next one on top of it.
        navigator.navigate(key, StateChange.REPLACE);
    }

    private final void updateAnimation(int i) {
        int step = getData().getStep();
        // Step 1 picks a up to 50 and then b; step 2 picks b below 75 and then a; any other step
        // picks b. For example, step 2 at progress 80 picks a.
        int animationRes = step != 1 ? step != 2 ? R.raw.dead_pixels_animation_b : i >= 75 ? R.raw.dead_pixels_animation_a : R.raw.dead_pixels_animation_b : i > 50 ? R.raw.dead_pixels_animation_b : R.raw.dead_pixels_animation_a;
        if (this.currentAnimation != animationRes) {
            this.currentAnimation = animationRes;
            getBinding().animationView.setAnimation(this.currentAnimation);
            // A repeat count of -1 loops the animation until the resource changes.
            getBinding().animationView.setRepeatCount(-1);
            getBinding().animationView.playAnimation();
        }
    }

    public final AccWhiteStepperWork.ProcessData getData() {
        return (AccWhiteStepperWork.ProcessData) this.dataDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public TransitionOptions createTransitionOptions() {
        return new TransitionOptions(false, false, false);
    }

    @Override
    public boolean onBackPressed() {
        AccActionAdsDelegate accActionAdsDelegate = this.adsDelegate;
        // Back leaves the screen only while a delegate exists and its progress is unfinished.
        // Returning true consumes the back press in every case, so once progress is complete the
        // press does nothing.
        if ((accActionAdsDelegate == null || accActionAdsDelegate.isProgressComplete()) ? false : true) {
            AccMainActivity mainActivity = getMainActivity();
            Navigator navigator = mainActivity != null ? mainActivity.getNavigator() : null;
            if (navigator != null) {
                navigator.goBack();
            }
            WhiteStepperUtils.trackFeatureEvent$default(getData().getFeature(), "back_home", null, 4, null);
        }
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ItemLottieIconBinding.inflate(layoutInflater, viewGroup, false);
        FragmentActivity requireActivity = requireActivity();
        // onViewCreated reads brightnessController right after this, so it must be set here.
        this.brightnessController = new BrightnessController(requireActivity);
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().setTheme(R.style.AppTheme);
        // Clears the window flag set in onViewCreated and resets system UI visibility to 0,
        // returning the window to normal.
        requireActivity().getWindow().clearFlags(512);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(0);
        BrightnessController brightnessController = this.brightnessController;
        if (brightnessController != null) {
            // Brightness is restored only if write permission is still held, and the controller is
            // dropped after restoring.
            if (brightnessController.hasWriteSettingsPermission()) {
                BrightnessController brightnessController2 = this.brightnessController;
                if (brightnessController2 != null) {
                    brightnessController2.restoreBrightness();
                }
                this.brightnessController = null;
            }
        }
        Handler handler = this.handler;
        if (handler != null) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            this.handler = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BrightnessController brightnessController = this.brightnessController;
        // Maximum brightness is set only when the app may write system settings; otherwise the
        // test runs at the current level.
        if (brightnessController.hasWriteSettingsPermission()) {
            BrightnessController brightnessController2 = this.brightnessController;
            if (brightnessController2 != null) {
                brightnessController2.enableMaxBrightness();
            }
        }
        requireActivity().setTheme(2132017198);
        // Lay out without limits and hide the navigation bar for the full-screen test
        requireActivity().getWindow().setFlags(512, 512);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(515);
        // Paints the progress-0 state before any tick arrives: the first colour or pattern of the
        // step.
        updateBackgroundColor(0);
        // Ads start last, after the window changes and the initial screen are in place.
        setupAds();
    }

    /**
     * Stored through the argument delegate that getData reads.
     */
    public final void setData(AccWhiteStepperWork.ProcessData processData) {
        this.dataDelegate.setValue(this, $$delegatedProperties[0], processData);
    }
}
