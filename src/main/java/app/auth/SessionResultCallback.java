/*
 * Cookie callback that turns the outcome of a cookie lookup into a SessionProvider. It hands that
 * provider to FidoAuthenticationOperation.finishSession along with the stored operation, config
 * and exception. onCookies and onError forward fixed ids to resolveSession, whose case is the id
 * modulo a KeyProvider2.getSeed()-derived value. Both handled cases call finishSession, so the
 * flow finishes after success or error; the error case logs the IOException and passes an empty
 * provider.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Cookie;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

import java.io.IOException;
import java.util.List;

class SessionResultCallback implements CookieCallback {
    final SdkConfig3 sink;
    final FidoException context;
    final FidoAuthenticationOperation flow;

    SessionResultCallback(FidoAuthenticationOperation operation, SdkConfig3 config, FidoException exception) {
        this.flow = operation;
        this.sink = config;
        this.context = exception;
    }

    private Object resolveSession(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2425:
                List<Cookie> cookies = (List) args[0];
                // An empty list yields the shared EmptySessionProvider rather than a cookie
                // provider with no cookies. This matches what the error case passes.
                SessionProvider provider = cookies.isEmpty() ? SessionProvider.EmptySessionProvider.instance() : SessionProvider.CookieSessionProvider.create(cookies);
                FidoAuthenticationOperation.finishSession(this.flow, this.sink, this.context, provider);
                return null;
            case 2450:
                IOException e = (IOException) args[0];
                String tag = FidoAuthenticationOperation.getLogTag();
                short key1 = (short) (KeyProvider2.getSeed() ^ 0x4008);
                short key2 = (short) (KeyProvider2.getSeed() ^ 0x2456);
                int[] chars = new int[84];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[count] = codec.fromValue(codec.toValue(codePoint) - (count * key2 ^ key1));
                    count++;
                }
                // The log text is a decoded message followed by the exception's toString.
                Logger.logThrowable(tag, e, new String(chars, 0, count) + e);
                FidoAuthenticationOperation.finishSession(this.flow, this.sink, this.context, SessionProvider.EmptySessionProvider.instance());
                return null;
            default:
                return null;
        }
    }

    public Object invoke(int id, Object... args) {
        return resolveSession(id, args);
    }

    @Override
    public void onCookies(List<Cookie> list) {
        resolveSession(144982, list);
    }

    @Override
    public void onError(IOException iOException) {
        resolveSession(7452, iOException);
    }
}
