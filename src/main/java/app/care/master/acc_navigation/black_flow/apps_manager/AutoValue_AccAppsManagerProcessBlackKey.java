/*
 * Parcelable form of the action key. writeToParcel stores its ProcessData as one value, and the
 * Parcel constructor reads it back with this class's loader and passes it through the parent
 * constructor's null check.
 */
package app.care.master.acc_navigation.black_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerWorkBlack;

final class AutoValue_AccAppsManagerProcessBlackKey extends $AutoValue_AccAppsManagerProcessBlackKey {
    public static final Parcelable.Creator<AutoValue_AccAppsManagerProcessBlackKey> CREATOR = new Parcelable.Creator<AutoValue_AccAppsManagerProcessBlackKey>() {
        @Override
        public AutoValue_AccAppsManagerProcessBlackKey[] newArray(int size) {
            return new AutoValue_AccAppsManagerProcessBlackKey[size];
        }

        @Override
        public AutoValue_AccAppsManagerProcessBlackKey createFromParcel(Parcel in) {
            return new AutoValue_AccAppsManagerProcessBlackKey(in);
        }
    };
    /**
     * readValue needs a class loader to rebuild ProcessData; this class's own loader can see app
     * classes.
     */
    private static final ClassLoader CLASS_LOADER = AutoValue_AccAppsManagerProcessBlackKey.class.getClassLoader();

    public AutoValue_AccAppsManagerProcessBlackKey(AccAppsManagerWorkBlack.ProcessData data) {
        super(data);
    }

    private AutoValue_AccAppsManagerProcessBlackKey(Parcel in) {
        // Reads the one value writeToParcel wrote; a null read makes the parent constructor throw
        // NullPointerException.
        this((AccAppsManagerWorkBlack.ProcessData) in.readValue(CLASS_LOADER));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue only accepts types Parcel knows how to write, so ProcessData must be one of
        // them or this throws.
        dest.writeValue(getData());
    }
}
