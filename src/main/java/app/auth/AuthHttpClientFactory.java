/*
 * Builds OkHttp-based HttpSession objects, each a CookieClient that pairs an OkHttpClient with the
 * CookieStore2 serving as that client's cookie jar. Every client starts from newClientBuilder. It
 * takes a base builder from HttpClientProvider, adds the two injected network interceptors,
 * applies the configured timeout to connect, read, write and whole-call limits, and attaches the
 * injected connection pool and dispatcher. createSession and createAuthorization choose by
 * provider subtype: JWT providers get an extra application interceptor built from the token,
 * cookie providers get a store preloaded with their cookies, and empty providers start with no
 * cookies. Any other provider, including null, raises IllegalArgumentException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.Cookie;
import ch.nevis.mobile.sdk.api.authorization.Jwt;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Lives for one MobileAuthenticationClientScoped scope. Every session it builds reuses the same
 * pool and dispatcher objects held in its fields.
 */
@MobileAuthenticationClientScoped
public class AuthHttpClientFactory implements SessionAuthorizer {
    private final HttpClientProvider clientSource;
    private final Configuration configuration;
    private final ConnectionPool connectionPool;
    private final Dispatcher dispatcher;
    private final AuthHeaderInterceptor2 networkInterceptor;
    /**
     * Used as the second network interceptor, after networkInterceptor, not as an application
     * interceptor.
     */
    private final ClientConfig headerInterceptor;

    @Inject
    public AuthHttpClientFactory(
            HttpClientProvider clientSource,
            Configuration configuration,
            ConnectionPool connectionPool,
            Dispatcher dispatcher,
            AuthHeaderInterceptor2 networkInterceptor,
            ClientConfig headerInterceptor
    ) {
        this.clientSource = clientSource;
        this.configuration = configuration;
        this.connectionPool = connectionPool;
        this.dispatcher = dispatcher;
        this.networkInterceptor = networkInterceptor;
        this.headerInterceptor = headerInterceptor;
    }

    private OkHttpClient.Builder newClientBuilder() {
        // The timeout in seconds is converted to nanoseconds once and reused for all four limits.
        // For example, 30 seconds becomes 30,000,000,000 ns.
        long networkTimeoutInNanos = TimeUnit.SECONDS.toNanos(configuration.networkTimeoutInSeconds());
        // OkHttp runs interceptors in the order they are added, so networkInterceptor always runs
        // before headerInterceptor.
        return clientSource.createClientBuilder()
                .addNetworkInterceptor(networkInterceptor)
                .addNetworkInterceptor(headerInterceptor)
                .connectTimeout(networkTimeoutInNanos, TimeUnit.NANOSECONDS)
                .readTimeout(networkTimeoutInNanos, TimeUnit.NANOSECONDS)
                .writeTimeout(networkTimeoutInNanos, TimeUnit.NANOSECONDS)
                .callTimeout(networkTimeoutInNanos, TimeUnit.NANOSECONDS)
                .connectionPool(connectionPool)
                .dispatcher(dispatcher);
    }

    @Override
    public HttpSession createSession(SessionProvider sessionProvider) {
        final List<Cookie> cookies;

        // The JWT branch returns at once; the cookie and empty branches fall through to
        // fromCookies at the end of the method.
        if (sessionProvider instanceof SessionProvider.CookieSessionProvider) {
            cookies = ((SessionProvider.CookieSessionProvider) sessionProvider).cookies();
        } else if (sessionProvider instanceof SessionProvider.JwtSessionProvider) {
            return fromJwt(((SessionProvider.JwtSessionProvider) sessionProvider).jwt());
        } else if (sessionProvider instanceof SessionProvider.EmptySessionProvider) {
            // An empty provider yields a fresh store with no cookies, the same kind of session
            // createDefaultSession produces.
            cookies = Collections.emptyList();
        } else {
            // An unmatched subtype lands here, and so does null, because instanceof is false for
            // null. The exception message is a prefix built in the loop followed by the provider's
            // string form.
            short key = (short) (ConstantsA.getConstant() ^ 0x3e61);
            int[] codes = new int[29];
            CodeCursor cursor = new CodeCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.toChar(codec.toValue(codePoint) - (key + count));
                count++;
            }
            throw new IllegalArgumentException(
                    new String(codes, 0, count) + sessionProvider
            );
        }

