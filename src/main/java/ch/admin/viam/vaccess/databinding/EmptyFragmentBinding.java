/*
 * Binds a layout that exposes only its ConstraintLayout root and no child views. The inflate
 * overloads chain to the four-argument form, which inflates the empty layout resource with the
 * default binding component unless one is passed. The bind overloads wrap an already inflated view
 * of this layout.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Abstract with a protected constructor, so instances come only through the static factories.
 */
public abstract class EmptyFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  protected EmptyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    this.rootView = (ConstraintLayout) _root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Returns the root unattached, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<EmptyFragmentBinding>inflateInternal(inflater, R.layout.empty_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static EmptyFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; resolves the binding for the empty layout resource and casts it to this type.
   */
  @Deprecated
  public static EmptyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyFragmentBinding) bind(component, view, R.layout.empty_fragment);
  }
}
