/*
 * Implements the SDK's AuthenticatorSelector by forwarding each selectAuthenticator call to the
 * static CallbackData.selectionHandler. The stored CallbackData, the selection context and the
 * handler are passed along unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;

public final class SelectorAdapter2 implements AuthenticatorSelector {

  public final CallbackData selectionController;

  public SelectorAdapter2(CallbackData selectionController) {
    this.selectionController = selectionController;
  }

  @Override
  public final void selectAuthenticator(
      AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler) {
    CallbackData.selectionHandler(selectionController, context, handler);
  }
}
