package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#list_item_home_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public abstract class ListItemHomeFragmentBinding extends ViewDataBinding {
  /** The Binding class's reference to the root {@link Button}. */
  @NonNull private final Button rootView;
  
  /** The binding class reference to the {@link R.id#listItemButton} layout. */
  public @NonNull final Button listItemButton;

  /**
   * Private constructor for ListItemHomeFragmentBinding.
   * Stores the given views.
   *
   * @param rootView The root view of the layout.
   * @param listItemButton The button of the home list item.
   * */
  protected ListItemHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Button listItemButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (Button) _root;
    this.listItemButton = listItemButton;
  }

  /**
   * @return The current {@link Button} used as a home page list item.
   */
  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the ListItemHomeFragmentBinding.
   * */
  @NonNull
  public static ListItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ListItemHomeFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the ListItemHomeFragmentBinding.
   */
  @NonNull
  public static ListItemHomeFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeFragmentBinding>inflateInternal(inflater, R.layout.list_item_home_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemHomeFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemHomeFragmentBinding) bind(component, view, R.layout.list_item_home_fragment);
  }
}
