package ch.nevis.mobile.sdk.api.operation.outofband;

public enum ContentType {
    JSON,
    JOSE
}
