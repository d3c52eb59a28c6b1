package d3;

import android.content.Context;

// Stand-in for the in-app review service's ReviewManagerFactory (see ReviewManager).
public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
