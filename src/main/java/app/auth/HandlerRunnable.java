/*
 * Holds a Handler and a Runnable so that running this object passes both to
 * UiHelper2.invokeOnHandler.
 */
package app.auth;

import android.os.Handler;

public final class HandlerRunnable implements Runnable {
    public final Handler handler;
    public final Runnable runnable;

    public HandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        UiHelper2.invokeOnHandler(this.handler, this.runnable);
    }
}
