/*
 * Builds the out-of-band "token already redeemed" error as an AuthErrorImpl3 holding the message
 * and the causing OutOfBandException. create forwards a fixed id to invoke, which builds the error
 * only for remainder 2 against the DispatchKey-derived modulus and returns null otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class TokenRedeemedError implements
        OutOfBandOperationError.TokenAlreadyRedeemed {

    protected TokenRedeemedError() {
    }

    public static TokenRedeemedError create(final String text, final OutOfBandException e) {
        return (TokenRedeemedError) invoke(157565, text, e);
    }

    public static Object invoke(final int __id, final Object... __params) {
        if (__id % (DispatchKey.get() ^ 0xed2504f1) != 2) {
            return null;
        }
        final String text = (String) __params[0];
        final OutOfBandException e = (OutOfBandException) __params[1];
        return new AuthErrorImpl3(text, Optional.of(e));
    }
}
