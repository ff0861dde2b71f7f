/*
 * Runnable that passes a stored Resources.NotFoundException to UiHelper2.reportMissingResource on
 * whichever thread runs it.
 */
package app.auth;

import android.content.res.Resources;

public final class ResourceNotFoundTask implements Runnable {

    public final Resources.NotFoundException exception;

    public ResourceNotFoundTask(Resources.NotFoundException exception) {
        this.exception = exception;
    }

    @Override
    public final void run() {
        UiHelper2.reportMissingResource(exception);
    }
}
