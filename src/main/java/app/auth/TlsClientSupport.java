package app.auth;

import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public abstract class TlsClientSupport implements HttpClientProvider {

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }

    static OkHttpClient.Builder configureClient(OkHttpClient.Builder builder) {
        return builder.hostnameVerifier(new TlsHostnameVerifier());
    }

    static boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
