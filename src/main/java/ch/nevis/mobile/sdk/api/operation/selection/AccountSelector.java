package ch.nevis.mobile.sdk.api.operation.selection;

public interface AccountSelector {

    void selectAccount(AccountSelectionContext accountSelectionContext, AccountSelectionHandler accountSelectionHandler);
}
