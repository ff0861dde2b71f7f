/*
 * Picks the account for an out-of-band authentication by collecting the usernames the selection
 * context accepts and acting on how many there are. selectAccount passes a code to dispatch. The
 * branch that takes a context and a handler calls collectUsernames, records a state on the shared
 * OutOfBandAuthenticationOperation through applyState, and then either supplies the single
 * username or cancels. That branch calls exactly one of username or cancel.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

class AccountSelectorImpl2 implements AccountSelector {
    /**
     * Operation whose state is set before the handler is answered.
     */
    final OutOfBandAuthenticationOperation manager;

    AccountSelectorImpl2(OutOfBandAuthenticationOperation manager) {
        this.manager = manager;
    }

    private Set<String> collectUsernames(AccountSelectionContext context) {

        return (Set) this.dispatch(122552, context);
    }

    private Object dispatch(int code, Object... args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3: {
                AccountSelectionContext context = (AccountSelectionContext) args[0];
                // The LinkedHashSet removes a username registered under several authenticators and
                // keeps first-seen order. For example, "alice" under two authenticators counts as
                // one candidate, so selection still proceeds.
                Set<String> usernames = new LinkedHashSet();
                Iterator authenticatorIterator = context.authenticators().iterator();

                while (authenticatorIterator.hasNext()) {
                    Authenticator authenticator = (Authenticator) authenticatorIterator.next();
                    Iterator accountIterator = authenticator.registration().registeredAccounts().iterator();

                    while (accountIterator.hasNext()) {
                        Account account = (Account) accountIterator.next();
                        // The policy check is made per username and authenticator pair, so the
                        // same account can pass under one authenticator and fail under another.
                        if (context.isPolicyCompliant(account.username(), authenticator.aaid())) {
                            usernames.add(account.username());
                        }
                    }
                }

                return usernames;
            }
            case 1985: {
                AccountSelectionContext context = (AccountSelectionContext) args[0];
                AccountSelectionHandler handler = (AccountSelectionHandler) args[1];

                Set<String> candidates = this.collectUsernames(context);
                // With more than one distinct candidate, the state is set before cancel. The state
                // is therefore already in place when cancel runs.
                if (candidates.size() > 1) {
                    OutOfBandAuthenticationOperation.applyState(this.manager, AuthState.MULTIPLE_ACCOUNTS);
                    handler.cancel();
                } else if (!candidates.isEmpty()) {
                    OutOfBandAuthenticationOperation.applyState(this.manager, AuthState.USERNAME_SELECTED);
                    // Exactly one candidate remains, so the iterator's first element is the only
                    // one.
                    handler.username(candidates.iterator().next());
                } else {
                    OutOfBandAuthenticationOperation.applyState(this.manager, AuthState.NO_ACCOUNTS);
                    handler.cancel();
                }

                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void selectAccount(AccountSelectionContext context, AccountSelectionHandler handler) {

        this.dispatch(89520, context, handler);
    }

    public Object dispatchWith(int code, Object... args) {
        return this.dispatch(code, args);
    }
}
