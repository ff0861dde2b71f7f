/*
 * Data binding for an update dialog layout with a title, a message, a warning image and a continue
 * button, all under a ConstraintLayout root. The inflate overloads narrow to one that calls
 * ViewDataBinding.inflateInternal with R.layout.update_dialog_fragment. bind does the same for a
 * view that already exists. Both use DataBindingUtil's default component unless one is passed. No
 * bindable variables are declared, so the class only carries view references.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

public abstract class UpdateDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView imageViewWarning;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Only a subclass calls this. The root is cast to ConstraintLayout, so a different top element
   * throws ClassCastException.
   */
  protected UpdateDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button continueButton, @NonNull ImageView imageViewWarning,
      @NonNull TextView message, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (ConstraintLayout) _root;
    this.continueButton = continueButton;
    this.imageViewWarning = imageViewWarning;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns the binding the library maps to it. The cast type must match
    // that mapping.
    return ViewDataBinding.<UpdateDialogFragmentBinding>inflateInternal(inflater, R.layout.update_dialog_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static UpdateDialogFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from update_dialog_fragment. A view from another layout makes the cast
    // fail.
    return (UpdateDialogFragmentBinding) bind(component, view, R.layout.update_dialog_fragment);
  }
}
