/*
 * Builds network errors through one numeric dispatch entry: create passes a fixed selector with a
 * message and wrapped exception, and dispatch answers with a ClientError6 or with null, depending
 * on a remainder test against a key-derived divisor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class AbstractNetworkError implements DeviceInformationChangeError.NetworkError {
    protected AbstractNetworkError() {
    }

    static AbstractNetworkError create(String message, WrappedException3 wrappedException) {
        // A null dispatch result passes through the cast unchanged.
        return (AbstractNetworkError) dispatch(200082, message, wrappedException);
    }

    public static Object dispatch(int dispatchId, Object... args) {
        // Only selectors leaving remainder 2 build an error
        if (dispatchId % (KeyProviderG.getKey() ^ 0xED2504F1) != 2) {
            return null;
        }
        String message = (String) args[0];
        WrappedException3 wrappedException = (WrappedException3) args[1];
        return new ClientError6(message, Optional.of(wrappedException));
    }
}
