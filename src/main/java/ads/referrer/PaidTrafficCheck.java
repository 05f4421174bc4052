/*
 * Decides whether an install counts as paid and stores the answer. checkIfPaidTraffic returns at
 * once when the consent object already says paid. Otherwise it fetches the referrer source and
 * then checks whether both the conversion id and the gclid are empty. If either one is present the
 * install is paid. If both are missing, an organic-looking referrer URL makes it unpaid, and any
 * other referrer falls through to the advertising-id check, which can only set paid. Outcomes that
 * set the flag go through updatePaidFlag.
 */
package ads.referrer;

import app.guard.AdsProvider;

import app.support.TrackingConsent;

import analytics.AdvertisingIdRepository;
import analytics.InstallReferrerHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

@SuppressLint("StaticFieldLeak")
public final class PaidTrafficCheck {

    public static final Companion companion = new Companion(null);
    /**
     * Used only to fetch the advertising id in gaidCheck.
     */
    private final Context context;
    /**
     * Its getReferrerSource Completable has to finish before the cnv id and the gclid are read.
     */
    private final InstallReferrerHandler referrerParser;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PaidTrafficCheck(Context context, InstallReferrerHandler referrerParser) {
        this.context = context;
        this.referrerParser = referrerParser;
    }

    // Emits true when both the conversion id and the gclid are empty.
    private static final void checkCnvAndGclid(SingleEmitter singleEmitter) {
        // TextUtils.isEmpty treats a null id the same as an empty one.
        boolean cnvEmpty =
                TextUtils.isEmpty(
                        AdsProvider.getInstance()
                                .getReferrerInfo()
                                .getCnvId());
        Timber.Forest forest = Timber.Forest;
        forest.tag("tag").d("cnv " + cnvEmpty);
        boolean gclidEmpty =
                TextUtils.isEmpty(
                        AdsProvider.getInstance()
                                .getReferrerInfo()
                                .getGclid());
        forest.tag("tag").d("gclid " + gclidEmpty);
        // Example: an empty cnv id with gclid "abc" gives false, and CnvEmptyHandler then marks
        // the install as paid.
        boolean z = cnvEmpty && gclidEmpty;
        forest.tag("tag").d("isnotempty " + z);
        singleEmitter.onSuccess(z);
    }

    public static final boolean access$isOrganicReferrer(PaidTrafficCheck paidTrafficCheck, String str) {
        return paidTrafficCheck.isOrganicReferrer(str);
    }

    public static final Maybe access$gaidCheck(PaidTrafficCheck paidTrafficCheck) {
        return paidTrafficCheck.gaidCheck();
    }

    public static final void access$updatePaidFlag(PaidTrafficCheck paidTrafficCheck, boolean z) {
        paidTrafficCheck.updatePaidFlag(z);
    }

    private final Single<Boolean> createTagCheck() {
        // Single.create reads the referrer info at subscription time, which andThen delays until
        // getReferrerSource has completed.
        Single tagCheck = Single.create(emitter -> checkCnvAndGclid(emitter));
        return tagCheck;
    }

    /**
     * Casts the untyped Function1 result so a handler object can act as an RxJava mapper. The
     * other $lambda helpers do the same.
     */
    private static final MaybeSource gaidCheck$lambda$4(Function1 function, Object obj) {
        return (MaybeSource) function.invoke(obj);
    }

    /**
     * Lookup and check errors are recorded and turned into false, so this Maybe never fails.
     */
    private final Maybe<Boolean> gaidCheck() {
        AdsProvider.getInstance()
                .getLogger()
                .logEventName("gaid_check_start");
        // The id is fetched on subscription. GaidCheck then sends a non-empty id to the network
        // check and turns an empty one into false.
        Single advertisingId = AdvertisingIdRepository.INSTANCE.getAdvertisingId(this.context);
        Function1 gaidHandler = PaidTrafficCheck$GaidCheck.instance;
        Maybe gaidResult = advertisingId.flatMapMaybe(obj -> gaidCheck$lambda$4(gaidHandler, obj));
        Function1 errorHandler = PaidTrafficCheck$ErrorLogHandler.instance;
        Maybe maybeOnErrorReturn = gaidResult.onErrorReturn(obj -> gaidCheck$lambda$5(errorHandler, obj));
        return maybeOnErrorReturn;
    }

    private static final Boolean gaidCheck$lambda$5(Function1 function, Object obj) {
        return (Boolean) function.invoke(obj);
    }

    /**
     * The consent flag is written only when a consent object exists. The flowType property is
     * written either way.
     */
    private final void updatePaidFlag(boolean z) {
        TrackingConsent consent = TrackingConsent.getInstanceOrNull();
        if (consent != null) {
            consent.setPaid(z);
        }
        saveFlowType(z);
    }

