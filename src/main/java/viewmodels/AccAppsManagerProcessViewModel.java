package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-wide state of the white apps manager: the package the last action handled (the apps
 * list marks it done) and how many action screens ran (every other one shows an ad).
 */
public final class AccAppsManagerProcessViewModel extends ViewModel {

    private final MutableLiveData<String> packageName = new MutableLiveData<>();

    /**
     * Starts at 0 rather than null, so readers can count from it before the first setCounter.
     */
    private final MutableLiveData<Integer> counter = new MutableLiveData<>(0);

    public LiveData<String> getPackageName() {
        return packageName;
    }

    public void setPackageName(String name) {
        // setValue must run on the main thread.
        packageName.setValue(name);
    }

    public LiveData<Integer> getCounter() {
        return counter;
    }

    public void setCounter(int value) {
        counter.setValue(value);
    }
}
