/*
 * Interface for a factory that gets bound to an Android Context and then yields a ResultProvider.
 */
package app.auth;

import android.content.Context;

public interface ContextualFactory {
    ContextualFactory withContext(Context context);

    ResultProvider getSession();
}
