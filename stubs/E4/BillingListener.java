package E4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

// Stand-in for the billing helper's listener (see BillingManager).
public interface BillingListener {

    void cancelByUser();

    void featureNotSupported();

    void isPurchased(@NonNull String productName);

    void itemAlreadyOwned();

    void onNetworkError();

    void onPurchaseError();

    void productList(@Nullable List<? extends Purchase> list);

    void serviceDisconnected();

    void serviceTimeOut();
}
