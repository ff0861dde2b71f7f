/*
 * OkHttp interceptor that adds one header to every outgoing request. The header value is a decoded
 * prefix followed by the token string, and it is built once in the constructor; the header name is
 * rebuilt on each request.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Jwt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    private final String authHeader;
    public AuthHeaderInterceptor(Jwt serviceAccessToken) {
        String accessTokenString = ParsedJwt.toTokenString(serviceAccessToken);
        authHeader = CipherHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff928f), (short) (MersenneRandom.nextInt() ^ 0xffffb759)) + accessTokenString;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // Each code point is shifted down by key ^ index, so with key 5 the point at index 2 loses
        // 7.
        short key = (short) (MersenneRandom.nextInt() ^ 0xffffc736);
        // Holds at most 13 code points.
        int[] codePoints = new int[13];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphMap map = GlyphMap.of(codePoint);
            codePoints[index] = map.encode(map.decode(codePoint) - (key ^ index));
            index++;
        }
        return chain.proceed(requestBuilder.header(new String(codePoints, 0, index), authHeader).build());
    }
}
