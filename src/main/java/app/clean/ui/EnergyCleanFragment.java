/*
 * Shows four battery-life estimates as minute counts with a word form chosen from the last digit,
 * and starts the energy-saving step flow when a mode is picked. While the fragment is started it
 * keeps a listener registered with the battery saver manager under the key "energyClean"; each
 * battery update is posted to the UI thread and rewrites four labels of the shared binding.
 * onStart and onStop must stay paired so that only one listener is registered, and it is dropped
 * when the fragment stops. The binding is created in onCreateView and read through getBinding by
 * every other method.
 */
package app.clean.ui;

import app.care.master.R;
import app.ui.binding.ProgressRowBinding;

import commonflow.DifficultyFragment;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_fragments.black_flow.stepper.StepperLogKt;
import app.care.master.acc_navigation.black_flow.stepper.AccActionStepKey;

import fragments.Navigator;

import app.guard.AdsProvider;

import app.cooling.BatterySaverManager;
import app.cooling.FeatureType;

import timeutil.TimeUtils;

public final class EnergyCleanFragment extends DifficultyFragment {

    // Picks the unit's word form from the last digit of the number.
    @SuppressLint("SetTextI18n")
    private final void setMinutesText(int minutes, TextView textView) {
        // Only the last digit decides the suffix: 21 gives 1 and the "one" form, 23 gives 3 and
        // the "few" form, 7 or 10 give the "many" form.
        int min = minutes % 10;
        String string = min == 1 ? getString(R.string.minutes_suffix_one) : 2 <= min && min < 5 ? getString(R.string.minutes_suffix_few) : getString(R.string.minutes_suffix_many);
        Intrinsics.checkNotNull(string);
        // The suffix resource may hold line breaks, so they are flattened to spaces to keep the
        // label on one line.
        String limit = StringsKt.replace(string, "\n", " ", false);
        // No separator is inserted, so any space between the number and the unit must come from
        // the suffix string itself.
        textView.setText(minutes + limit);
    }


    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        BatterySaverManager batteryManager = getBatterySaverManager();
        if (batteryManager != null) {
            // The same key is passed to removeListener in onStop; a different key there would
            // leave this listener firing after the fragment stops.
            batteryManager.addListener("energyClean", new BatterySaverManager.BatteryListener() {

                private static final void updateTimes(EnergyCleanFragment fragment, BatterySaverManager.BatteryData batteryData) {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(batteryData, "$data");
                    // The posted update can run after the fragment has been detached, and
                    // getString inside setMinutesText needs an attached context, so the update is
                    // skipped in that case.
                    if (fragment.getActivity() != null && fragment.isAdded()) {
                        // Each estimate is divided by 60 to get the count shown as minutes; the
                        // normal, ultra and extreme estimates go to the label, footer title and
                        // title text respectively.
                        int i = TimeUtils.toInt(batteryData.getEstimatedLifetime().getNormal() / 60);
                        ProgressRowBinding binding = fragment.getBinding();
                        TextView textView = binding != null ? binding.labelText : null;
                        Intrinsics.checkNotNull(textView);

                        fragment.setMinutesText(i, textView);

                        int i2 = TimeUtils.toInt(batteryData.getEstimatedLifetime().getUltra() / 60);
                        ProgressRowBinding binding2 = fragment.getBinding();
                        TextView textView2 = binding2 != null ? binding2.footerTitleText : null;
                        Intrinsics.checkNotNull(textView2);
                        fragment.setMinutesText(i2, textView2);

                        int i3 = TimeUtils.toInt(batteryData.getEstimatedLifetime().getExtreme() / 60);
                        ProgressRowBinding binding3 = fragment.getBinding();
                        TextView textView3 = binding3 != null ? binding3.titleText : null;
                        Intrinsics.checkNotNull(textView3);
                        fragment.setMinutesText(i3, textView3);

                        // The current-mode value is divided as a plain int, so the remainder is
                        // dropped: 359 / 60 gives 5.
                        int i4 = batteryData.getLifetimeForCurrentMode() / 60;
                        ProgressRowBinding binding4 = fragment.getBinding();
                        TextView textView4 = binding4 != null ? binding4.timeText : null;
                        Intrinsics.checkNotNull(textView4);
                        fragment.setMinutesText(i4, textView4);
                    }
                }

                @Override
                public void onBatteryChanged(BatterySaverManager.BatteryData src) {
                    Intrinsics.checkNotNullParameter(src, "data");
                    ProgressRowBinding binding = EnergyCleanFragment.this.getBinding();
                    View view = binding != null ? binding.labelText : null;
                    if (view != null) {
                        // Posting through the view runs the update on the UI thread, whatever
                        // thread the callback arrives on; if the binding or label is gone, the
                        // update is dropped.
                        view.post(() -> updateTimes(EnergyCleanFragment.this, src));
                    }
                }
            });
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        BatterySaverManager batteryManager = getBatterySaverManager();
        if (batteryManager != null) {
            // Stops battery updates from reaching a fragment that is no longer visible.
            batteryManager.removeListener("energyClean");
        }
    }

    @Override
    public void onViewReady() {
        View textView;
        TextView textView2;
        ProgressRowBinding binding = getBinding();
        // Each view is made visible only when both the binding and that view exist; a missing
        // first text ends the method early.
        if (binding != null && (textView2 = binding.timeText) != null) {
            textView2.setVisibility(View.VISIBLE);
        }
        ProgressRowBinding binding2 = getBinding();
        if (binding2 == null || (textView = binding2.firstText) == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void openGame(AccMainActivity activity, String str) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The chosen mode becomes part of the event name, so mode "x" is logged as
        // "energy_saving_x".
        AdsProvider.getInstance().getLogger().logEventName("energy_saving_" + str);


        Bundle bundle = new Bundle();
        bundle.putString("mode", str);

        FeatureType feature = FeatureType.ENERGY;
        // Logs the start of the energy step flow before navigating; if the activity has no
        // navigator, only the logging happens.
        StepperLogKt.logStepperEvent(feature, "start", 1);
        Navigator stepper = activity.getNavigator();
        if (stepper != null) {
            stepper.navigate(AccActionStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(feature, 1, 1, false, 8, null)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored first because getBinding below reads it back; the null check
        // throws if it was not set.
        setBinding(ProgressRowBinding.inflate(inflater, container, false));

        ProgressRowBinding progressRowBinding = getBinding();
        Intrinsics.checkNotNull(progressRowBinding);
        ConstraintLayout root = progressRowBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

}
