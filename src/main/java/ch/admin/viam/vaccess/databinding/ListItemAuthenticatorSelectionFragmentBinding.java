package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#list_item_authenticator_selection_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public abstract class ListItemAuthenticatorSelectionFragmentBinding extends ViewDataBinding {
  /** The Binding class's reference to the current {@link ConstraintLayout} ConstraintLayout. */
  @NonNull private final ConstraintLayout rootView;

  /** The Binding class's reference to the {@link R.id#authenticatorDescription} view. */
  public @NonNull final TextView authenticatorDescription;

  /** The Binding class's reference to the {@link R.id#authenticatorLayout} ConstraintLayout. */
  public @NonNull final ConstraintLayout authenticatorLayout;

  /** The Binding class's reference to the {@link R.id#authenticatorTitle} view. */
  public @NonNull final TextView authenticatorTitle;

  /** The Binding class's reference to the {@link R.id#imageView} view. */
  public @NonNull final ImageView imageView;

  /** The Binding class's reference to the {@link R.id#separator} view. */
  public @NonNull final View separator;

  /**
   * Private constructor for ListItemAuthenticatorSelectionFragmentBinding.
   * Stores the given views.
   *
   * @param rootView The root view of the layout.
   * @param authenticatorDescription The text view showing the authenticator description.
   * */
  protected ListItemAuthenticatorSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView authenticatorDescription, @NonNull ConstraintLayout authenticatorLayout,
      @NonNull TextView authenticatorTitle, @NonNull ImageView imageView, @NonNull View separator) {
      super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (ConstraintLayout) _root;
      this.authenticatorDescription = authenticatorDescription;
      this.authenticatorLayout = authenticatorLayout;
      this.authenticatorTitle = authenticatorTitle;
      this.imageView = imageView;
      this.separator = separator;
  }

  /**
   * @return The current {@link ConstraintLayout} used to display an authenticator list item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the ListItemAuthenticatorSelectionFragmentBinding.
   * */
  @NonNull
  public static ListItemAuthenticatorSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  /**
   * Inflates the ListItemAuthenticatorSelectionFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the ListItemAuthenticatorSelectionFragmentBinding.
   */
  @NonNull
  public static ListItemAuthenticatorSelectionFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAuthenticatorSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemAuthenticatorSelectionFragmentBinding>inflateInternal(inflater, R.layout.list_item_authenticator_selection_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemAuthenticatorSelectionFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAuthenticatorSelectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAuthenticatorSelectionFragmentBinding) bind(component, view, R.layout.list_item_authenticator_selection_fragment);
  }
}
