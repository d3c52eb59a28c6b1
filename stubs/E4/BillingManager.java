package E4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import x5.Continuation;

// Stand-in for the billing helper and the Play store behind it (billing is an app-store service
// that is not rebuilt here). The store answers unpaid: it offers nothing and nobody has paid until
// a test's own call to offer, pay, own or pend says so. Answers come on the main thread, each with
// one line in the log.
public class BillingManager {

    private static final String TAG = "BillingManager";

    private final List<String> productIds;
    private final Map<String, ProductDetails> offered = new LinkedHashMap<>();
    private final List<String> paid = new ArrayList<>();
    private final ArrayList<Purchase> owned = new ArrayList<>();
    private final List<Purchase> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // productIds: the products the app asks the store about.
    public BillingManager(List<String> productIds) {
        this.productIds = productIds;
    }

    // For tests only: the store offers productId at formattedPrice.
    public void offer(String productId, String formattedPrice) {
        offered.put(productId, new ProductDetails(productId, formattedPrice));
    }

    // For tests only: the next purchase flow of productId is paid.
    public void pay(String productId) {
        paid.add(productId);
    }

    // For tests only: productId was bought before.
    public void own(String productId) {
        owned.add(new Purchase(productId, UUID.randomUUID().toString()));
    }

    // For tests only: a purchase of productId waits for its payment.
    public void pend(String productId) {
        pending.add(new Purchase(productId, UUID.randomUUID().toString()));
    }

    public List<ProductDetails> getProductDetails() {
        List<ProductDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            if (offered.containsKey(productId)) {
                details.add(offered.get(productId));
            }
        }
        return details;
    }

    public ArrayList<Purchase> getPurchases() {
        return new ArrayList<>(owned);
    }

    public List<Purchase> getPendingPurchases() {
        return new ArrayList<>(pending);
    }

    // The store sells one-time products alone, so isSubscription changes nothing.
    public void launchBillingFlow(Activity activity, String productId, BillingListener listener,
                                  boolean isSubscription) {
        mainHandler.post(() -> {
            if (!productIds.contains(productId) || !offered.containsKey(productId)) {
                Log.i(TAG, "Not offered: " + productId);
                listener.onPurchaseError();
            } else if (owned.stream().anyMatch(purchase -> purchase.getProducts().contains(productId))) {
                Log.i(TAG, "Already owned: " + productId);
                listener.itemAlreadyOwned();
            } else if (paid.remove(productId)) {
                owned.add(new Purchase(productId, UUID.randomUUID().toString()));
                Log.i(TAG, "Purchased: " + productId);
                listener.isPurchased(productId);
            } else {
                Log.i(TAG, "Not paid, flow closed: " + productId);
                listener.cancelByUser();
            }
        });
    }

    // Resumes the continuation with true when the owned purchase was consumed.
    public void consumePurchase(String productId, String purchaseToken, Continuation continuation) {
        mainHandler.post(() -> {
            boolean consumed = owned.removeIf(purchase -> purchase.getProducts().contains(productId)
                    && Objects.equals(purchase.getPurchaseToken(), purchaseToken));
            Log.i(TAG, (consumed ? "Consumed: " : "Not owned, not consumed: ") + productId);
            continuation.resumeWith(consumed);
        });
    }
}
