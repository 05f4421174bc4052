/*
 * Supplies ViewModelProvider with an AdViewModel that is wired to the AdsManager given to this
 * factory.
 */
package app.ads.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdsManager;

public final class AdViewModelFactory implements ViewModelProvider.Factory {
    private final AdsManager adManager;

    public AdViewModelFactory(AdsManager adManager) {
        Intrinsics.checkNotNullParameter(adManager, "adManager");
        this.adManager = adManager;
    }

    @SuppressWarnings("unchecked")
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Requesting ViewModel.class also passes, since it is a supertype, and still yields an
        // AdViewModel; any other subclass throws.
        if (!cls.isAssignableFrom(AdViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
        }
        // Each call creates a new instance, and every instance shares the one manager.
        return (T) new AdViewModel(this.adManager);
    }
}
