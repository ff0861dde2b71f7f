/*
 * Declares the views of the transaction-confirmation screen, including the included account banner
 * binding and the message scroll container, along with a slot for its
 * TransactionConfirmationViewModel. Static inflate and bind factories produce a binding for that
 * layout. A subclass implements setViewModel and decides which of these views receive model
 * values.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;
import ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel;

public abstract class NewTransactionConfirmationFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included banner layout, exposed so callers can reach its views; the subclass
   * pushes the banner model into it.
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
   * Holds the last model from setViewModel; getViewModel returns it and is null until a model is
   * set.
   */
  @Bindable
  protected TransactionConfirmationViewModel mViewModel;

  /**
   * The subclass resolves every view and passes it in; the fields are final and fixed for the life
   * of the binding.
   */
  protected NewTransactionConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccountBannerBinding accountBanner, Button cancelButton,
      Button confirmButton, TextView textView, ImageView transactionConfirmationIconImageView,
      NestedScrollView transactionConfirmationMessageLayout,
      TextView transactionConfirmationMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBanner = accountBanner;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.textView = textView;
    this.transactionConfirmationIconImageView = transactionConfirmationIconImageView;
    this.transactionConfirmationMessageLayout = transactionConfirmationMessageLayout;
    this.transactionConfirmationMessageTextView = transactionConfirmationMessageTextView;
  }

  /**
   * Abstract so the subclass can set its dirty bits and request a rebind while storing the model.
   */
  public abstract void setViewModel(@Nullable TransactionConfirmationViewModel viewModel);

  @Nullable
  public TransactionConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewTransactionConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTransactionConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The deprecated overloads take an explicit component; the layout resource id tells
    // ViewDataBinding which layout to inflate and bind.
    return ViewDataBinding.<NewTransactionConfirmationFragmentBinding>inflateInternal(inflater, R.layout.new_transaction_confirmation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewTransactionConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewTransactionConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view to a container itself.
    return ViewDataBinding.<NewTransactionConfirmationFragmentBinding>inflateInternal(inflater, R.layout.new_transaction_confirmation_fragment, null, false, component);
  }

  public static NewTransactionConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewTransactionConfirmationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (NewTransactionConfirmationFragmentBinding)bind(component, view, R.layout.new_transaction_confirmation_fragment);
  }
}
