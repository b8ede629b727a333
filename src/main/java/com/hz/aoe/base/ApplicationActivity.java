package com.hz.aoe.base;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of every screen with swipe back.
 */
public class ApplicationActivity extends SwipeBackActivity {

    /**
     * Any screen may call this, and here it has no effect.
     */
    public void dismissProgressDialog() {
        // No screen shows a loading dialog, so there is nothing to dismiss.
    }
}
