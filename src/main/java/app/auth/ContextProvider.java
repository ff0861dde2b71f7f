/*
 * Supplies the preference-file name for a PrefsStore built from an Android Context, and exposes it
 * through a numeric dispatch entry point.
 */
package app.auth;

import android.content.Context;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import javax.inject.Inject;

/**
 * SDK 的偏好存储。
 */
@SdkScoped
public class ContextProvider extends PrefsStore {

    @Inject
    public ContextProvider(final Context context) {
        super(context);
    }

    @Override
    protected String getPrefsName() {
        return InvokeStrings.decode("", (short) (OffsetSeed.seed() ^ 0xffffe55b),
                (short) (OffsetSeed.seed() ^ 0xffffa227));
    }

    @Override
    public Object dispatchCall(int _flowKey, Object... _args) {
        // The route is the remainder of flowKey divided by a KeyProvider-derived value. Unmatched
        // routes go to the superclass as that remainder, not as the original key.
        final int route = _flowKey % (KeyProvider.key() ^ 0xed2504f1);
        switch (route) {
            case 0x5:
                return getPrefsName();
            default:
                return super.dispatchCall(route, _args);
        }
    }
}
