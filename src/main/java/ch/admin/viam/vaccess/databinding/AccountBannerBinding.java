package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Typed references to the views of the account_banner layout, looked up once in bind().
 */
public final class AccountBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountBanner;

  @NonNull
  public final ImageView accountIconImageView;

  @NonNull
  public final ImageView accountIconOverlayImageView;

  @NonNull
  public final TextView accountNameTextView;

  private AccountBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountBanner, @NonNull ImageView accountIconImageView,
      @NonNull ImageView accountIconOverlayImageView, @NonNull TextView accountNameTextView) {
    this.rootView = rootView;
    this.accountBanner = accountBanner;
    this.accountIconImageView = accountIconImageView;
    this.accountIconOverlayImageView = accountIconOverlayImageView;
    this.accountNameTextView = accountNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually afterwards. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.account_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A break out of this block reports exactly the
    // view that failed.
    missingId: {
      // The root itself is the accountBanner view, so it is cast rather than looked up. A
      // different root type throws ClassCastException.
      ConstraintLayout accountBanner = (ConstraintLayout) rootView;

      id = R.id.accountIconImageView;
      ImageView accountIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountIconImageView == null) {
        break missingId;
      }

      id = R.id.accountIconOverlayImageView;
      ImageView accountIconOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountIconOverlayImageView == null) {
        break missingId;
      }

      id = R.id.accountNameTextView;
      TextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextView == null) {
        break missingId;
      }

      return new AccountBannerBinding((ConstraintLayout) rootView, accountBanner,
          accountIconImageView, accountIconOverlayImageView, accountNameTextView);
    }
    // Reached only by a break, and at that point id holds the missing view's resource id. The
    // exception names that resource instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
