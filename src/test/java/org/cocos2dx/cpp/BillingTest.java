/*
 * Robolectric tests of AppActivity's billing calls against the BillingManager that App creates.
 * Each test starts the game and lets AppActivity take that manager. It then sets up the store with
 * offer, pay and own before calling in.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import E4.BillingManager;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private BillingManager store;

    @Before
    public void assignTheBillingManager() {
        TestDevice.start(true);
        TestDevice.idle();
        AppActivity.BillManagerAssign();
        store = ((App) RuntimeEnvironment.getApplication()).mBillingManager;
    }

    /**
     * The store answers through a posted task, so the looper is drained before the result is read.
     */
    private static String purchase(String productId) {
        AppActivity.Purchase_Request_Call(productId);
        TestDevice.idle();
        return AppActivity.Purchased_Successfully_Call();
    }

    @Test
    public void purchaseSucceedsOnlyOncePaid() {
        store.offer("no_ads", "$1.99");
        // Offered but unpaid, the flow closes and the purchase reads false; gems is not in App's
        // product list, so it fails outright.
        assertEquals("false", purchase("no_ads"));
        assertEquals("false", purchase("gems"));
        store.pay("no_ads");
        // The first paid buy moves no_ads to owned; the repeat finds it already owned and still
        // reads "true".
        assertEquals("true", purchase("no_ads"));
        assertEquals("true", purchase("no_ads"));
    }

    @Test
    public void pricesFollowTheProductsTheStoreOffers() throws Exception {
        // Item_Price_Get is private, so it is reached by reflection with a static, null receiver.
        Method itemPriceGet = AppActivity.class.getDeclaredMethod("Item_Price_Get", int.class);
        itemPriceGet.setAccessible(true);
        store.offer("gems", "$0.99");
        store.offer("no_ads", "2,49 €");
        assertEquals("2,49 €", itemPriceGet.invoke(null, 0));
        // getProductDetails keeps only App's products, so gems is dropped and index 1 has no
        // entry.
        assertNull(itemPriceGet.invoke(null, 1));
    }

    @Test
    public void restoreFindsTheOwnedNoAdsPurchase() {
        AppActivity.restore();
        // Nothing owned yet, so slot 0 is null.
        assertNull(AppActivity.Restore_Call(0));
        store.own("no_ads");
        AppActivity.restore();
        assertEquals("Purchase", AppActivity.Restore_Call(0));
    }
}
