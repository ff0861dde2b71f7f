/*
 * Receives the outcome of a download: an I/O failure, or a response's URL, status code and headers
 * when it arrives or is retried.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Headers;

public interface DownloadCallback {
    void onFailure(final IOException e);

    void onResponseReceived(String mStrURL, int responseCode, Headers headers);

    void onResponseRetry(String mStrURL, int responseCode, Headers headers);
}
