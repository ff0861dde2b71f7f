package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#home_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  /** The Binding class's reference to the current {@link ConstraintLayout} ConstraintLayout. */
  @NonNull private final ConstraintLayout rootView;

  /** The binding class reference to the {@link R.id#listViewButtons} layout. */
  public @NonNull final RecyclerView      listViewButtons;

  /**
   * Private constructor for HomeFragmentBinding.
   * Stores the given views.
   *
   * @param rootView The root view of the layout.
   * @param listViewButtons The list of buttons shown on the home page.
   * */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull RecyclerView listViewButtons) {
      super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (ConstraintLayout) _root;
      this.listViewButtons = listViewButtons;
  }

  /**
   * @return The current {@link ConstraintLayout} used for displaying home page.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the HomeFragmentBinding.
   * */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  /**
   * Inflates the HomeFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the HomeFragmentBinding.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentBinding) bind(component, view, R.layout.home_fragment);
  }
}
