package app.auth;

public interface FingerprintCallbackListener {

    void onMessage(String message);

    void onResult(FidoException exception);
}
