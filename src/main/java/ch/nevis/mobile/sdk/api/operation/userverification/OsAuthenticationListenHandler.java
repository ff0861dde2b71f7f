package ch.nevis.mobile.sdk.api.operation.userverification;

public interface OsAuthenticationListenHandler {

    void cancelAuthentication();

    OsAuthenticationListenHandler pauseListening();

    OsAuthenticationListenHandler resumeListening();
}
