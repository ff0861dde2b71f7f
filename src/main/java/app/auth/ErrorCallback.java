/*
 * Callback contract with two channels: a FidoException result and a plain text message.
 */
package app.auth;

public interface ErrorCallback {
    void onResult(FidoException fidoException);

    void onMessage(String str);
}
