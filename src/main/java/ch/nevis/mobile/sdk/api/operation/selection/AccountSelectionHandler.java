package ch.nevis.mobile.sdk.api.operation.selection;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface AccountSelectionHandler extends CancelableHandler {

    void username(String username);

    @Override
    void cancel();
}
