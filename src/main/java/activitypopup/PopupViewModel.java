/*
 * Turns the extras of a popup intent into one PopupState.Data value for the screen to observe. The
 * constructor splits the body into a title and a message, resolves an icon and reads the button
 * text. It stores each of these in its own LiveData field, then calls publish, which combines them
 * into the state LiveData exposed by getState.
 */
package activitypopup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

import app.guard.AdsProvider;
import app.guard.TriggerEvent;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.care.master.R;
import app.info.AppInfo;
import app.info.AppInfoRepository;

import popup.PopupState;

import java.util.List;

public final class PopupViewModel extends AndroidViewModel {
    private final MutableLiveData<String> buttonText = new MutableLiveData<>();
    /**
     * Typed Object because loadIcon returns Object; holds a Drawable or null.
     */
    private final MutableLiveData<Object> icon = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<PopupState.Data> state = new MutableLiveData<>();
    private final MutableLiveData<String> title = new MutableLiveData<>();

    public PopupViewModel(Application application, Intent intent) {
        super(application);
        String str2;
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("ACTIVITY_BODY");
        String str4 = "";
        if (stringExtra == null) {
            stringExtra = str4;
        }
        Timber.Forest.tag("TAG").d("body: %s", stringExtra);
        // The body has the form "title;message"
        if (stringExtra.length() > 0) {
            // Limit 0 keeps every piece, but only the first two are used, so "A;B;C" gives title
            // "A" and message "B". A body without a semicolon, such as "A", yields one piece,
            // which leaves the whole body as the title and an empty message.
            List parts = StringsKt.split(stringExtra, new String[]{";"}, false, 0);
            if (parts.size() >= 2) {
                stringExtra = (String) parts.get(0);
                str2 = (String) parts.get(1);
            } else {
                str2 = "";
            }
        } else {
            str2 = "";
            stringExtra = "";
        }
        Timber.Forest.tag("TAG").d("body: %s", str2);
        // When the ACTIVITY_ICON extra is absent, the acc_files drawable id is passed instead.
        Object loadIcon = loadIcon(intent, intent.getIntExtra("ACTIVITY_ICON", R.drawable.acc_files));
        this.icon.setValue(loadIcon);
        this.title.setValue(stringExtra);
        this.message.setValue(str2);
        String stringExtra2 = intent.getStringExtra("ACTIVITY_BUTTON");
        this.buttonText.setValue(stringExtra2 != null ? stringExtra2 : str4);
        // Must run after the four fields are set, because it reads them back; calling it earlier
        // would publish empty values.
        publish();
    }

    /**
     * Builds the state from the current field values, replacing a null title, message or button
     * text with an empty string, while the icon is passed on even when null. LiveData.setValue
     * must be called on the main thread.
     */
    private final void publish() {
        String str;
        MutableLiveData<PopupState.Data> stateData = this.state;
        Object value = this.icon.getValue();
        String value2 = this.title.getValue();
        if (value2 == null) {
            value2 = "";
        }
        String value3 = this.message.getValue();
        if (value3 == null) {
            value3 = "";
        }
        String value4 = this.buttonText.getValue();
        if (value4 == null) {
            str = "";
        } else {
            str = value4;
        }
        stateData.setValue(new PopupState.Data(value, value2, value3, str));
    }

    private final Object loadIcon(Intent intent, int i) {
        Drawable drawable;
        if (intent != null) {
            // For INSTALL or UNINSTALL events, the icon of the named package is looked up through
            // the repository from AdsProvider. A missing package name, a missing app entry or a
            // null icon falls back to acc_files.
            if (Intrinsics.areEqual(intent.getStringExtra("DEVICE_EVENT"), TriggerEvent.INSTALL.name()) || Intrinsics.areEqual(intent.getStringExtra("DEVICE_EVENT"), TriggerEvent.UNINSTALL.name())) {
                String stringExtra = intent.getStringExtra("PACKAGE_NAME");
                AppInfoRepository value = AdsProvider.getInstance().getValue();
                if (stringExtra != null) {
                    AppInfo appInfo = value.getAppInfo(stringExtra);
                    if (appInfo != null) {
                        drawable = appInfo.icon;
                    } else {
                        drawable = null;
                    }
                } else {
                    drawable = null;
                }
                if (drawable == null) {
                    drawable = ContextCompat.getDrawable(getApplication(), R.drawable.acc_files);
                }
                return drawable;
            } else if (i != 0) {
                Drawable drawable2 = ContextCompat.getDrawable(getApplication(), i);
                Intrinsics.checkNotNull(drawable2);
                return drawable2;
            } else {
                Drawable drawable3 = ContextCompat.getDrawable(getApplication(), R.drawable.acc_files);
                Intrinsics.checkNotNull(drawable3);
                return drawable3;
            }
        } else {
            return null;
        }
    }

    public final LiveData<PopupState.Data> getState() {
        return this.state;
    }
}