        return fromCookies(cookies);
    }

    @Override
    public HttpSession createAuthorization(AuthorizationProvider authorizationProvider) {
        final List<Cookie> cookies;

        if (authorizationProvider instanceof AuthorizationProvider.CookieAuthorizationProvider) {
            cookies = ((AuthorizationProvider.CookieAuthorizationProvider) authorizationProvider).cookies();
        } else if (authorizationProvider instanceof AuthorizationProvider.JwtAuthorizationProvider) {
            return fromJwt(((AuthorizationProvider.JwtAuthorizationProvider) authorizationProvider).jwt());
        } else if (authorizationProvider instanceof AuthorizationProvider.EmptyAuthorizationProvider
                || authorizationProvider instanceof AuthorizationProvider.JwsAuthorizationProvider) {
            cookies = Collections.emptyList();
        } else {
            short key = (short) (ConstantsA.getConstant() ^ 0x7baa);
            int[] codes = new int[31];
            CodeCursor cursor = new CodeCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.toChar(key + key + key + count + codec.toValue(codePoint));
                count++;
            }
            throw new IllegalArgumentException(
                    new String(codes, 0, count) + authorizationProvider
            );
        }

        return fromCookies(cookies);
    }

    @Override
    public HttpSession createDefaultSession() {
        OkHttpClient.Builder builder = newClientBuilder();
        // Each default session gets its own new, empty cookie store, so sessions never share
        // cookies.
        CookieStore2 cookieStore = new CookieStore2(new CookieStore3());
        return new CookieClient(builder.cookieJar(cookieStore).build(), cookieStore);
    }

    private HttpSession fromJwt(Jwt jwt) {
        CookieStore2 cookieStore = new CookieStore2(new CookieStore3());
        OkHttpClient.Builder builder = newClientBuilder()
                .addInterceptor(new AuthHeaderInterceptor(jwt));
        return new CookieClient(builder.cookieJar(cookieStore).build(), cookieStore);
    }

    private HttpSession fromCookies(Collection<Cookie> cookies) {
        PageStore cookieSession = new CookieStore3();
        for (Cookie cookie : cookies) {
            CookieWrapper cookieWrapper;
            // Cookies that are already CookieWrapper instances are reused. Any other cookie is
            // re-parsed from its URL and its toString text, which therefore has to be in a form
            // CookieWrapper.parse accepts.
            if (cookie instanceof CookieWrapper) {
                cookieWrapper = (CookieWrapper) cookie;
            } else {
                cookieWrapper = CookieWrapper.parse(
                        cookie.url(),
                        cookie.toString()
                );
            }
            // Cookies are added to the store in list order before the client is built, so the
            // first request can already send them.
            cookieSession.addPage(cookieWrapper);
        }
        CookieStore2 cookieStore = new CookieStore2(cookieSession);
        OkHttpClient.Builder builder = newClientBuilder();
        return new CookieClient(builder.cookieJar(cookieStore).build(), cookieStore);
    }

    @SuppressWarnings("unchecked")
    private Object dispatchFactory(int i, Object... args) {
        // Gives selector-based access to the private helpers and the public session methods. The
        // cases reached depend on the seed-derived modulus.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2:
                return newClientBuilder();
            case 3:
                return fromJwt((Jwt) args[0]);
            case 4:
                return fromCookies((Collection<Cookie>) args[0]);
            case 2410:
                return createSession((SessionProvider) args[0]);
            case 2419:
                return createAuthorization((AuthorizationProvider) args[0]);
            case 2430:
                return createDefaultSession();
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... args) {
        return dispatchFactory(i, args);
    }
}
