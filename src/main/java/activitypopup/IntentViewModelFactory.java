/*
 * Supplies a ViewModelProvider with PopupViewModel instances built from the application and the
 * intent given at construction, so the popup's data comes from the intent that opened it.
 */
package activitypopup;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class IntentViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final Application application;
    private final Intent intent;

    public IntentViewModelFactory(Application application, Intent intent) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.application = application;
        this.intent = intent;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes when the requested class is PopupViewModel or one of its supertypes, such as
        // ViewModel; any other class is rejected.
        if (!modelClass.isAssignableFrom(PopupViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new PopupViewModel(this.application, this.intent);
    }
}
