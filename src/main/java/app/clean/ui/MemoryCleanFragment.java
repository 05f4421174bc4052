/*
 * Shows used memory in megabytes, used memory as a percentage of the total, and total memory in
 * gigabytes or megabytes, then starts the memory-cleaning step flow when the clean button is
 * tapped. The BoostManager is fetched in onCreateView and read in onViewCreated, so that order is
 * required. onDestroy drops that reference. The tap handler logs an event and navigates through
 * the host activity's navigator.
 */
package app.clean.ui;

import app.care.master.R;
import app.ui.binding.MemoryCleanBinding;

import kotlin.jvm.internal.Intrinsics;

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
import app.care.master.acc_navigation.black_flow.stepper.AccActionStepKey;

import fragments.Navigator;

import app.guard.AdsProvider;

import app.cooling.BoostManager;
import app.cooling.FeatureType;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class MemoryCleanFragment extends Fragment {
    private MemoryCleanBinding binding;
    private BoostManager boostManager;

    /**
     * Guards a zero total, which would otherwise throw on long division; the product is taken in
     * long before the cast.
     */
    private final int percent(long current, long max) {
        if (max == 0) {
            return 0;
        }
        // Truncates toward zero: 1536 used of 4096 gives 153600 / 4096 = 37, not 38.
        return (int) ((current * 100) / max);
    }

    /**
     * Throws NullPointerException if called before onCreateView has set the binding.
     */
    private final MemoryCleanBinding getBinding() {
        MemoryCleanBinding memoryCleanBinding = this.binding;
        Intrinsics.checkNotNull(memoryCleanBinding);
        return memoryCleanBinding;
    }

    /**
     * Returns null when the fragment is not attached, and the cast fails if the host is another
     * activity type.
     */
    private final AccMainActivity getMainActivity() {
        return (AccMainActivity) getActivity();
    }

    /**
     * Does nothing beyond logging when the fragment has no host activity or the activity has no
     * navigator.
     */
    private static final void onCleanClicked(MemoryCleanFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        AdsProvider.getInstance().getLogger().logEventName("memory_cleaning_start");

        AccMainActivity mainActivity = this$0.getMainActivity();
        if (mainActivity != null) {
            Navigator stepper = mainActivity.getNavigator();
            if (stepper != null) {
                stepper.navigate(AccActionStepKey.FACTORY.create(new AccBlackStepperWork.ProcessData(FeatureType.MEMORY, 1, 1, false, 8, null)));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = MemoryCleanBinding.inflate(inflater, container, false);
        // onViewCreated asserts this is non-null, so a null manager from the services fails there.
        this.boostManager = AdsProvider.getInstance().getServices().getBoostManager();
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.boostManager != null) {
            // Dropped on destroy; a new view fetches it again in onCreateView.
            this.boostManager = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BoostManager boostManager = this.boostManager;
        Intrinsics.checkNotNull(boostManager);
        BoostManager boostManager2 = this.boostManager;
        Intrinsics.checkNotNull(boostManager2);
        int percent = percent(boostManager.getUsedMemoryMb(), boostManager2.getTotalMemoryMb());
        TextView textView = getBinding().usedText;
        StringBuilder sb = new StringBuilder();
        BoostManager boostManager3 = this.boostManager;
        Intrinsics.checkNotNull(boostManager3);
        sb.append(boostManager3.getUsedMemoryMb());
        sb.append(" ");
        sb.append(getString(R.string.megabytes_unit));
        textView.setText(sb.toString());
        TextView textView2 = getBinding().percentText;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(percent);
        sb2.append(getString(R.string.percent_suffix));
        textView2.setText(sb2.toString());
        BoostManager boostManager4 = this.boostManager;
        Long totalMemory = boostManager4 != null ? Long.valueOf(boostManager4.getTotalMemoryMb()) : null;
        Intrinsics.checkNotNull(totalMemory);
        // Strictly above 1000 MB switches to gigabytes, so exactly 1000 stays in megabytes.
        if (totalMemory.longValue() > 1000) {
            BoostManager boostManager5 = this.boostManager;
            Intrinsics.checkNotNull(boostManager5);
            // Divides by 1000, not 1024: 3800 MB gives 3.8 and is shown as "3.8" by the "##.0"
            // pattern.
            double totalMemoryMb = (double) boostManager5.getTotalMemoryMb() / 1000;
            NumberFormat format = new DecimalFormat("##.0");
            TextView textView3 = getBinding().totalText;
            textView3.setText(format.format(totalMemoryMb) + getString(R.string.gigabytes_suffix));
        } else {
            TextView textView4 = getBinding().totalText;
            StringBuilder sb3 = new StringBuilder();
            BoostManager boostManager6 = this.boostManager;
            Intrinsics.checkNotNull(boostManager6);
            sb3.append(boostManager6.getTotalMemoryMb());
            sb3.append(getString(R.string.megabytes_unit));
            textView4.setText(sb3.toString());
        }
        // The listener holds the fragment, and the handler re-reads the host activity at tap time.
        getBinding().cleanButton.setOnClickListener(view2 -> {
            onCleanClicked(MemoryCleanFragment.this, view2);
        });
    }
}
