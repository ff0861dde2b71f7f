/*
 * Binds the device information screen by holding its ConstraintLayout root and nine child views.
 * Two ConstraintLayout containers separate the content from a loading area, and the loading area
 * holds a progress wheel and its label. The content side holds a title, a Material text input
 * layout wrapping an edit text for the name, a confirm button and an action button container.
 * Inflate calls chain to the four-argument form, which inflates the device information layout
 * resource with the default binding component unless one is passed; bind does the same for a view
 * that already holds this layout.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract with a protected constructor, so instances come only from the static inflate and bind
 * methods.
 */
public abstract class DeviceInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingWheel;

  @NonNull
  public final TextView loadingWheelLabel;

  /**
   * The editable field itself; the TextInputLayout below is its Material wrapper, so input text is
   * read from this field.
   */
  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameText;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final ConstraintLayout settingsActionButtons;

  protected DeviceInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final Button confirmButton, @NonNull final ConstraintLayout contentContainer,
      @NonNull final ConstraintLayout loadingContainer, @NonNull final ProgressBar loadingWheel,
      @NonNull final TextView loadingWheelLabel,
      @NonNull final TextInputEditText nameEditText, @NonNull final TextInputLayout nameText,
      @NonNull final TextView nameTitle,
      @NonNull final ConstraintLayout settingsActionButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    // Throws ClassCastException if the device information layout's root is not a ConstraintLayout.
    this.rootView = (ConstraintLayout) _root;
    this.confirmButton = confirmButton;
    this.contentContainer = contentContainer;
    this.loadingContainer = loadingContainer;
    this.loadingWheel = loadingWheel;
    this.loadingWheelLabel = loadingWheelLabel;
    this.nameEditText = nameEditText;
    this.nameText = nameText;
    this.nameTitle = nameTitle;
    this.settingsActionButtons = settingsActionButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInformationFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with false attachToParent returns a detached root for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInformationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; this is the overload that inflates the device information layout, and the
   * non-deprecated inflate overloads call it with the default component.
   */
  @NonNull
  @Deprecated
  public static DeviceInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DeviceInformationFragmentBinding>inflateInternal(inflater, R.layout.device_information_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static DeviceInformationFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the cast assumes the view belongs to the device information layout.
   */
  @Deprecated
  public static DeviceInformationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceInformationFragmentBinding) bind(component, view, R.layout.device_information_fragment);
  }
}
