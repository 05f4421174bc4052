/*
 * Runs a Play Billing subscription session for one activity: it connects with exponential-backoff
 * retries, then loads details for three subscription products and queries existing purchases. The
 * connection and product-query steps each run as an RxJava chain, and each chain's Disposable
 * field also guards against starting that chain twice. Purchases from the query or from the
 * purchase-update listener are acknowledged with Play, registered and verified through
 * PaymentClient, and recorded in PurchaseStore. The outcome decides the subscribed flag in
 * SubscriptionStore, which isBillingReady returns. Formatted prices go to the OfferTokensListener,
 * and StateListeners are told when a purchase's product is not among the stored tokens.
 */
package app.billing;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import analytics.EventDispatcher;
import analytics.SourceStorage;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.network.PaymentClient;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanbelix.sdk.R;

import app.core.DebugFlags;
import app.guard.ReferrerHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class BillingManager implements ReferrerHandler  {

    private final Activity activity;
    private final SubscriptionStore subscriptionStore;
    private final PurchaseStore purchaseStore;
    private final PaymentClient paymentClient;
    private final SourceStorage productConfig;
    private final EventDispatcher logger;
    private final BillingClient billingClient;

    /**
     * Keyed by product id and rebuilt on each successful product query; launchPurchaseFlow reads
     * it, so it is empty until the first load.
     */
    private final Map<String, com.android.billingclient.api.ProductDetails> productDetailsMap = new HashMap<>();
    /**
     * Maps each product id to the formatted price of its first offer's first pricing phase, not to
     * an offer token; this same instance is handed to OfferTokensListener.
     */
    private final HashMap<String, String> offerTokenMap = new HashMap<>();
    /**
     * A HashSet, so adding the same listener twice registers it once, and the order of
     * notification is unspecified.
     */
    private final Set<StateListener> listeners = new HashSet<>();
    /**
     * One shared callback for every acknowledgePurchase call; it only logs the result code and
     * debug message.
     */
    private final AcknowledgePurchaseResponseListener acknowledgeListener = result -> logAcknowledgeResult(result);

    /**
     * Non-null while a product query chain exists; it is set back to null only after a successful
     * load.
     */
    @Nullable
    private Disposable productQueryDisposable;
    /**
     * Non-null from startConnection until the connection succeeds or release runs.
     */
    @Nullable
    private Disposable connectionDisposable;

    /**
     * Exponent for the connection backoff; BillingConnectionListener resets it to 0 once setup
     * finishes.
     */
    private int connectRetryCount = 0;
    /**
     * Exponent for the product-query backoff; an OK query response resets it to 0.
     */
    private int queryRetryCount = 0;
    /**
     * Written only by BillingConnectionListener; launchPurchaseFlow refuses to start while it is
     * false.
     */
    private boolean billingReady;
    /**
     * Becomes true after the first successful product load, even though it follows product details
     * rather than purchases.
     */
    private boolean purchasesLoaded;
    private OfferTokensListener offerTokensListener = null;

    /**
     * Static and filled once at class load, so every instance queries the same three products.
     */
    private static final ArrayList<QueryProductDetailsParams.Product> subscriptionProducts = new ArrayList<>();

    static {
        // The three ids below are the keys that productDetailsMap and launchPurchaseFlow's
        // productId use.
        subscriptionProducts.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("weekly")
                .setProductType("subs")
                .build());
        subscriptionProducts.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("yearly")
                .setProductType("subs")
                .build());
        subscriptionProducts.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("one_time_offer")
                .setProductType("subs")
                .build());
    }

    public BillingManager(Activity activity, PaymentClient paymentClient, SourceStorage productConfig, EventDispatcher logger) {
        this.activity = activity;
        this.paymentClient = paymentClient;
        this.productConfig = productConfig;
        this.logger = logger;
        this.subscriptionStore = new SubscriptionStore(activity);
        this.purchaseStore = new PurchaseStore(subscriptionStore);
        // Purchase results from any launched billing flow come back through this listener into
        // onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener((result, list) -> onPurchasesUpdated(result, list))
                .build();
    }

    // ================================================================
    //  Public Interface
    // ================================================================

    @Override
    public void start() {
        // Only opens the connection; the product and purchase queries start from
        // onConnectionReady.
        startConnection();
    }

    /**
     * Disposes both chains before ending the connection, so a late connection or query callback
     * finds its emitter disposed and emits nothing.
     */
    public void release() {
        if (connectionDisposable != null) {
            connectionDisposable.dispose();
            connectionDisposable = null;
        }
        if (productQueryDisposable != null) {
            productQueryDisposable.dispose();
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
        // Returns the stored subscribed flag, not the connection state held in billingReady.
        log(String.valueOf(subscriptionStore.isSubscribed()));
        return subscriptionStore.isSubscribed();
    }

    public boolean isSubscriptionSupported() {
        return billingClient.isFeatureSupported("subscriptions").getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void setOfferTokensListener(OfferTokensListener listener) {
        this.offerTokensListener = listener;
        // Handles late registration: if prices were already loaded they are delivered at once;
        // otherwise onProductDetailsLoaded delivers them on the first load.
        if (listener != null && purchasesLoaded) {
            listener.onOfferTokens(offerTokenMap);
        }
    }

    public void launchPurchaseFlow(String productId) {
        // Blocks purchases until connection setup has finished; the user sees a toast and the case
        // is recorded in Crashlytics.
        if (billingClient == null || !billingReady) {
            Toast.makeText(activity, activity.getString(R.string.billing_error_message), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("billing_is_not_initialized"));
            log("billing_is_not_initialized");
            return;
        }

        // Catches both "no details loaded yet" and an id that is not among the three queried
        // products.
        if (productDetailsMap.isEmpty() || productDetailsMap.get(productId) == null) {
            Toast.makeText(activity, activity.getString(R.string.billing_error_message), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("billing_product_null"));
            log("billing product is null");
            return;
        }

        com.android.billingclient.api.ProductDetails productDetails = productDetailsMap.get(productId);
        // Always uses the first subscription offer; a product with no offer details throws
        // NullPointerException, and an empty offer list throws IndexOutOfBoundsException.
        String offerToken = Objects.requireNonNull(Objects.requireNonNull(productDetails).getSubscriptionOfferDetails()).get(0).getOfferToken();

        List<com.android.billingclient.api.BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(Objects.requireNonNull(productDetailsMap.get(productId)))
                .setOfferToken(offerToken)
                .build());
        com.android.billingclient.api.BillingFlowParams billingFlowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        // The outcome arrives later through onPurchasesUpdated, not as a return value here.
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Reports the product id of the first active subscription purchase, or an empty string if
     * there is none, without touching either store.
     */
    public void fetchFirstSku(SkuListener listener) {
        queryPurchasesWith(list -> deliverFirstSku(listener, list));
    }

    // ================================================================
    //  Connection Chain
    // ================================================================

    private void startConnection() {
        // A second start while a connection attempt is pending does nothing.
        if (connectionDisposable != null) return;
        log("BillingManager connection started");
        // Each resubscription from retryWhen runs onConnected again, so every retry calls
        // billingClient.startConnection with a new listener.
        connectionDisposable = Completable.create(emitter -> onConnected(emitter))
                .retryWhen(errors -> retryConnection(errors))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> onConnectionReady(),
                        e -> onConnectionFailed(e)
                );
    }

    /**
     * A fresh BillingConnectionListener is tied to this attempt's emitter, so callbacks from an
     * earlier attempt cannot complete a later one.
     */
    private void onConnected(CompletableEmitter emitter) throws Exception {
        billingClient.startConnection(new BillingConnectionListener(this, emitter));
    }

    private void onConnectionReady() throws Exception {
        // Cleared so that a later start can open a new connection.
        connectionDisposable = null;
        queryProductDetails();
        queryPurchases();
    }

    /**
     * Reached only for errors other than the "retry" signal, because retries themselves are
     * unbounded.
     */
    private void onConnectionFailed(Throwable e) throws Exception {
        log("BillingManager connection failed completely");
    }

    /**
     * Package-level static setters like this let BillingConnectionListener change private state.
     */
    static void setConnectRetryCount(BillingManager billingManager, int connectRetryCount) {
        billingManager.connectRetryCount = connectRetryCount;
    }

    private Publisher retryConnection(Flowable errors) throws Exception {
        return errors.flatMap((Function<Throwable, Publisher>) this::handleConnectError);
    }

    private Publisher handleConnectError(Throwable e) throws Exception {
        if (e instanceof IllegalStateException && Objects.equals(e.getMessage(), "retry")) {
            // The delay is 3^n seconds with n pre-incremented: count 0 becomes 1 and gives 3 s,
            // then 9 s, then 27 s, with no upper limit.
            return Flowable.timer((long) (1 * StrictMath.pow(3, ++connectRetryCount)), TimeUnit.SECONDS);
        }
        // Any other error ends the chain and reaches onConnectionFailed.
        return Flowable.error(e);
    }

    // ================================================================
    //  Product Query Chain
    // ================================================================

    private void queryProductDetails() {
        // This log line runs before the guard, so it appears even when the query is skipped.
        log("BillingManager querying Product details started");
        if (productQueryDisposable != null) return;
        productQueryDisposable = Single.<List>create(this::startQueryProducts)
                .retryWhen(this::retryQueryProducts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> onProductDetailsLoaded(list),
                        e -> onProductQueryFailed(e)
                );
    }

    private void startQueryProducts(SingleEmitter emitter) throws Exception {
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        // All three products go in a single request, and one result code covers them all.
        paramsBuilder.setProductList(subscriptionProducts);
        billingClient.queryProductDetailsAsync(paramsBuilder.build(),
                (result, list) -> onProductDetailsResponse(emitter, result, list));
    }

    /**
     * A non-OK code becomes the "retry" error; the isDisposed checks stop emissions after release.
     */
    private void onProductDetailsResponse(SingleEmitter emitter, com.android.billingclient.api.BillingResult result, List list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            log("BillingManager querying Product details success");
            // Resetting here makes the next series of failures start again at a 3-second delay.
            queryRetryCount = 0;
            if (!emitter.isDisposed()) emitter.onSuccess(list);
        } else {
            log("BillingManager querying Product details failed");
            logger.logEventName("query products failed: " + result.getResponseCode());
            if (!emitter.isDisposed()) emitter.onError(new IllegalStateException("retry"));
        }
    }

    private void onProductDetailsLoaded(List list) throws Exception {
        // Both maps are cleared first, so a product missing from this response is no longer
        // purchasable.
        productDetailsMap.clear();
        offerTokenMap.clear();
        for (com.android.billingclient.api.ProductDetails productDetails : (List<com.android.billingclient.api.ProductDetails>) list) {
            productDetailsMap.put(productDetails.getProductId(), productDetails);
            // requireNonNull throws if a product has no subscription offer details, which stops
            // the loop partway through.
            offerTokenMap.put(productDetails.getProductId(),
                    Objects.requireNonNull(productDetails.getSubscriptionOfferDetails()).get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
        }
        // Only the first load pushes prices; later listeners receive them through
        // setOfferTokensListener.
        if (!purchasesLoaded && offerTokensListener != null) {
            Timber.tag("TerraSDK").d("purchase list%s", offerTokenMap);
            offerTokensListener.onOfferTokens(offerTokenMap);
        }
        purchasesLoaded = true;
        // Cleared only on success, so another queryProductDetails call can start a new chain.
        productQueryDisposable = null;
    }

    /**
     * After a final failure productQueryDisposable stays set, so later queryProductDetails calls
     * return at the guard.
     */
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

    private Publisher retryQueryProducts(Flowable errors) throws Exception {
        return errors.flatMap((Function<Throwable, Publisher>) this::handleQueryProductsError);
    }

    private Publisher handleQueryProductsError(Throwable e) throws Exception {
        if (e instanceof IllegalStateException && Objects.equals(e.getMessage(), "retry")) {
            logger.logEventName("query products try to retry");
            // Same backoff as the connection: retries wait 3, 9, 27 seconds and so on, without
            // limit.
            return Flowable.timer((long) (1 * StrictMath.pow(3, ++queryRetryCount)), TimeUnit.SECONDS);
        }
        return Flowable.error(e);
    }

    // ================================================================
    //  Purchase Chain
    // ================================================================

    private void queryPurchases() {
        queryPurchasesWith(list -> processPurchases(list));
    }

    /**
     * The BillingResult is ignored, and the list is passed on as the library delivers it.
     */
    private void queryPurchasesWith(PurchasesListener listener) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
                (result, list) -> deliverResult(listener, result, list));
    }

    /**
     * Only an OK code with a non-empty list is processed directly; a cancel, an error or an empty
     * list falls back to a fresh purchase query.
     */
    private void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
            processPurchases(list);
        } else {
            queryPurchases();
        }
    }

    private void processPurchases(List<Purchase> list) {
        // Every purchase is acknowledged and registered before the subscribed flag is decided
        // below.
        for (Purchase purchase : list) {
            handleSinglePurchase(purchase);
        }
        if (list.isEmpty()) {
            clearSubscriptionState();
        } else {
            // Compares each purchase's first product id with the stored token set. For example,
            // with stored tokens {tokenA} and a purchase of "weekly", "weekly" is not in the set,
            // so hasNew is true: the flag is set and listeners are notified; if every id were
            // found, the flag would be cleared.
            Set<String> set = purchaseStore.getTokens();
            boolean hasNew = false;
            for (Purchase purchase : list) {
                if (!set.contains(purchase.getProducts().get(0))) {
                    hasNew = true;
                }
            }
            if (hasNew) {
                notifyListeners();
            } else {
                clearSubscriptionState();
            }
            // Runs after the flag update, whatever hasNew was.
            acknowledgeNewPurchases(list);
        }
    }

    private void acknowledgeNewPurchases(List<Purchase> list) {
        for (Purchase purchase : list) {
            // The pending-token set makes each purchase token verified at most once; it is never
            // cleared here, not even when verification fails.
            if (!purchaseStore.hasPendingToken(purchase.getPurchaseToken())) {
                purchaseStore.addPendingToken(purchase.getPurchaseToken());
                String cnvId = productConfig.getCnvId();
                String srvId = productConfig.getSrvId();
                paymentClient.verifySubscription(
                        purchase.getProducts().get(0),
                        purchase.getPurchaseToken(),
                        cnvId, srvId,
                        confirmed -> onPurchaseConfirmed(purchase, confirmed)
                );
            }
        }
    }

    private void handleSinglePurchase(Purchase purchase) {
        // Acknowledges only completed purchases that are not yet acknowledged, so pending
        // purchases are skipped.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
        }
        // The token is stored only when the backend callback fires, so a repeat query before that
        // point registers the purchase again.
        if (!purchaseStore.containsToken(purchase.getPurchaseToken())) {
            String cnvId = productConfig.getCnvId();
            String srvId = productConfig.getSrvId();
            paymentClient.registerSubscription(
                    purchase.getOrderId(),
                    purchase.getProducts().get(0),
                    (int) (purchase.getPurchaseTime() / 1000L),
                    purchase.getPurchaseToken(),
                    cnvId, srvId,
                    () -> markAcknowledged(purchase)
            );
        }
    }

    private void markAcknowledged(Purchase purchase) {
        // Records that the backend registration finished; this is separate from the Play
        // acknowledgement.
        purchaseStore.addToken(purchase.getPurchaseToken());
    }

    private void onPurchaseConfirmed(Purchase purchase, boolean confirmed) {
        // A rejected verification removes the stored token and queries again, so the next pass
        // registers the purchase once more, but its pending token still blocks a second
        // verification.
        if (!confirmed) {
            purchaseStore.removeToken(purchase.getPurchaseToken());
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
        // The flag is set before listeners run, so isBillingReady already returns true inside
        // onReady.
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

    private static void deliverResult(PurchasesListener listener, com.android.billingclient.api.BillingResult result, List list) {
        // The result code is discarded; the list is forwarded unchecked, whatever it holds.
        listener.onPurchases(list);
    }

    private static void deliverFirstSku(SkuListener listener, List list) {
        // Gives an empty string when there are no purchases; otherwise the first product of the
        // first purchase.
        listener.onSku(list.size() > 0 ? ((Purchase) list.get(0)).getProducts().get(0) : "");
    }

    private void log(String message) {
        // Logs only when DebugFlags reports a debug build.
        if (DebugFlags.INSTANCE.isDebug()) Log.d("TerraSDK", message);
    }

    public interface SkuListener { void onSku(String sku); }
    public interface StateListener { void onReady(); }
    /**
     * Receives the live offerTokenMap instance, which the next product load clears and refills.
     */
    public interface OfferTokensListener { void onOfferTokens(HashMap<String, String> map); }
}
