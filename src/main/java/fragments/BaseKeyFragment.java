/*
 * Base for screen fragments that reach their host AccMainActivity to refresh the toolbar title or
 * to open another AccBaseKey through its navigator. Each helper resolves the host first and does
 * nothing when the fragment is detached or hosted elsewhere. Subclasses must supply transition
 * options and may override the title.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_navigation.AccBaseKey;

import com.bytedance.frameworks.encryptor.R;

public abstract class BaseKeyFragment extends Fragment {

    /**
     * Returns null when the fragment is detached or its activity is not an AccMainActivity, so
     * every caller must check for null.
     */
    public final AccMainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AccMainActivity) {
            return (AccMainActivity) activity;
        }
        return null;
    }

    /**
     * The default title is the app name; override this to give a screen its own title.
     */
    public int getTitleResId() {
        return R.string.app_name;
    }

    public abstract TransitionOptions createTransitionOptions();

    /**
     * Shows getTitleResId() again in the host's toolbar, e.g. after it changed.
     */
    public final void refreshTitle() {
        AccMainActivity activity = getMainActivity();
        if (activity != null) {
            activity.updateToolbar();
        }
    }

    /**
     * Opens key through the host's navigator; does nothing when detached.
     */
    public final void navigate(AccBaseKey key) {
        AccMainActivity activity = getMainActivity();
        Navigator navigator = activity != null ? activity.getNavigator() : null;
        if (navigator != null) {
            navigator.navigate(key);
        }
    }

}
