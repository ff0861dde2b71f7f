/*
 * Binds the confirmation screen by holding its ConstraintLayout root and six child views: cancel
 * and confirm buttons, an icon image, a confirmation message text, a technical error message text
 * and a further text view. Inflate calls chain down to the four-argument form, which inflates the
 * confirmation layout resource with the library's default binding component unless the caller
 * passes one. The bind calls produce the same binding from a view already inflated from this
 * layout, so screen code reads and updates these views through the fields.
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

/**
 * Abstract with a protected constructor, so instances come only from the static inflate and bind
 * methods.
 */
public abstract class ConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView confirmationMessageTextView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView technicalErrorMessageTextView;

  @NonNull
  public final TextView textView;

  protected ConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final Button cancelButton, @NonNull final Button confirmButton,
      @NonNull final TextView confirmationMessageTextView,
      @NonNull final ImageView imageViewIcon,
      @NonNull final TextView technicalErrorMessageTextView, @NonNull final TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The confirmation layout's root must be a ConstraintLayout; any other root makes this cast
    // throw ClassCastException.
    this.rootView = (ConstraintLayout) _root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmationMessageTextView = confirmationMessageTextView;
    this.imageViewIcon = imageViewIcon;
    this.technicalErrorMessageTextView = technicalErrorMessageTextView;
    this.textView = textView;
  }

  /**
   * Overrides the View-typed getter with the concrete ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a detached root and must place it in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ConfirmationFragmentBinding>inflateInternal(inflater, R.layout.confirmation_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static ConfirmationFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the cast assumes the view came from the confirmation layout resource.
   */
  @Deprecated
  public static ConfirmationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmationFragmentBinding) bind(component, view, R.layout.confirmation_fragment);
  }
}
