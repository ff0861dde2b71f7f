package app.auth;

import java.io.IOException;

import okhttp3.Headers;

class ResponseCallback implements DownloadCallback {
    final RetryingRequest request;
    final AbstractUsernamePair attempt;

    ResponseCallback(RetryingRequest request, AbstractUsernamePair attempt) {
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public void onFailure(IOException e) {
        Logger.logThrowable(DeviceInformationService2.getSessionTag(), e, attempt);
    }

    @Override
    public void onResponseReceived(String message, int responseCode, Headers headers) {
        Logger.info(DeviceInformationService2.getSessionTag(), message, attempt, responseCode);
    }

    @Override
    public void onResponseRetry(String body, int responseCode, Headers headers) {
        Logger.debug(DeviceInformationService2.getSessionTag(), attempt, responseCode);
    }
}