    private final void saveFlowType(boolean z) {
        AdsProvider.getInstance()
                .getLogger()
                .setUserProperty("flowType", z ? "b" : "w");
    }

    /**
     * A case-sensitive substring search: "utm_medium=organic" matches, while "utm_medium=cpc" and
     * "Organic" do not.
     */
    private final boolean isOrganicReferrer(String str) {
        return Pattern.compile("organic|google_search")
                .matcher(str)
                .find();
    }

    public final Completable checkIfPaidTraffic() {
        TrackingConsent consent = TrackingConsent.getInstanceOrNull();
        // An earlier paid result is final: only the flowType property is rewritten, and no
        // referrer work runs. A consent object that is unpaid or missing leads to the full check
        // on every call.
        if (consent != null && consent.isPaid()) {
            saveFlowType(true);
            Completable completable = Completable.complete();
            return completable;
        }
        // This event and the consent read above happen when the method is called. The referrer
        // fetch and everything after it run only when the returned Completable is subscribed.
        AdsProvider.getInstance()
                .getLogger()
                .logEventName("check_if_paid_traffic");
        // If the referrer fetch fails, the tag check never runs and the error goes to the
        // subscriber.
        Single withCheck =
                this.referrerParser
                        .getReferrerSource()
                        .andThen(createTagCheck());

        final class CnvEmptyHandler extends Lambda<CompletableSource>
                implements Function1<Boolean, CompletableSource> {

            CnvEmptyHandler() {
                super(1);
            }

            private static final CompletableSource invoke$lambda$1(Function1 function, Object obj) {
                return (CompletableSource) function.invoke(obj);
            }

            private static final CompletableSource invoke$lambda$0(Function1 function, Object obj) {
                return (CompletableSource) function.invoke(obj);
            }

            @Override
            public final CompletableSource invoke(Boolean cnvIdEmpty) {
                Completable result;
                // Here true means both the cnv id and the gclid were empty, not just the cnv id.
                if (cnvIdEmpty) {
                    AdsProvider.getInstance()
                            .getLogger()
                            .logEventName("user_src_cnv_empty");
                    PaidTrafficCheck paidTrafficCheck = PaidTrafficCheck.this;
                    String referrerUrl =
                            AdsProvider.getInstance()
                                    .getReferrerInfo()
                                    .getReferrerUrl();
                    // An organic match decides unpaid without looking up the advertising id.
                    if (PaidTrafficCheck.access$isOrganicReferrer(paidTrafficCheck, referrerUrl)) {
                        AdsProvider.getInstance()
                                .getLogger()
                                .logEventName("rf_organic");
                        TrackingConsent organicConsent = TrackingConsent.getInstanceOrNull();
                        if (organicConsent != null) {
                            organicConsent.setTrafficChecked(true);
                        }
                        PaidTrafficCheck.access$updatePaidFlag(PaidTrafficCheck.this, false);
                        result = Completable.complete();
                    } else {
                        // Non-organic referrers are settled by the advertising id. Only a true
                        // result changes any state.
                        Maybe gaidMaybe = PaidTrafficCheck.access$gaidCheck(PaidTrafficCheck.this);
                        Function1 gaidResultHandler =
                                new PaidTrafficCheck$CnvEmptyHandler$GaidResultHandler(PaidTrafficCheck.this);
                        Completable gaidCompletable =
                                gaidMaybe.flatMapCompletable(obj -> invoke$lambda$0(gaidResultHandler, obj));
                        Function1 errorMapper = PaidTrafficCheck$CnvEmptyHandler$ErrorCompletableMapper.instance;
                        // gaidCheck already turns its own errors into false, so this catches
                        // failures thrown inside GaidResultHandler. They are recorded and still
                        // fail the returned Completable.
                        result = gaidCompletable.onErrorResumeNext(obj -> invoke$lambda$1(errorMapper, obj));
                    }
                } else {
                    AdsProvider.getInstance()
                            .getLogger()
                            .logEventName("user_src_cnv_exists");
                    TrackingConsent existingConsent = TrackingConsent.getInstanceOrNull();
                    if (existingConsent != null) {
                        existingConsent.setTrafficChecked(true);
                    }
                    // A present cnv id or gclid marks the install as paid with no further check.
                    PaidTrafficCheck.access$updatePaidFlag(PaidTrafficCheck.this, true);
                    result = Completable.complete();
                }
                return result;
            }
        }

        Function1 cnvEmptyHandler = new CnvEmptyHandler();
        Completable completableFlatMap =
                withCheck.flatMapCompletable(obj -> checkIfPaidTraffic$lambda$6(cnvEmptyHandler, obj));
        return completableFlatMap;
    }

    private static final CompletableSource checkIfPaidTraffic$lambda$6(Function1 function, Object obj) {
        return (CompletableSource) function.invoke(obj);
    }
}
