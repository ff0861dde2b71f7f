/*
 * Account selector that, when asked to select, forwards its fixed account id with the given
 * context and handler to AuthenticationOperation.selectAccount, going through a selector-based
 * private dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;

public final class AccountSelectorImpl3 implements AccountSelector {
    /**
     * The id is stored without a check, so a null id reaches selectAccount as it is.
     */
    public AccountSelectorImpl3(String accountId) {
        this.accountId = accountId;
    }

    public final String accountId;

    @Override
    public final void selectAccount(AccountSelectionContext accountSelectionContext, AccountSelectionHandler accountSelectionHandler) {
        dispatch(112029, new Object[]{accountSelectionContext, accountSelectionHandler});
    }

    private Object dispatch(int selector, Object... args) {
        int mod = selector % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        return switch (mod) {
            case 1985 -> {
                AccountSelectorImpl3 outer = this;
                AccountSelectionContext context = (AccountSelectionContext) args[0];
                AccountSelectionHandler handler = (AccountSelectionHandler) args[1];
                // The delegate's result is not used. This branch and any unmatched branch both
                // return null.
                AuthenticationOperation.selectAccount(outer.accountId, context, handler);
                yield null;
            }
            default -> null;
        };
    }

    public Object invoke(int __selector, Object... __args) {
        return dispatch(__selector, __args);
    }
}
