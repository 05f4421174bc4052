package app.billing;

import HWiNnRnyBd2zJGN.SmQaNUhiKIajxYmReJbwFD;
import HWiNnRnyBd2zJGN.ZvKgQqJV14i8LUtVU1;
import HWiNnRnyBd2zJGN.cPuQv4V4wcySDv4OgDyrAmoe7rP;

import analytics.EventDispatcher;
import analytics.SourceStorage;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.network.PaymentClient;

import cMJ3BlkTSNCXe.zBFe3bQgTzI;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanbelix.sdk.R;

import AdsProvider.AdContext;
import AdsProvider.ReferrerHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BillingManager implements ReferrerHandler  {

    private final Activity activity;
    private final SubscriptionStore subscriptionStore;
    private final PurchaseStore purchaseStore;
    private final PaymentClient paymentClient;
    private final SourceStorage productConfig;
    private final EventDispatcher logger;
    private final BillingClient billingClient;

    private final Map<String, com.android.billingclient.api.ProductDetails> productDetailsMap = new HashMap<>();
    private final HashMap<String, String> offerTokenMap = new HashMap<>();
    private final Set<StateListener> listeners = new HashSet<>();
    private final cMJ3BlkTSNCXe.nvKRQeDuB1N9 acknowledgeListener = result -> logAcknowledgeResult(result);

    @Nullable
    private mB6pizpZOOiteeE0FdwQZtPitNqn.nvKRQeDuB1N9 productQueryDisposable;
    @Nullable
    private mB6pizpZOOiteeE0FdwQZtPitNqn.nvKRQeDuB1N9 connectionDisposable;

    private int connectRetryCount = 0;
    private int queryRetryCount = 0;
    private boolean billingReady;
    private boolean purchasesLoaded;
    private OfferTokensListener offerTokensListener = null;

    private static final ArrayList<QueryProductDetailsParams.Product> subscriptionProducts = new ArrayList<>();

    static {
        subscriptionProducts.add(QueryProductDetailsParams.Product.newBuilder()
                .JDiGA2reQAxWoHZzIo("weekly")
                .E8xLtGDs7fM("subs")
                .build());
        subscriptionProducts.add(QueryProductDetailsParams.Product.newBuilder()
                .JDiGA2reQAxWoHZzIo("yearly")
                .E8xLtGDs7fM("subs")
                .build());
        subscriptionProducts.add(QueryProductDetailsParams.Product.newBuilder()
                .JDiGA2reQAxWoHZzIo("one_time_offer")
                .E8xLtGDs7fM("subs")
                .build());
    }

    public BillingManager(Activity activity, PaymentClient paymentClient, SourceStorage productConfig, EventDispatcher logger) {
        this.activity = activity;
        this.paymentClient = paymentClient;
        this.productConfig = productConfig;
        this.logger = logger;
        this.subscriptionStore = new SubscriptionStore(activity);
        this.purchaseStore = new PurchaseStore(subscriptionStore);
        this.billingClient = BillingClient.newBuilder(activity)
                .JDiGA2reQAxWoHZzIo()
                .setListener((result, list) -> onPurchasesUpdated(result, list))
                .build();
    }

    // ================================================================
    //  Public Interface
    // ================================================================

    @Override
    public void start() {
        startConnection();
    }

    /**
     * Disposes both chains before ending the client connection, so no retry fires on a closed
     * client.
     */
    public void release() {
        if (connectionDisposable != null) {
            connectionDisposable.NTGWmEVw13ZOPUqVFq6hORbz0l5Z();
            connectionDisposable = null;
        }
        if (productQueryDisposable != null) {
            productQueryDisposable.NTGWmEVw13ZOPUqVFq6hORbz0l5Z();
            productQueryDisposable = null;
        }
        endConnection();
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public boolean isBillingReady() {
        log(String.valueOf(subscriptionStore.isSubscribed()));
        return subscriptionStore.isSubscribed();
    }

    public boolean isSubscriptionSupported() {
        return billingClient.isFeatureSupported("subscriptions").getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void setOfferTokensListener(OfferTokensListener listener) {
        this.offerTokensListener = listener;
        // A listener set after the first product load gets the current map right away; one set
        // earlier waits for onProductDetailsLoaded.
        if (listener != null && purchasesLoaded) {
            listener.onOfferTokens(offerTokenMap);
        }
    }

    public void launchPurchaseFlow(String productId) {
        // billingReady is set only by BillingConnectionListener. Until the connection succeeds,
        // every purchase attempt is refused with a toast.
        if (billingClient == null || !billingReady) {
            Toast.makeText(activity, activity.getString(R.string.billing_error_message), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("billing_is_not_initialized"));
            log("billing_is_not_initialized");
            return;
        }

        if (productDetailsMap.isEmpty() || productDetailsMap.get(productId) == null) {
            Toast.makeText(activity, activity.getString(R.string.billing_error_message), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("billing_product_null"));
            log("billing product is null");
            return;
        }

        com.android.billingclient.api.ProductDetails productDetails = productDetailsMap.get(productId);
        // The first subscription offer is always used. A product without offers makes
        // requireNonNull throw here.
        String offerToken = Objects.requireNonNull(Objects.requireNonNull(productDetails).getSubscriptionOfferDetails()).get(0).kSnXuQa03wLtCOYKnMC();

        List<com.android.billingclient.api.BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(Objects.requireNonNull(productDetailsMap.get(productId)))
                .setOfferToken(offerToken)
                .build());
        com.android.billingclient.api.BillingFlowParams billingFlowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    public void fetchFirstSku(SkuListener listener) {
        queryPurchasesWith(list -> deliverFirstSku(listener, list));
    }

    // ================================================================
    //  Connection Chain
    // ================================================================

    private void startConnection() {
        // A connection chain already in flight is reused rather than started twice. The field is
        // cleared in onConnectionReady and release().
        if (connectionDisposable != null) return;
        log("BillingManager connection started");
        connectionDisposable = HWiNnRnyBd2zJGN.XNRFw0UcGAnp.zoVgCFpg3V(emitter -> onConnected(emitter))
                .it6xQwlTMu(errors -> retryConnection(errors))
                .ciRHUPtZBCq(tvRXylmYj0DNXJC1DyKp.XNRFw0UcGAnp.JDiGA2reQAxWoHZzIo())
                .BkR8KGglkeEIgQMP(Bw55pd9nI0FjnJR2KbbnDVqukWzG.XNRFw0UcGAnp.kSnXuQa03wLtCOYKnMC())
                .huaOT6ts9RBENtUyXN(
                        () -> onConnectionReady(),
                        e -> onConnectionFailed(e)
                );
    }

    private void onConnected(HWiNnRnyBd2zJGN.nvKRQeDuB1N9 emitter) throws Exception {
        billingClient.startConnection(new BillingConnectionListener(this, emitter));
    }

    /**
     * Runs once the listener reports success. Clearing the handle first lets a later start()
     * reconnect. Product details and purchases are then fetched in parallel.
     */
    private void onConnectionReady() throws Exception {
        connectionDisposable = null;
        queryProductDetails();
        queryPurchases();
    }

    private void onConnectionFailed(Throwable e) throws Exception {
        log("BillingManager connection failed completely");
    }

    static void setConnectRetryCount(BillingManager billingManager, int connectRetryCount) {
        billingManager.connectRetryCount = connectRetryCount;
    }

    private SNbDovJVjl4RLWQqKy.XNRFw0UcGAnp retryConnection(cPuQv4V4wcySDv4OgDyrAmoe7rP errors) throws Exception {
        return errors.BkR8KGglkeEIgQMP((yGT7XxaCmk.XKfF5EvNgQoCVpcg<Throwable, SNbDovJVjl4RLWQqKy.XNRFw0UcGAnp>) this::handleConnectError);
    }

    private SNbDovJVjl4RLWQqKy.XNRFw0UcGAnp handleConnectError(Throwable e) throws Exception {
        if (e instanceof IllegalStateException && Objects.equals(e.getMessage(), "retry")) {
            // Only errors carrying the message "retry" are retried; the counter is bumped before
            // use, so waits grow as 3, 9, 27 seconds and so on, with no upper bound shown here.
            // Any other error ends the chain and reaches onConnectionFailed.
            return cPuQv4V4wcySDv4OgDyrAmoe7rP.HMMh9Xy3i1u23Kk((long) (1 * StrictMath.pow(3, ++connectRetryCount)), TimeUnit.SECONDS);
        }
        // Re-emitting a non-retry error stops resubscription and ends the connection chain.
        return cPuQv4V4wcySDv4OgDyrAmoe7rP.M2KYloKeoh3QWVtvs(e);
    }

    // ================================================================
    //  Product Query Chain
    // ================================================================

    private void queryProductDetails() {
        log("BillingManager querying Product details started");
        // Guards against overlapping queries. The handle is cleared again only in
        // onProductDetailsLoaded and release(), not after a final failure.
        if (productQueryDisposable != null) return;
        productQueryDisposable = ZvKgQqJV14i8LUtVU1.E8xLtGDs7fM(this::startQueryProducts)
                .BkR8KGglkeEIgQMP(this::retryQueryProducts)
                .huaOT6ts9RBENtUyXN(tvRXylmYj0DNXJC1DyKp.XNRFw0UcGAnp.JDiGA2reQAxWoHZzIo())
                .VR4J8lT7T5UrFy2P3UCL(Bw55pd9nI0FjnJR2KbbnDVqukWzG.XNRFw0UcGAnp.kSnXuQa03wLtCOYKnMC())
                .n72271Ma0TDvI0vm95QbraWG(
                        list -> onProductDetailsLoaded(list),
                        e -> onProductQueryFailed(e)
                );
    }

    private void startQueryProducts(SmQaNUhiKIajxYmReJbwFD emitter) throws Exception {
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        paramsBuilder.setProductList(subscriptionProducts);
        billingClient.queryProductDetailsAsync(paramsBuilder.build(),
                (result, list) -> onProductDetailsResponse(emitter, result, list));
    }

    private void onProductDetailsResponse(SmQaNUhiKIajxYmReJbwFD emitter, com.android.billingclient.api.BillingResult result, List list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            log("BillingManager querying Product details success");
            queryRetryCount = 0;
            // The emitter may already be disposed by release(); signalling it then is skipped.
            if (!emitter.kSnXuQa03wLtCOYKnMC()) emitter.onSuccess(list);
        } else {
            log("BillingManager querying Product details failed");
            logger.logEventName("query products failed: " + result.getResponseCode());
            // The message "retry" is what handleQueryProductsError matches on to schedule another
            // attempt.
            if (!emitter.kSnXuQa03wLtCOYKnMC()) emitter.onError(new IllegalStateException("retry"));
        }
    }

    /**
     * Both maps are rebuilt from scratch, so products missing from the latest response disappear.
     * Each product needs at least one offer with at least one pricing phase, or requireNonNull and
     * get(0) throw.
     */
    private void onProductDetailsLoaded(List list) throws Exception {
        productDetailsMap.clear();
        offerTokenMap.clear();
        for (com.android.billingclient.api.ProductDetails productDetails : (List<com.android.billingclient.api.ProductDetails>) list) {
            productDetailsMap.put(productDetails.JDiGA2reQAxWoHZzIo(), productDetails);
            offerTokenMap.put(productDetails.JDiGA2reQAxWoHZzIo(),
                    Objects.requireNonNull(productDetails.getSubscriptionOfferDetails()).get(0).getPricingPhases().getPricingPhaseList().get(0).kSnXuQa03wLtCOYKnMC());
        }
        // The listener is told here only on the first load. Later listeners get the map through
        // setOfferTokensListener once purchasesLoaded is true.
        if (!purchasesLoaded && offerTokensListener != null) {
            UeJv6lbDX6eiwWNdYVM5V8HhHaM52.XNRFw0UcGAnp.JDiGA2reQAxWoHZzIo("TerraSDK").kSnXuQa03wLtCOYKnMC("purchase list%s", offerTokenMap);
            offerTokensListener.onOfferTokens(offerTokenMap);
        }
        purchasesLoaded = true;
        productQueryDisposable = null;
    }

    private void onProductQueryFailed(Throwable e) throws Exception {
        log("BillingManager querying Product details failed completely");
        logger.logEventName("query products completely failed");
    }

    static void logMessage(BillingManager billingManager, String message) {
        billingManager.log(message);
    }

    static void setBillingReady(BillingManager billingManager, boolean billingReady) {
        billingManager.billingReady = billingReady;
    }

    private SNbDovJVjl4RLWQqKy.XNRFw0UcGAnp retryQueryProducts(cPuQv4V4wcySDv4OgDyrAmoe7rP errors) throws Exception {
        return errors.BkR8KGglkeEIgQMP((yGT7XxaCmk.XKfF5EvNgQoCVpcg<Throwable, SNbDovJVjl4RLWQqKy.XNRFw0UcGAnp>) this::handleQueryProductsError);
    }

    private SNbDovJVjl4RLWQqKy.XNRFw0UcGAnp handleQueryProductsError(Throwable e) throws Exception {
        if (e instanceof IllegalStateException && Objects.equals(e.getMessage(), "retry")) {
            logger.logEventName("query products try to retry");
            // Same backoff as the connection chain: 3, 9, 27 seconds. queryRetryCount is reset to
            // zero only after a successful response.
            return cPuQv4V4wcySDv4OgDyrAmoe7rP.HMMh9Xy3i1u23Kk((long) (1 * StrictMath.pow(3, ++queryRetryCount)), TimeUnit.SECONDS);
        }
        return cPuQv4V4wcySDv4OgDyrAmoe7rP.M2KYloKeoh3QWVtvs(e);
    }

    // ================================================================
    //  Purchase Chain
    // ================================================================

    private void queryPurchases() {
        queryPurchasesWith(list -> processPurchases(list));
    }

    private void queryPurchasesWith(PurchasesListener listener) {
        billingClient.queryPurchasesAsync(zBFe3bQgTzI.kSnXuQa03wLtCOYKnMC()
                .JDiGA2reQAxWoHZzIo(BillingClient.ProductType.SUBS)
                .kSnXuQa03wLtCOYKnMC(),
                (result, list) -> deliverResult(listener, result, list));
    }

    /**
     * A non-OK result, a null list or an empty list falls back to a fresh purchase query, so state
     * is always re-derived from the store's own view.
     */
    private void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
            processPurchases(list);
        } else {
            queryPurchases();
        }
    }

    /**
     * Every purchase is acknowledged and reported first. Then an empty list clears the subscribed
     * flag, and otherwise listeners are told only if some purchase's first product id is not
     * already among the stored tokens.
     */
    private void processPurchases(List<Purchase> list) {
        for (Purchase purchase : list) {
            handleSinglePurchase(purchase);
        }
        if (list.isEmpty()) {
            clearSubscriptionState();
        } else {
            Set<String> set = purchaseStore.getTokens();
            boolean hasNew = false;
            for (Purchase purchase : list) {
                if (!set.contains(purchase.E8xLtGDs7fM().get(0))) {
                    hasNew = true;
                }
            }
            if (hasNew) {
                notifyListeners();
            } else {
                clearSubscriptionState();
            }
            acknowledgeNewPurchases(list);
        }
    }

    /**
     * Tokens are marked pending before the server call, so a purchase seen again is not confirmed
     * twice. A rejected confirmation removes the token and queries purchases again.
     */
    private void acknowledgeNewPurchases(List<Purchase> list) {
        for (Purchase purchase : list) {
            if (!purchaseStore.hasPendingToken(purchase.M2KYloKeoh3QWVtvs())) {
                purchaseStore.addPendingToken(purchase.M2KYloKeoh3QWVtvs());
                String cnvId = productConfig.getCnvId();
                String srvId = productConfig.getSrvId();
                paymentClient.confirmPurchase(
                        purchase.E8xLtGDs7fM().get(0),
                        purchase.M2KYloKeoh3QWVtvs(),
                        cnvId, srvId,
                        confirmed -> onPurchaseConfirmed(purchase, confirmed)
                );
            }
        }
    }

    private void handleSinglePurchase(Purchase purchase) {
        // Only purchased, not yet acknowledged purchases are acknowledged; the result is only
        // logged.
        if (purchase.zoVgCFpg3V() == Purchase.PurchaseState.PURCHASED && !purchase.n72271Ma0TDvI0vm95QbraWG()) {
            cMJ3BlkTSNCXe.XNRFw0UcGAnp acknowledgeParams = cMJ3BlkTSNCXe.XNRFw0UcGAnp.JDiGA2reQAxWoHZzIo()
                    .JDiGA2reQAxWoHZzIo(purchase.M2KYloKeoh3QWVtvs())
                    .kSnXuQa03wLtCOYKnMC();
            billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
        }
        // A purchase is reported once per token. The token is stored only when the report's
        // callback runs, so a report that never calls back is sent again on the next pass.
        if (!purchaseStore.containsToken(purchase.M2KYloKeoh3QWVtvs())) {
            String cnvId = productConfig.getCnvId();
            String srvId = productConfig.getSrvId();
            paymentClient.reportPurchase(
                    purchase.kSnXuQa03wLtCOYKnMC(),
                    purchase.E8xLtGDs7fM().get(0),
                    (int) (purchase.getPurchaseTime() / 1000L),
                    purchase.M2KYloKeoh3QWVtvs(),
                    cnvId, srvId,
                    () -> markAcknowledged(purchase)
            );
        }
    }

    private void markAcknowledged(Purchase purchase) {
        purchaseStore.addToken(purchase.M2KYloKeoh3QWVtvs());
    }

    private void onPurchaseConfirmed(Purchase purchase, boolean confirmed) {
        if (!confirmed) {
            purchaseStore.removeToken(purchase.M2KYloKeoh3QWVtvs());
            queryPurchases();
        }
    }

    // ================================================================
    //  Helpers
    // ================================================================

    private void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    private void logAcknowledgeResult(com.android.billingclient.api.BillingResult result) {
        log("PaymentManager acknowledgePurchase: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    private void notifyListeners() {
        subscriptionStore.setSubscribed(true);
        for (StateListener listener : listeners) {
            listener.onReady();
        }
    }

    private void clearSubscriptionState() {
        subscriptionStore.setSubscribed(false);
    }

    // ================================================================
    //  Inner Types
    // ================================================================

    private interface PurchasesListener {
        void onPurchases(List<Purchase> purchases);
    }

    /**
     * The billing result is ignored; the listener receives the list as is.
     */
    private static void deliverResult(PurchasesListener listener, com.android.billingclient.api.BillingResult result, List list) {
        listener.onPurchases(list);
    }

    private static void deliverFirstSku(SkuListener listener, List list) {
        // An empty purchase list yields an empty string instead of a product id.
        listener.onSku(list.size() > 0 ? ((Purchase) list.get(0)).E8xLtGDs7fM().get(0) : "");
    }

    private void log(String message) {
        if (AdContext.config.isDebug()) Log.d("TerraSDK", message);
    }

    public interface SkuListener { void onSku(String sku); }
    public interface StateListener { void onReady(); }
    public interface OfferTokensListener { void onOfferTokens(HashMap<String, String> map); }
}
