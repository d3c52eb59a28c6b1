package d3;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for the in-app review service (an app-store service, not rebuilt here): a review flow
// can be had when the device is online, and launching it shows no dialog.
public class ReviewManager {

    // The stand-in's error code for a failed network.
    private static final int NETWORK_ERROR = -2;

    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    /**
     * The returned task is already complete; the service's completes later.
     */
    public Task<ReviewInfo> requestReviewFlow() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            return Tasks.forResult(new ReviewInfo());
        }
        return Tasks.forException(new ReviewException(NETWORK_ERROR));
    }

    /**
     * The activity and review info are ignored here.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "Review flow launched (no dialog under the stand-in)");
        return Tasks.forResult(null);
    }
}
