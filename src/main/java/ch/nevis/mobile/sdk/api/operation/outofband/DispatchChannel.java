package ch.nevis.mobile.sdk.api.operation.outofband;

public enum DispatchChannel {
    PUSH_NOTIFICATION,
    QR_CODE;

    public String dispatcherValue() {
        return name();
    }
}
