/*
 * Forwards to Context.getSystemService(Class), which yields null for an unsupported service class.
 */
package app.auth;

import android.content.Context;

public final class SystemServices {

    public static Object lookupService(Context context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }

}
