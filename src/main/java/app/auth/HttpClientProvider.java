package app.auth;

import okhttp3.OkHttpClient;

public interface HttpClientProvider {

    OkHttpClient.Builder createClientBuilder();
}
