/*
 * OkHttp interceptor bound to the mobile authentication client scope that copies each outgoing
 * request and sets one header on the copy. The header value is the full device info string from
 * the injected DeviceInfo2. The copy is then passed on down the chain. intercept forwards the
 * chain to a dispatcher keyed by a call id. The header name is assembled at call time from a
 * character cursor and a seed, and the response from the rest of the chain is returned unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@MobileAuthenticationClientScoped
public class AuthHeaderInterceptor2
        implements Interceptor {
    private final DeviceInfo2 deviceInfo;

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        return (Response) handle(176290, new Object[]{chain});
    }

    @Inject
    public AuthHeaderInterceptor2(final DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }


    // Adds the device info header to each outgoing request
    private Object handle(final int id, final Object... array) {
        try {
            switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 1220: {
                    final Interceptor.Chain chain = (Interceptor.Chain) array[0];
                    final Request.Builder newBuilder = chain.request().newBuilder();
                    final DeviceInfo2 deviceInfo = AuthHeaderInterceptor2.this.deviceInfo;
                    // Device info is read fresh on every request rather than once in the
                    // constructor.
                    final String getFullDeviceInfo = deviceInfo.getFullDeviceInfo();
                    final short seed = (short) (AcknowledgeCommand.getMessageReplayProtection() ^ 0x1b11);
                    final int[] _chars = new int[10];
                    final CharCursor charCursor = new CharCursor("");
                    int index = 0;
                    while (charCursor.hasNext()) {
                        final int nextChar = charCursor.nextChar();
                        final CharCodec forCode = CharCodec.forCode(nextChar);
                        // Each character code is shifted down by the seed plus its position before
                        // being decoded; index counts the characters produced and bounds the
                        // String built below.
                        _chars[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seed + index));
                        ++index;
                    }
                    // OkHttp's header() replaces any existing value of that name rather than
                    // adding a second header.
                    return chain.proceed(newBuilder.header(new String(_chars, 0, index), getFullDeviceInfo).build());
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable t) {
            // An IOException from proceed passes through unwrapped, which matches the declared
            // signature of intercept.
            throw rethrow(t);
        }
    }

    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
