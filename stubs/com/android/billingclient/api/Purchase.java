package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

// Stand-in for Play Billing's Purchase (see E4.BillingManager).
public final class Purchase {

    private final List<String> products;
    private final String purchaseToken;

    /**
     * Takes a product and token, unlike Play Billing's JSON-and-signature constructor.
     */
    public Purchase(String product, String purchaseToken) {
        this.products = Collections.singletonList(product);
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
