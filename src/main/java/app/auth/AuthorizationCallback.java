/*
 * Bridges a cookie load to a FIDO authentication operation. When cookies arrive or loading fails,
 * it builds an AuthorizationProvider and passes it to FidoAuthenticationOperation.deliverProvider,
 * together with the consumer taken from the stored SdkConfig3. Both handled outcomes deliver a
 * provider, so the waiting operation is not left without one.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.Cookie;

import java.io.IOException;
import java.util.List;

class AuthorizationCallback
implements CookieCallback {
    final FidoAuthenticationOperation target;
    final SdkConfig3 request;

    AuthorizationCallback(FidoAuthenticationOperation fidoAuthenticationOperation, SdkConfig3 sdkConfig3) {
        this.target = fidoAuthenticationOperation;
        this.request = sdkConfig3;
    }

    // Routes calls by selector: cookies received or loading failed.
    private Object dispatchCallback(int selector, Object... args) {
        int key = selector % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        if (key == 2425) {
            List list = (List) args[0];
            // An empty cookie list yields the empty provider instead of a cookie provider that
            // holds no cookies.
            AuthorizationProvider provider = list.isEmpty()
                    ? AuthorizationProvider.EmptyAuthorizationProvider.instance()
                    : AuthorizationProvider.CookieAuthorizationProvider.create(list);
            FidoAuthenticationOperation.deliverProvider(this.target, this.request.authorizationConsumer(), provider);
        } else if (key == 2450) {
            // A load failure is logged with the exception appended to a decoded message. The
            // operation then continues with the empty provider instead of failing.
            IOException exception = (IOException) args[0];
            String tag = FidoAuthenticationOperation.getLogTag();
            Object[] details = new Object[]{CipherHelper2.decodeText("",
                    (short) (EntropySource.randomInt() ^ 0x7d82)) + exception};
            Logger.logThrowable(tag, exception, details);
            FidoAuthenticationOperation.deliverProvider(this.target, this.request.authorizationConsumer(),
                    AuthorizationProvider.EmptyAuthorizationProvider.instance());
        }
        return null;
    }

    public Object handle(int selector, Object... args) {
        return this.dispatchCallback(selector, args);
    }

    @Override
    public void onCookies(List<Cookie> list) {
        this.dispatchCallback(232517, list);
    }

    @Override
    public void onError(IOException iOException) {
        this.dispatchCallback(117496, iOException);
    }
}
