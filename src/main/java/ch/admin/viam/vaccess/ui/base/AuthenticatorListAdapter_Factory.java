/*
 * Builds AuthenticatorListAdapter objects from a view model and a callback taking a String, and
 * holds no state. get() and newInstance() construct the adapter the same way.
 */
package ch.admin.viam.vaccess.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthenticatorListAdapter_Factory {
  public AuthenticatorListAdapter_Factory() {
  }

  /**
   * Both values come from the caller at call time because this class holds no providers.
   */
  public AuthenticatorListAdapter get(AuthenticatorSelectionViewModel viewModel,
      Function1<? super String, Unit> onItemCheckedChange) {
    return newInstance(viewModel, onItemCheckedChange);
  }

  public static AuthenticatorListAdapter_Factory create() {
    return new AuthenticatorListAdapter_Factory();
  }

  public static AuthenticatorListAdapter newInstance(AuthenticatorSelectionViewModel viewModel,
      Function1<? super String, Unit> onItemCheckedChange) {
    return new AuthenticatorListAdapter(viewModel, onItemCheckedChange);
  }
}
