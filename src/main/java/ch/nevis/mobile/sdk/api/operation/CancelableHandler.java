package ch.nevis.mobile.sdk.api.operation;

public interface CancelableHandler {

    void cancel();
}
