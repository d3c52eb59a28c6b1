package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

// Stand-in for the Cocos2d-x engine's Java side (not in this repository): an Activity that shows
// the game's GL view and hands out its context. No engine runs behind it.
public class Cocos2dxActivity extends Activity {

    private static Context sContext;

    private Cocos2dxGLSurfaceView mGLSurfaceView;
    private boolean mHideVirtualButton;

    public void setEnableVirtualButton(boolean value) {
        mHideVirtualButton = !value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A copy launched on top of the task's root leaves the game to the root.
        if (!isTaskRoot()) {
            // The engine's activity finishes such a copy, but this one stays open with no content
            // view and a null GL view.
            return;
        }
        sContext = this;

        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        setContentView(mGLSurfaceView);
        if (mHideVirtualButton) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }
}
