/*
 * Acts on the boolean from the advertising-id check inside the paid-traffic flow. On true it logs
 * an event, marks traffic as checked on the consent object when one exists, and sets the paid flag
 * through the owning PaidTrafficCheck. On false it does nothing and completes.
 */
package ads.referrer;

import app.guard.AdsProvider;

import app.support.TrackingConsent;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PaidTrafficCheck$CnvEmptyHandler$GaidResultHandler extends Lambda<CompletableSource>
        implements Function1<Boolean, CompletableSource> {

    final PaidTrafficCheck paidTrafficCheck;

    PaidTrafficCheck$CnvEmptyHandler$GaidResultHandler(PaidTrafficCheck paidTrafficCheck) {
        super(1);
        this.paidTrafficCheck = paidTrafficCheck;
    }

    @Override
    public final CompletableSource invoke(Boolean isGaid) {
        Completable completable;
        if (isGaid) {
            AdsProvider.getInstance()
                    .getLogger()
                    .logEventName("rf_gaid_black");
            TrackingConsent consent = TrackingConsent.getInstanceOrNull();
            if (consent != null) {
                consent.setTrafficChecked(true);
            }
            // updatePaidFlag is private, so it is reached through the static access$ bridge on the
            // instance passed to the constructor.
            PaidTrafficCheck.access$updatePaidFlag(paidTrafficCheck, true);
            completable = Completable.complete();
        } else {
            // False writes neither the checked mark nor the paid flag, so the stored paid value
            // and the flowType property keep whatever they held before.
            completable = Completable.complete();
        }
        return completable;
    }
}
