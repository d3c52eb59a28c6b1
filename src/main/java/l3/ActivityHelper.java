/*
 * Adds the keep-screen-on flag to the activity's window; nothing here clears it again.
 */
package l3;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityHelper {

    // Keeps the screen on while the game is in front.
    public static void configure(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
