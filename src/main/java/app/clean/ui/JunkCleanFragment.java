/*
 * Shows the latest junk-scan sizes in four labels and starts the junk-cleaning step when the start
 * button is tapped. onCreateView inflates the binding and fetches the JunkScanner from the
 * AdsProvider ad context. onViewCreated puts four captions on one line and wires the button.
 * onStart registers a listener under the key "junk" and onStop removes it, so size updates arrive
 * only while the fragment is started. Each update is posted to the view and applied only if the
 * fragment is still added.
 */
package app.clean.ui;

import app.care.master.R;
import app.ui.binding.TimeStampedRowBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_fragments.black_flow.stepper.StepperLogKt;
import app.care.master.acc_navigation.black_flow.stepper.AccActionStepKey;

import app.guard.AdsProvider;


import app.cooling.FeatureType;
import app.cooling.JunkScanner;

public final class JunkCleanFragment extends Fragment {
    /**
     * Fetched in onCreateView; if it is null, onStart and onStop do nothing and the labels are
     * never filled.
     */
    private JunkScanner junkController;
    private TimeStampedRowBinding binding;

    /**
     * Throws if called before onCreateView has set the binding.
     */
    private final TimeStampedRowBinding requireBinding() {
        TimeStampedRowBinding v = this.binding;
        Intrinsics.checkNotNull(v);
        return v;
    }

    // Shows a multi-line label on a single line.
    private final void flattenText(TextView textView) {
        // Literal, case-sensitive replace: "Cache\nfiles" becomes "Cache files".
        String newText = StringsKt.replace((textView.getText()).toString(), "\n", " ", false);
        textView.setText(newText);
    }

    /**
     * The fragment is passed in explicitly. The cast means a host that is not an AccMainActivity
     * throws instead of returning.
     */
    private static final void onStartCleanClick(JunkCleanFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AccMainActivity activity2 = (AccMainActivity)fragment.getActivity();
        if(activity2 == null) {
            return;
        }
        // Logged before the home fragment is looked up, so it is recorded even when no step opens.
        AdsProvider.getInstance().getTracker().logEventName("junk_cleaning_start");
        CleanMainFragment cleanMainFragment = activity2.getCleanMainFragment();
        if(cleanMainFragment != null) {
            AccActionStepKey.Factory stepKeyFactory = AccActionStepKey.FACTORY;
            // Wraps a ProcessData for FeatureType.JUNK in a step key and lets the home fragment
            // navigate to it.
            cleanMainFragment.openStep(stepKeyFactory.create(new AccBlackStepperWork.ProcessData(FeatureType.JUNK, 1, 1, false, 8, null)));
        }
        // Logged whether or not the step was opened.
        StepperLogKt.logStepperEvent(FeatureType.JUNK, "start", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = TimeStampedRowBinding.inflate(inflater, container, false);
        // Fetched again each time the view is created.
        this.junkController = AdsProvider.getInstance().getAdContext().getJunkController();
        ConstraintLayout constraintLayout = this.requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onStart() {
        super.onStart();
        JunkScanner controller = this.junkController;
        if(controller != null) {
            // The same key is used by removeListener in onStop, so the two must stay in sync.
            controller.addListener("junk", new JunkScanner.JunkInfoListener() {
                // The size labels are updated through the view's message queue.
                @Override
                public void onJunkInfo(JunkScanner.JunkInfo junkInfo) {
                    Intrinsics.checkNotNullParameter(junkInfo, "junkInfo");
                    View view = JunkCleanFragment.getBinding(JunkCleanFragment.this).titleText;
                    JunkCleanFragment fragment = JunkCleanFragment.this;
                    // View.post runs the update later on the thread that owns the view, whatever
                    // thread calls onJunkInfo.
                    view.post(() -> showJunkInfo(fragment, junkInfo));
                }

                private static final void showJunkInfo(JunkCleanFragment fragment, JunkScanner.JunkInfo junkInfo) {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(junkInfo, "$junkInfo");
                    // The posted task can run after the fragment is detached; this check skips
                    // getString and the view writes in that case.
                    if(fragment.getActivity() != null && fragment.isAdded()) {
                        TextView titleText = JunkCleanFragment.getBinding(fragment).titleText;
                        // Each value is followed by a space and the megabytes unit string, so a
                        // cache size of 120 shows as 120 and that unit.
                        titleText.setText(junkInfo.getCacheSize() + " " + fragment.getString(R.string.megabytes_unit));
                        TextView labelText = JunkCleanFragment.getBinding(fragment).labelText;
                        labelText.setText(junkInfo.getSystemSize() + " " + fragment.getString(R.string.megabytes_unit));
                        TextView thirdText = JunkCleanFragment.getBinding(fragment).thirdText;
                        thirdText.setText(junkInfo.getTempSize() + " " + fragment.getString(R.string.megabytes_unit));
                        TextView firstText = JunkCleanFragment.getBinding(fragment).firstText;
                        firstText.setText(junkInfo.getJunkSize() + " " + fragment.getString(R.string.megabytes_unit));
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        JunkScanner controller = this.junkController;
        if(controller != null) {
            // After this no updates arrive until onStart registers again.
            controller.removeListener("junk");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each caption is read from the binding and flattened so that it shows on one line.
        TextView cacheText = this.requireBinding().subtitleText;
        Intrinsics.checkNotNullExpressionValue(cacheText, "cacheText");
        this.flattenText(cacheText);
        TextView systemText = this.requireBinding().valueText;
        Intrinsics.checkNotNullExpressionValue(systemText, "systemText");
        this.flattenText(systemText);
        TextView tempText = this.requireBinding().fourthText;
        Intrinsics.checkNotNullExpressionValue(tempText, "tempText");
        this.flattenText(tempText);
        TextView residualText = this.requireBinding().secondText;
        Intrinsics.checkNotNullExpressionValue(residualText, "residualText");
        this.flattenText(residualText);
        this.requireBinding().startButton.setOnClickListener((v) -> onStartCleanClick(this, v));
    }

    /**
     * Static accessor used by the anonymous listener; it throws like requireBinding when no
     * binding is set.
     */
    public static final TimeStampedRowBinding getBinding(JunkCleanFragment fragment) {
        return fragment.requireBinding();
    }
}
