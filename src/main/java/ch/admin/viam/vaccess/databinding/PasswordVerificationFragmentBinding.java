package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the {@link R.layout#password_verification_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public abstract class PasswordVerificationFragmentBinding extends ViewDataBinding {
  /** The Binding class's reference to the root view. */
  @NonNull private final NestedScrollView      rootView;

  /** The binding class reference to the {@link R.id#accountBanner} layout. */
  @NonNull
  public final AccountBannerBinding            accountBanner;

  /** The Binding class's reference to the {@link R.id#cancelButton} Button. */
  @NonNull
  public final Button                          cancelButton;

  /** The Binding class's reference to the {@link R.id#confirmButton} Button. */
  @NonNull
  public final Button                          confirmButton;

  /** The Binding class's reference to the {@link R.id#horizontalGuideline} Guideline. */
  @NonNull
  public final Guideline                       horizontalGuideline;

  /** The Binding class's reference to the {@link R.id#passwordEditText} TextInputEditText. */
  @NonNull
  public final TextInputEditText               passwordEditText;

  /** The Binding class's reference to the {@link R.id#passwordLayout} TextInputLayout. */
  @NonNull
  public final TextInputLayout                 passwordLayout;

  /** The Binding class's reference to the {@link R.id#passwordSpacer} Space. */
  @NonNull
  public final Space                           passwordSpacer;

  /** The Binding class's reference to the {@link R.id#settingsActionButtons} ConstraintLayout. */
  @NonNull
  public final ConstraintLayout                settingsActionButtons;

  /** The Binding class's reference to the {@link R.id#subtitle} TextView. */
  @NonNull
  public final TextView                        subtitle;

  /**
   * Private constructor for PasswordVerificationFragmentBinding. <br>
   * This constructor is private to ensure the class is instantiated via the static factory methods.
   *
   * @param rootView              The root view of the binding layout.
   * @param accountBanner         The banner displaying account-related information.
   * @param cancelButton          The button used to cancel the operation.
   * @param confirmButton         The button used to confirm the password.
   * @param horizontalGuideline   The guideline for horizontal alignment of views.
   * @param passwordEditText      The input field for entering the password.
   * @param passwordLayout        The layout containing the password input.
   * @param passwordSpacer        The spacer used for layout alignment.
   * @param settingsActionButtons The layout containing the action buttons.
   * @param subtitle              The subtitle describing the password verification process.
   * */
  protected PasswordVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AccountBannerBinding accountBanner, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull Guideline horizontalGuideline,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordLayout,
      @NonNull Space passwordSpacer, @NonNull ConstraintLayout settingsActionButtons,
      @NonNull TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (NestedScrollView) _root;
    this.accountBanner = accountBanner;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.horizontalGuideline = horizontalGuideline;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.passwordSpacer = passwordSpacer;
    this.settingsActionButtons = settingsActionButtons;
    this.subtitle = subtitle;
  }

  /**
   * @return The current {@link NestedScrollView} used for displaying password verification.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the PasswordVerificationFragmentBinding.
   * */
  @NonNull
  public static PasswordVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the PasswordVerificationFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the PasswordVerificationFragmentBinding.
   */
  @NonNull
  public static PasswordVerificationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PasswordVerificationFragmentBinding>inflateInternal(inflater, R.layout.password_verification_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static PasswordVerificationFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordVerificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PasswordVerificationFragmentBinding) bind(component, view, R.layout.password_verification_fragment);
  }
}
