package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding for R.layout.authenticator_selection_fragment, whose accountBanner is exposed as a
 * nested AccountBannerBinding rather than as a raw view.
 */
public final class AuthenticatorSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountBannerBinding accountBanner;

  @NonNull
  public final RecyclerView authenticatorListView;

  @NonNull
  public final Button cancelButton;

  private AuthenticatorSelectionFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AccountBannerBinding accountBanner,
      @NonNull final RecyclerView authenticatorListView, @NonNull final Button cancelButton) {
    this.rootView = rootView;
    this.accountBanner = accountBanner;
    this.authenticatorListView = authenticatorListView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticatorSelectionFragmentBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticatorSelectionFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.authenticator_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticatorSelectionFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.accountBanner;
      // The banner is found as a plain View first, so only its presence is checked here, not its
      // type.
      final View accountBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountBanner == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own exception if a view inside the
      // banner is missing.
      final AccountBannerBinding binding_accountBanner = AccountBannerBinding.bind(accountBanner);

      id = R.id.authenticatorListView;
      final RecyclerView authenticatorListView = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorListView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new AuthenticatorSelectionFragmentBinding((ConstraintLayout) rootView,
          binding_accountBanner, authenticatorListView, cancelButton);
    }
    // Only ids in this layout are reported here, while ids missing inside the banner fail in
    // AccountBannerBinding.bind.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
