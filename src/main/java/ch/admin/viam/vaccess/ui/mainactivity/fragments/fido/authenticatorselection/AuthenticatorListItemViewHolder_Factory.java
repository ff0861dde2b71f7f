/*
 * Constructs AuthenticatorListItemViewHolder objects from a data binding. It needs no
 * dependencies, so get passes the binding to newInstance, and create builds the factory itself.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatorListItemViewHolder_Factory {
  public AuthenticatorListItemViewHolder_Factory() {
  }

  public AuthenticatorListItemViewHolder get(ViewDataBinding binding) {
    return newInstance(binding);
  }

  public static AuthenticatorListItemViewHolder_Factory create() {
    return new AuthenticatorListItemViewHolder_Factory();
  }

  public static AuthenticatorListItemViewHolder newInstance(ViewDataBinding binding) {
    return new AuthenticatorListItemViewHolder(binding);
  }
}
