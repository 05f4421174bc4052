/*
 * Turns a simple-stack StateChange into a single fragment transaction. Fragments are found by each
 * key's describeKey() tag: those whose keys left the stack are removed, kept ones are hidden, and
 * only the top new key's fragment is shown or created in the container. The direction picks the
 * enter and exit animations, and the transaction is committed allowing state loss. The optional
 * listener is then told which fragment was touched last.
 */
package fragments;

import app.care.master.R;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.care.master.acc_navigation.AccBaseKey;

import com.zhuinden.simplestack.StateChange;

import java.util.List;

public final class FragmentStateChanger {

    private final FragmentManager fragmentManager;
    /**
     * View id of the container that new fragments are added to or replaced in.
     */
    private final int containerId;
    /**
     * May be null, in which case no callback is made.
     */
    private final FragmentStateChanger.FragmentChangeListener listener;

    public FragmentStateChanger(FragmentManager fragmentManager, int containerId, FragmentStateChanger.FragmentChangeListener listener) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.listener = listener;
    }

    public final void applyStateChange(StateChange stateChange) {
        Intrinsics.checkNotNullParameter(stateChange, "stateChange");
        // The transaction is kept off the FragmentManager back stack, so popping that stack never
        // undoes a state change.
        FragmentTransaction ft = this.fragmentManager.beginTransaction().disallowAddToBackStack();
        Intrinsics.checkNotNullExpressionValue(ft, "disallowAddToBackStack(...)");
        // Direction 1 navigates forward, -1 navigates back.
        if (stateChange.getDirection() == 1) {
            // The same pair also serves as the pop animations; any direction other than 1 or -1
            // keeps the default animations.
            ft.setCustomAnimations(R.anim.screen_forward_enter, R.anim.screen_forward_exit, R.anim.screen_forward_enter, R.anim.screen_forward_exit);
        } else if (stateChange.getDirection() == -1) {
            ft.setCustomAnimations(R.anim.screen_back_enter, R.anim.screen_back_exit, R.anim.screen_back_enter, R.anim.screen_back_exit);
        }

        // Both loops reuse this variable, so it ends up holding whatever the final iteration
        // assigned, normally the last new key's fragment. That value goes to the listener and may
        // be null.
        Fragment fragment = null;
        List previousKeys = stateChange.getPreviousKeys();
        Intrinsics.checkNotNullExpressionValue(previousKeys, "getPreviousKeys(...)");
        List newKeys = stateChange.getNewKeys();
        Intrinsics.checkNotNullExpressionValue(newKeys, "getNewKeys(...)");

        // First pass over the old stack: a fragment whose key is absent from newKeys, compared
        // with equals, is removed; one that stays is hidden.
        for (AccBaseKey key : (List<AccBaseKey>) previousKeys) {
            fragment = this.fragmentManager.findFragmentByTag(key.describeKey());
            if (fragment != null) {
                if (!newKeys.contains(key)) {
                    ft.remove(fragment);
                } else if (!fragment.isHidden()) {
                    ft.hide(fragment);
                }
            }
        }

        for (AccBaseKey newKey : (List<AccBaseKey>) newKeys) {
            fragment = this.fragmentManager.findFragmentByTag(newKey.describeKey());
            // Only the top key gets a visible fragment, and no fragment is created for any other
            // key. For example, going from A,B to A,B,C hides A and B in the first pass and adds
            // C.
            if (Intrinsics.areEqual(newKey, stateChange.topNewKey())) {
                if (fragment != null) {
                    // A fragment still being removed by an earlier transaction is not shown again;
                    // a fresh instance from toFragment() takes its tag instead.
                    if (fragment.isRemoving()) {
                        fragment = newKey.toFragment();
                        ft.replace(this.containerId, fragment, newKey.describeKey());
                    } else {
                        ft.show(fragment);
                    }
                } else {
                    fragment = newKey.toFragment();
                    ft.add(this.containerId, fragment, newKey.describeKey());
                }
            } else if (fragment != null && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }

        // Commits even after the activity has saved its state, instead of throwing; a change made
        // then may be missing if the activity is recreated.
        ft.commitAllowingStateLoss();
        FragmentStateChanger.FragmentChangeListener listener = this.listener;
        if (listener != null) {
            // The commit is asynchronous, so the transaction may not have executed yet when this
            // callback runs.
            listener.onFragmentChanged(fragment);
        }

    }

    public interface FragmentChangeListener {
        void onFragmentChanged(Fragment fragment);
    }
}
