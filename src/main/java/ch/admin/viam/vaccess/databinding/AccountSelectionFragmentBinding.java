/*
 * Holds typed references to the views of the account_selection_fragment layout: a RecyclerView for
 * the account list, a cancel button, a description message and a separator. inflate builds the
 * layout from R.layout.account_selection_fragment and bind wraps a view already inflated from it;
 * the overloads without a component pass DataBindingUtil's default one to the deprecated forms.
 * The root is stored as a ConstraintLayout and returned by getRoot.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.admin.viam.vaccess.R;

public abstract class AccountSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is only referenced here; its adapter and layout manager must be set by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView accountListView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionMessage;

  @NonNull
  public final View separator;

  protected AccountSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView accountListView, @NonNull Button cancelButton,
      @NonNull TextView descriptionMessage, @NonNull View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    // Casting fails with ClassCastException when the bound root is not a ConstraintLayout.
    this.rootView = (ConstraintLayout) _root;
    this.accountListView = accountListView;
    this.cancelButton = cancelButton;
    this.descriptionMessage = descriptionMessage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSelectionFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing a parent with attachToParent false lets the inflater take layout params from it
    // without adding the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AccountSelectionFragmentBinding>inflateInternal(inflater, R.layout.account_selection_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AccountSelectionFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSelectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountSelectionFragmentBinding) bind(component, view, R.layout.account_selection_fragment);
  }
}
