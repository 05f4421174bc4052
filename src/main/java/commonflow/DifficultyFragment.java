/*
 * Abstract fragment that turns taps into a difficulty choice and opens it through the openGame
 * hook, which subclasses override. A tap is debounced and stored in a static pending field, then
 * passed to startGame. startGame opens the game only when the battery saver manager is null or may
 * write settings; otherwise it requests that permission and leaves the choice pending. onResume
 * retries the pending choice, and onViewCreated fetches the manager and wires the click listeners.
 */
package commonflow;

import app.care.master.R;
import app.ui.binding.ProgressRowBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.care.master.acc_activities.AccMainActivity;

import app.cooling.BatterySaverManager;

import app.notification.PushManager;

import app.guard.AdsProvider;

public abstract class DifficultyFragment extends Fragment implements View.OnClickListener {
    public static final Companion companion = new Companion();
    // Pending choice, retried in onResume once the manager allows it.
    private static String selectedDifficulty;
    /**
     * Must be set through setBinding before onViewCreated runs, or no click listeners are
     * attached.
     */
    private ProgressRowBinding binding;
    private BatterySaverManager batterySaverManager;
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click always
     * passes the debounce.
     */
    private long lastClickTime;

    /**
     * Hook run at the end of onViewCreated, after the manager is fetched and the listeners are
     * set.
     */
    public void onViewReady() {
    }

    public final ProgressRowBinding getBinding() {
        return this.binding;
    }

    public final BatterySaverManager getBatterySaverManager() {
        return this.batterySaverManager;
    }

    public final void setBinding(ProgressRowBinding progressRowBinding) {
        this.binding = progressRowBinding;
    }

    // Overridden by subclasses to open the chosen difficulty.
    public void openGame(AccMainActivity activity, String difficulty) {
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        // Clicks at 5000 ms then 5600 ms: the second is ignored because 600 < 1000, and it does
        // not move lastClickTime, so a click at 6000 is accepted.
        if (System.currentTimeMillis() - this.lastClickTime >= 1000) {
            this.lastClickTime = System.currentTimeMillis();
            // Runs for every accepted click, even one whose view id matches no case below.
            PushManager.helper.markUserAction(true);
            switch (view.getId()) {
                case R.id.extreme_mode_layout:
                    // Stored before startGame so the choice survives a permission request and
                    // onResume can retry it.
                    selectedDifficulty = "extreme";
                    startGame("extreme");
                    return;
                case R.id.normal_mode_layout:
                    selectedDifficulty = "normal";
                    startGame("normal");
                    return;
                case R.id.ultra_mode_layout:
                    selectedDifficulty = "ultra";
                    startGame("ultra");
                    return;
                // Other ids do nothing, but the click time has already been stamped.
                default:
                    return;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        BatterySaverManager batterySaverManager = this.batterySaverManager;
        // The retry needs a saver that may write settings. It then passes through startGame, which
        // also needs an attached activity.
        if (batterySaverManager != null && batterySaverManager.canWriteSettings()) {
            String difficulty = selectedDifficulty;
            if (difficulty != null) {
                startGame(difficulty);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AdsProvider tracker = AdsProvider.getInstance();
        // Fetched only here, so before onViewCreated the manager is null, and startGame treats
        // that as allowed.
        this.batterySaverManager = tracker.getStartupTasks().getBatterySaverManager();
        ProgressRowBinding progressRowBinding = this.binding;
        // Each layout is null-checked on its own, so a missing one does not stop the others from
        // being wired.
        if (progressRowBinding != null) {
            View view2 = progressRowBinding.contentLayout;
            if (view2 != null) {
                view2.setOnClickListener(this);
            }
        }
        ProgressRowBinding progressRowBinding2 = this.binding;
        if (progressRowBinding2 != null) {
            View view3 = progressRowBinding2.headerLayout;
            if (view3 != null) {
                view3.setOnClickListener(this);
            }
        }
        ProgressRowBinding progressRowBinding3 = this.binding;
        if (progressRowBinding3 != null) {
            View view4 = progressRowBinding3.footerLayout;
            if (view4 != null) {
                view4.setOnClickListener(this);
            }
        }
        onViewReady();
    }

    /**
     * With no attached activity nothing happens and the pending choice is kept.
     */
    private final void startGame(String difficulty) {
        AccMainActivity accMainActivity = (AccMainActivity) getActivity();
        if (accMainActivity != null) {
            BatterySaverManager batterySaverManager = this.batterySaverManager;
            // A null saver counts as allowed. The pending choice is cleared before opening so
            // onResume does not open it again.
            if (batterySaverManager == null || batterySaverManager.canWriteSettings()) {
                selectedDifficulty = null;
                openGame(accMainActivity, difficulty);
                return;
            }
            BatterySaverManager batterySaverManager2 = this.batterySaverManager;
            if (batterySaverManager2 != null) {
                // The choice stays in selectedDifficulty, so it is opened from onResume once
                // canWriteSettings reports true.
                batterySaverManager2.requestWriteSettingsPermission(accMainActivity);
            }
        }
    }
}
