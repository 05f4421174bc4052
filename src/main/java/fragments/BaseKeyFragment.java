package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.care.master.acc_activities.AccMainActivity;

import com.bytedance.frameworks.encryptor.R;

/**
 * Base for fragments shown by key; each subclass must say how it animates in via
 * createTransitionOptions.
 */
public abstract class BaseKeyFragment extends Fragment {

    /**
     * Returns null when detached or when hosted by another activity type, so callers must check
     * the result.
     */
    public final AccMainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AccMainActivity) {
            return (AccMainActivity) activity;
        }
        return null;
    }

    public int getTitleResId() {
        return R.string.app_name;
    }

    public abstract TransitionOptions createTransitionOptions();

}
