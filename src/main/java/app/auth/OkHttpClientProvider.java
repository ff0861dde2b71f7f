/*
 * Supplies an OkHttp client builder for injection: it takes the builder from TlsClientSupport and
 * passes it through TlsClientSupport.configureClient before returning it. Codes handle does not
 * match are forwarded, already reduced, to the parent dispatch.
 */
package app.auth;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider extends TlsClientSupport {
    @Inject
    public OkHttpClientProvider() {
    }

    // Selects the member to run by its code
    private Object handle(int i, Object... objArr) {
        int code = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (code) {
            case 2436:
                return TlsClientSupport.configureClient(super.createClientBuilder());
            default:
                return super.dispatch(code, objArr);
        }
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return (OkHttpClient.Builder) handle(190011, new Object[0]);
    }
}
