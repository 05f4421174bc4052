/*
 * Holds the current breach list as LiveData that screens observe. Callers push a new list with
 * setBreachData, which uses setValue and so must run on the main thread, and the list is reset to
 * null when the view model is cleared.
 */
package app.solvalor;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanbelix.features.solvalor.Breach;

import java.util.Collection;
import java.util.List;

public final class LeaksViewModel extends ViewModel {
    private final MutableLiveData<List<Breach>> breachData = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        clearBreaches();
    }

    public final LiveData<List<Breach>> getBreachData() {
        return this.breachData;
    }

    public final void setBreachData(List<Breach> breaches) {
        Intrinsics.checkNotNullParameter(breaches, "breaches");
        this.breachData.setValue(breaches);
    }

    private final void clearBreaches() {
        Collection collection = (Collection) getBreachData().getValue();
        // Only a non-empty list is reset to null; a value that is already null or empty is left
        // unchanged and no update is sent.
        if (collection != null && !collection.isEmpty()) {
            this.breachData.setValue(null);
        }
    }
}
