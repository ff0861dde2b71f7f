package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;

final class AccountSelectionFlow {

    private AccountSelectionFlow() {
    }

    static void selectAccount2(AccountSelector selector, AccountSelectionContext context, AccountSelectionHandler handler) {
        selector.selectAccount(context, handler);
    }
}
