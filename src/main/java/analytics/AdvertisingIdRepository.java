/*
 * Looks up the device advertising ID from Google Play services and exposes it as an RxJava Single
 * through the single INSTANCE.
 */
package analytics;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdRepository {
    public static final AdvertisingIdRepository INSTANCE = new AdvertisingIdRepository();

    private static final String fetchAdvertisingId(Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        return AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext()).getId();
    }

    private AdvertisingIdRepository() {
    }

    public final Single<String> getAdvertisingId(Context context) {
        // fromCallable defers the blocking lookup until subscription and runs it on the IO
        // scheduler; the ID, or any Play services or IO exception, is delivered on the Android
        // main thread.
        Single<String> observeOn = Single.fromCallable(() -> fetchAdvertisingId(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return observeOn;
    }
}
