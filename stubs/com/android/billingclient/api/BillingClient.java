// Stand-in for Google Play Billing's BillingClient (billing 6.x, not served here): a store where nothing is paid for.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Answers on the main thread, as Play Billing does. There are no products and no purchases: only a
 * test's own call to addTestProduct or addTestPurchase adds one, for the application it names.
 * launchBillingFlow never buys anything: the flow ends as cancelled by the user.
 */
public class BillingClient {
    private static final Map<Context, Store> stores = new WeakHashMap<>();

    private final Store store;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    private BillingClient(Store store, PurchasesUpdatedListener listener) {
        this.store = store;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup here always succeeds with OK on the next main-loop turn. Play Billing connects to
        // the Play Store service, and that setup can fail.
        main.post(() -> {
            connected = true;
            synchronized (store) {
                store.clients.add(this);
            }
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connected = false;
        synchronized (store) {
            store.clients.remove(this);
        }
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!connected) {
            return disconnected();
        }
        // Only SUBSCRIPTIONS is supported here, on every device. Play Billing answers per feature,
        // by what the installed Play Store offers.
        return FeatureType.SUBSCRIPTIONS.equals(feature)
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported: " + feature);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> {
            if (!connected) {
                listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
                return;
            }
            List<ProductDetails> found = new ArrayList<>();
            synchronized (store) {
                for (QueryProductDetailsParams.Product wanted : params.productList) {
                    ProductDetails details = store.products.get(wanted.productId);
                    if (details != null && details.productType.equals(wanted.productType)) {
                        found.add(details);
                    }
                }
            }
            listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> {
            if (!connected) {
                listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
                return;
            }
            List<Purchase> found = new ArrayList<>();
            synchronized (store) {
                for (Purchase purchase : store.purchases) {
                    if (purchase.productType.equals(params.productType)) {
                        found.add(purchase);
                    }
                }
            }
            listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), found);
        });
    }

    /** No one pays here: the flow ends at once as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return disconnected();
        }
        // Play Billing opens its purchase screen and reports what the user chose. This stub always
        // reports USER_CANCELED with a null list.
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "No payment in the stand-in"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> {
            if (!connected) {
                listener.onAcknowledgePurchaseResponse(disconnected());
                return;
            }
            boolean owned = false;
            synchronized (store) {
                for (int i = 0; i < store.purchases.size(); i++) {
                    Purchase purchase = store.purchases.get(i);
                    if (purchase.purchaseToken.equals(params.purchaseToken)) {
                        store.purchases.set(i, purchase.acknowledged());
                        owned = true;
                    }
                }
            }
            listener.onAcknowledgePurchaseResponse(owned
                    ? new BillingResult(BillingResponseCode.OK, "")
                    : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token"));
        });
    }

    /** Stand-in only, for tests: offers a product with one offer and one pricing phase. */
    public static void addTestProduct(Context context, String productId, String productType, String offerToken, String formattedPrice) {
        Store store = storeOf(context);
        synchronized (store) {
            store.products.put(productId, new ProductDetails(productId, productType, offerToken, formattedPrice));
        }
    }

    /**
     * Stand-in only, for tests: records a purchase (purchased, not acknowledged) as if the user had
     * just paid, and tells the connected clients' purchase listeners, as Play does.
     */
    public static Purchase addTestPurchase(Context context, String productId, String productType,
                                           String purchaseToken, String orderId, long purchaseTime) {
        Purchase purchase = new Purchase(productId, productType, purchaseToken, orderId, purchaseTime, false);
        Store store = storeOf(context);
        List<BillingClient> clients;
        synchronized (store) {
            store.purchases.add(purchase);
            clients = new ArrayList<>(store.clients);
        }
        for (BillingClient client : clients) {
            client.main.post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        }
        return purchase;
    }

    private static Store storeOf(Context context) {
        Context application = context.getApplicationContext();
        synchronized (stores) {
            Store store = stores.get(application);
            if (store == null) {
                store = new Store();
                stores.put(application, store);
            }
            return store;
        }
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    /** One application's products and purchases, and its connected clients. */
    private static final class Store {
        final Map<String, ProductDetails> products = new LinkedHashMap<>();
        final List<Purchase> purchases = new ArrayList<>();
        // Held weakly: a store must not keep its application's objects alive.
        final Set<BillingClient> clients = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public static final class Builder {
        private final Context context;
        private boolean pendingPurchasesEnabled;
        @Nullable
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is required.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases must be enabled.");
            }
            return new BillingClient(storeOf(context), listener);
        }
    }

    /**
     * Only five of Play Billing's response codes are defined here, with its values. Others, such
     * as SERVICE_UNAVAILABLE and ITEM_ALREADY_OWNED, are missing.
     */
    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * Play Billing also defines INAPP for one-time products, but this stub has only SUBS.
     */
    public @interface ProductType {
        String SUBS = "subs";
    }

    /**
     * Play Billing defines more feature names than SUBSCRIPTIONS.
     */
    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }
}
