package ch.nevis.mobile.sdk.api.operation.selection;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface AuthenticatorSelectionHandler extends CancelableHandler {

    void aaid(String aaid);

    @Override
    void cancel();
}
