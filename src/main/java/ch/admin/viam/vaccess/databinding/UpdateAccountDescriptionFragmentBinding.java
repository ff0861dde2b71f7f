/*
 * Data binding for the screen that edits an account description, with references to its message,
 * text field, input layout, done button and guideline, plus a bindable view model. The inflate and
 * bind overloads pass down to ViewDataBinding with R.layout.update_account_description_fragment
 * and the default binding component. The library returns the concrete subclass registered for that
 * layout. setViewModel is abstract, so how mViewModel is written and the views refreshed is left
 * to that subclass. getViewModel only reads the field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class UpdateAccountDescriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionMessage;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Guideline horizontalGuideline;

  @Bindable
  protected UpdateAccountDescriptionViewModel mViewModel;

  /**
   * Protected, so only a subclass can call it. _root must be a ConstraintLayout or the cast below
   * throws.
   */
  protected UpdateAccountDescriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView descriptionMessage, @NonNull TextInputEditText descriptionText,
      @NonNull TextInputLayout descriptionTextInputLayout, @NonNull Button doneButton,
      @NonNull Guideline horizontalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (ConstraintLayout) _root;
    this.descriptionMessage = descriptionMessage;
    this.descriptionText = descriptionText;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.doneButton = doneButton;
    this.horizontalGuideline = horizontalGuideline;
  }

  public abstract void setViewModel(@Nullable UpdateAccountDescriptionViewModel viewModel);

  @Nullable
  public UpdateAccountDescriptionViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAccountDescriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach. The root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAccountDescriptionFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Uses the binding component that DataBindingUtil holds as the default for the whole app.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateAccountDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it when asked and returns the binding for that
    // layout. The type argument must match the binding class the library maps to this layout, or
    // the return fails with ClassCastException.
    return ViewDataBinding.<UpdateAccountDescriptionFragmentBinding>inflateInternal(inflater, R.layout.update_account_description_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static UpdateAccountDescriptionFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAccountDescriptionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast assumes the view was
    // inflated from update_account_description_fragment.
    return (UpdateAccountDescriptionFragmentBinding) bind(component, view, R.layout.update_account_description_fragment);
  }
}
