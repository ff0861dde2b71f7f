/*
 * Declares the bound views of the authenticator list-item layout and a slot for its
 * AuthenticatorItemViewModel, plus static factories that inflate or bind that layout. The
 * factories pass the layout resource id to ViewDataBinding, which returns the concrete binding. A
 * subclass implements setViewModel and the binding logic.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;
import ch.admin.viam.vaccess.ui.base.AuthenticatorItemViewModel;

public abstract class NewListItemAuthenticatorSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView authenticatorDescription;

  @NonNull
  public final TextView authenticatorTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View separator;

  /**
   * Last model passed to setViewModel; the subclass reads it when rebinding and in click
   * callbacks.
   */
  @Bindable
  protected AuthenticatorItemViewModel mViewModel;

  /**
   * Views arrive already resolved by the subclass; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected NewListItemAuthenticatorSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authenticatorDescription, TextView authenticatorTitle,
      ImageView imageView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticatorDescription = authenticatorDescription;
    this.authenticatorTitle = authenticatorTitle;
    this.imageView = imageView;
    this.separator = separator;
  }

  /**
   * Implemented by the subclass, which also marks the views dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AuthenticatorItemViewModel viewModel);

  @Nullable
  public AuthenticatorItemViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static NewListItemAuthenticatorSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; attachToRoot decides whether the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewListItemAuthenticatorSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The deprecated overloads take an explicit component instead of the default one.
    return ViewDataBinding.<NewListItemAuthenticatorSelectionFragmentBinding>inflateInternal(inflater, R.layout.new_list_item_authenticator_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewListItemAuthenticatorSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewListItemAuthenticatorSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewListItemAuthenticatorSelectionFragmentBinding>inflateInternal(inflater, R.layout.new_list_item_authenticator_selection_fragment, null, false, component);
  }

  public static NewListItemAuthenticatorSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewListItemAuthenticatorSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from this layout.
    return (NewListItemAuthenticatorSelectionFragmentBinding)bind(component, view, R.layout.new_list_item_authenticator_selection_fragment);
  }
}
