package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding for R.layout.biometric_verification_fragment, whose only required child is the account
 * banner, wrapped in its own binding.
 */
public final class BiometricVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountBannerBinding accountBanner;

  private BiometricVerificationFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AccountBannerBinding accountBanner) {
    this.rootView = rootView;
    this.accountBanner = accountBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricVerificationFragmentBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricVerificationFragmentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.biometric_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricVerificationFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.accountBanner;
      final View accountBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountBanner == null) {
        break missingId;
      }
      // Binding the banner first means a broken banner fails before the root is cast to
      // ConstraintLayout.
      final AccountBannerBinding binding_accountBanner = AccountBannerBinding.bind(accountBanner);

      return new BiometricVerificationFragmentBinding((ConstraintLayout) rootView,
          binding_accountBanner);
    }
    // Reached only when the banner id itself is absent from the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
