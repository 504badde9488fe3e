// Stand-in for the google_iab billing connector library (games.moisoni), which is not served
// here. It answers UNPAID: product listings come from the catalogue file
// games/moisoni/google_iab/catalogue.tsv on the class path, nothing is ever owned, and every
// purchase attempt ends in a billing error. All callbacks run on the main thread.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.listeners.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingConnector {

    private static final String TAG = "BillingConnector";

    /** Class-path resource (relative to this package) holding the store listings. */
    static final String CATALOGUE_RESOURCE = "catalogue.tsv";

    /**
     * In-app purchases the store reports as owned. Empty, and nothing in the stand-in or the app
     * adds to it: the user owns nothing. Only test code may fill it, to simulate an owned
     * purchase; it is read when connect() reports purchases and when purchase() is called.
     */
    public static final List<PurchaseInfo> OWNED_PURCHASES =
            Collections.synchronizedList(new ArrayList<PurchaseInfo>());

    @NonNull private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NonNull private List<String> nonConsumableIds = Collections.emptyList();
    @Nullable private BillingEventListener listener;
    @Nullable private final Lifecycle lifecycle;
    @Nullable private LifecycleEventObserver lifecycleObserver;
    private boolean autoAcknowledge;
    private boolean loggingEnabled;
    private volatile boolean released;

    /** The key (the store's licence key for signature checks) is not used by the stand-in. */
    public BillingConnector(@NonNull Context context, @NonNull String key,
            @Nullable Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            // Like the real connector, stop reporting once the owner is destroyed.
            lifecycleObserver = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source,
                        @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        release();
                    }
                }
            };
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    @NonNull
    public BillingConnector setNonConsumableIds(@NonNull List<String> ids) {
        this.nonConsumableIds = new ArrayList<>(ids);
        return this;
    }

    /**
     * Would acknowledge new purchases automatically; recorded only, since no purchase ever
     * completes here.
     */
    @NonNull
    public BillingConnector autoAcknowledge() {
        this.autoAcknowledge = true;
        return this;
    }

    @NonNull
    public BillingConnector enableLogging() {
        this.loggingEnabled = true;
        return this;
    }

    @NonNull
    public BillingConnector setBillingEventListener(@Nullable BillingEventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reports, each in its own main-thread message: the catalogue listings for the ids set with
     * setNonConsumableIds (ids missing from the catalogue are left out), then the owned in-app
     * purchases (none unless a test filled OWNED_PURCHASES), then the owned subscriptions (none).
     */
    @NonNull
    public BillingConnector connect() {
        log("connect (stand-in store, autoAcknowledge=" + autoAcknowledge + ")");
        final List<ProductInfo> products = fetchProducts(nonConsumableIds);
        final List<PurchaseInfo> ownedInApp;
        synchronized (OWNED_PURCHASES) {
            ownedInApp = new ArrayList<>(OWNED_PURCHASES);
        }
        dispatch(new Callback() {
            @Override
            public void run(@NonNull BillingEventListener l) {
                l.onProductsFetched(products);
            }
        });
        dispatch(new Callback() {
            @Override
            public void run(@NonNull BillingEventListener l) {
                l.onPurchasedProductsFetched(ProductType.INAPP, ownedInApp);
            }
        });
        dispatch(new Callback() {
            @Override
            public void run(@NonNull BillingEventListener l) {
                l.onPurchasedProductsFetched(ProductType.SUBS,
                        Collections.<PurchaseInfo>emptyList());
            }
        });
        return this;
    }

    /**
     * No store is reachable, so no purchase can be made: reports ITEM_ALREADY_OWNED when the
     * product is among the owned purchases, BILLING_UNAVAILABLE otherwise.
     */
    public void purchase(@NonNull Activity activity, @NonNull final String productId) {
        log("purchase " + productId);
        boolean owned = false;
        synchronized (OWNED_PURCHASES) {
            for (PurchaseInfo p : OWNED_PURCHASES) {
                if (p.getProduct().equals(productId)) {
                    owned = true;
                    break;
                }
            }
        }
        final BillingResponse response = owned
                ? new BillingResponse(ErrorType.ITEM_ALREADY_OWNED,
                        "Product " + productId + " is already owned")
                : new BillingResponse(ErrorType.BILLING_UNAVAILABLE,
                        "Billing is not available: purchase of " + productId + " failed");
        dispatch(new Callback() {
            @Override
            public void run(@NonNull BillingEventListener l) {
                l.onBillingError(BillingConnector.this, response);
            }
        });
    }

    public void acknowledgePurchase(@NonNull final PurchaseInfo purchase) {
        log("acknowledgePurchase " + purchase.getProduct());
        dispatch(new Callback() {
            @Override
            public void run(@NonNull BillingEventListener l) {
                l.onPurchaseAcknowledged(purchase);
            }
        });
    }

    /** Stops all callbacks, including ones already queued. */
    public void release() {
        log("release");
        released = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
        if (lifecycle != null && lifecycleObserver != null) {
            final Lifecycle l = lifecycle;
            final LifecycleEventObserver o = lifecycleObserver;
            lifecycleObserver = null;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                l.removeObserver(o);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.removeObserver(o);
                    }
                });
            }
        }
    }

    private interface Callback {
        void run(@NonNull BillingEventListener listener);
    }

    private void dispatch(@NonNull final Callback callback) {
        if (released) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BillingEventListener l = listener;
                if (!released && l != null) {
                    callback.run(l);
                }
            }
        });
    }

    @NonNull
    private List<ProductInfo> fetchProducts(@NonNull List<String> ids) {
        Map<String, ProductInfo> catalogue = readCatalogue();
        List<ProductInfo> found = new ArrayList<>();
        for (String id : ids) {
            ProductInfo info = catalogue.get(id);
            if (info != null) {
                found.add(info);
            } else {
                log("product not in the catalogue: " + id);
            }
        }
        return found;
    }

    @NonNull
    private Map<String, ProductInfo> readCatalogue() {
        Map<String, ProductInfo> catalogue = new LinkedHashMap<>();
        InputStream in = BillingConnector.class.getResourceAsStream(CATALOGUE_RESOURCE);
        if (in == null) {
            Log.w(TAG, "catalogue resource not found: " + CATALOGUE_RESOURCE);
            return catalogue;
        }
        try (BufferedReader reader =
                     new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t", -1);
                if (fields.length != 4) {
                    Log.w(TAG, "skipping malformed catalogue line: " + line);
                    continue;
                }
                catalogue.put(fields[0],
                        new ProductInfo(fields[0], fields[1], fields[2], fields[3]));
            }
        } catch (IOException e) {
            Log.w(TAG, "could not read the catalogue", e);
        }
        return catalogue;
    }

    private void log(@NonNull String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }
}
