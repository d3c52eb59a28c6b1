/*
 * Writes the given mode straight into the window layout parameters' cutout field.
 */
package j1;

import android.view.WindowManager;

public class LayoutParamsHelper {

    // Sets how the window lays out around a display cutout (API 28 and later).
    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
