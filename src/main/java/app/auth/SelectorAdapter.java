/*
 * Adapts the Nevis SDK AuthenticatorSelector callback onto an AuthenticatorSelectionFlow.
 * selectAuthenticator forwards the selection context and handler through dispatch. Only a selector
 * whose remainder against DispatchKey.seed() equals 1986 reaches
 * AuthenticatorSelectionFlow.runFinishStep. Every other selector does nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;

public final class SelectorAdapter implements AuthenticatorSelector {
  public final AuthenticatorSelectionFlow delegate;

  public SelectorAdapter(AuthenticatorSelectionFlow delegate) {
    this.delegate = delegate;
  }

  // The branch is chosen by the selector's remainder against a runtime key.
  private Object dispatch(int selector,Object... args) {
    // For any other remainder, neither the context nor the handler is touched, and the SDK handler
    // is not invoked from here.
    if (selector % (DispatchKey.seed() ^ 0xed2504f1) != 1986) {
      return null;
    }
    AuthenticatorSelectionContext context = (AuthenticatorSelectionContext) args[0];
    AuthenticatorSelectionHandler handler = (AuthenticatorSelectionHandler) args[1];
    // Both branches return null, so callers of dispatchEntry never get a value back.
    AuthenticatorSelectionFlow.runFinishStep(delegate, context, handler);
    return null;
  }

  @Override
  public final void selectAuthenticator(AuthenticatorSelectionContext context,
      AuthenticatorSelectionHandler handler) {
    dispatch(167052, context, handler);
  }

  public Object dispatchEntry(int selector, Object... args) {
    return dispatch(selector, args);
  }
}
