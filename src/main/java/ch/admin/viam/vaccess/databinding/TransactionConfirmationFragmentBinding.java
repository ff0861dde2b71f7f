/*
 * Holds typed references to the views of the transaction confirmation layout, so callers need no
 * id lookups. Both inflate overloads build the tree from
 * R.layout.transaction_confirmation_fragment and pass it to bind. bind finds each required child,
 * wraps the account banner in its own binding, and only then calls the private constructor. Every
 * field is final and set once, so a binding always reflects the tree it was bound from. A missing
 * child stops binding with a NullPointerException that names the resource.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

public final class TransactionConfirmationFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the banner child. It is built by AccountBannerBinding.bind on the view
   * found under R.id.accountBanner.
   */
  @NonNull
  public final AccountBannerBinding accountBanner;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView transactionConfirmationIconImageView;

  @NonNull
  public final NestedScrollView transactionConfirmationMessageLayout;

  @NonNull
  public final TextView transactionConfirmationMessageTextView;

  /**
   * Private, so an instance exists only after bind has found all seven views non-null.
   */
  private TransactionConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountBannerBinding accountBanner, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull TextView textView,
      @NonNull ImageView transactionConfirmationIconImageView,
      @NonNull NestedScrollView transactionConfirmationMessageLayout,
      @NonNull TextView transactionConfirmationMessageTextView) {
    this.rootView = rootView;
    this.accountBanner = accountBanner;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.textView = textView;
    this.transactionConfirmationIconImageView = transactionConfirmationIconImageView;
    this.transactionConfirmationMessageLayout = transactionConfirmationMessageLayout;
    this.transactionConfirmationMessageTextView = transactionConfirmationMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach. The root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards when asked, while a
    // non-null parent still supplies layout params. Passing attachToParent as true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.transaction_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's
    // resource id. Reaching the return inside the block means all seven lookups succeeded.
    missingId: {
      id = R.id.accountBanner;
      View accountBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountBanner == null) {
        break missingId;
      }
      // The banner is bound as soon as it is found, so a required view missing inside the banner
      // fails here, before the lookups below run.
      AccountBannerBinding binding_accountBanner = AccountBannerBinding.bind(accountBanner);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.transaction_confirmation_icon_imageView;
      ImageView transactionConfirmationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfirmationIconImageView == null) {
        break missingId;
      }

      id = R.id.transaction_confirmation_message_layout;
      NestedScrollView transactionConfirmationMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfirmationMessageLayout == null) {
        break missingId;
      }

      id = R.id.transaction_confirmation_message_textView;
      TextView transactionConfirmationMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfirmationMessageTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new TransactionConfirmationFragmentBinding((ConstraintLayout) rootView,
          binding_accountBanner, cancelButton, confirmButton, textView,
          transactionConfirmationIconImageView, transactionConfirmationMessageLayout,
          transactionConfirmationMessageTextView);
    }
    // Turns the failing numeric id into its full resource name. For example, a missing confirm
    // button reports the name of R.id.confirmButton rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
