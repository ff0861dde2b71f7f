/*
 * Forwards an account-selection request from the SDK's AccountSelector callback to
 * OutOfBandAuthenticationOperation.startAccountSelection, together with the operation passed in at
 * construction. The work runs only when the call code's remainder matches the expected selector.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;

public final class AccountSelectorImpl implements AccountSelector {
    /**
     * The operation that actually performs account selection; it is passed unchanged as the first
     * argument to startAccountSelection.
     */
    public final OutOfBandAuthenticationOperation delegate;

    public AccountSelectorImpl(OutOfBandAuthenticationOperation delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void selectAccount(AccountSelectionContext context, AccountSelectionHandler handler) {
        // Returns nothing: the handler receives the outcome, and the dispatcher's null return is
        // discarded.
        this.selectAccountImpl(139540, context, handler);
    }

    // Selects the operation from the call code; unmatched codes yield null.
    private Object selectAccountImpl(int code, Object ... args) {
        // The divisor comes from SecurityTypeVerifier.getKey(); if the remainder is not 1985 the
        // request is silently dropped and the handler is never called.
        if (code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1) != 1985) {
            return null;
        }
        AccountSelectionContext context = (AccountSelectionContext)args[0];
        AccountSelectionHandler handler = (AccountSelectionHandler)args[1];
        OutOfBandAuthenticationOperation.startAccountSelection(this.delegate, context, handler);
        return null;
    }

    /**
     * Gives callers direct access to the dispatcher with any code; the argument order must be
     * context, then handler.
     */
    public Object dispatchCall(int code, Object ... args) {
        return this.selectAccountImpl(code, args);
    }
}
