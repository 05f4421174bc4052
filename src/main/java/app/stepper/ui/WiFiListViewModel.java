/*
 * Keeps the current Wi-Fi network list in LiveData, so observers receive each new list.
 * setWiFiList replaces the list, clearWiFiList sets it to null when it holds entries, and
 * onCleared clears it when the view model is destroyed.
 */
package app.stepper.ui;

import kotlin.jvm.internal.Intrinsics;

import wifi.WifiListItem;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collection;
import java.util.List;

public final class WiFiListViewModel extends ViewModel {

    private final MutableLiveData<List<WifiListItem>> wiFiListData;

    public WiFiListViewModel() {
        wiFiListData = new MutableLiveData<>();
    }


    public final void setWiFiList(List<WifiListItem> wiFiList) {
        Intrinsics.checkNotNullParameter(wiFiList, "wiFiList");
        // LiveData's setValue must be called on the main thread.
        wiFiListData.setValue(wiFiList);
    }

    public final void clearWiFiList() {
        final Collection<WifiListItem> collection = (Collection<WifiListItem>) this.getWiFiList().getValue();
        // A null or empty list is left as it is, so observers get no update in that case.
        if (collection != null && !collection.isEmpty()) {
            wiFiListData.setValue((List<WifiListItem>) null);
        }
    }

    public final LiveData<List<WifiListItem>> getWiFiList() {
        return (LiveData<List<WifiListItem>>) this.wiFiListData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.clearWiFiList();
    }
}
