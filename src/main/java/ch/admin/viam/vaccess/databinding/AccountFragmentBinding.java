/*
 * Holds typed references to the views of the account_fragment layout so code can reach them
 * without lookups by id. The fields cover a description input, username text, five authentication
 * method labels, containers for the password and PIN sections, buttons to change password, change
 * PIN and remove the account, and six separator views. Instances come from the inflate overloads,
 * which build R.layout.account_fragment, or from bind for a view already inflated from it; the
 * short overloads delegate to the deprecated ones using DataBindingUtil's default component.
 * getRoot returns the root cast once in the constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountDescriptionView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final TextView authenticationMethodsTitle;

  @NonNull
  public final TextView biometricAuthenticationMethod;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final Button changePin;

  /**
   * The editable text lives in this TextInputEditText; descriptionText is a separate
   * TextInputLayout field, the Material type that shows hint and error state.
   */
  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionText;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView devicePasscodeAuthenticationMethod;

  @NonNull
  public final TextView fingerprintAuthenticationMethod;

  @NonNull
  public final TextView passwordAuthenticationMethod;

  @NonNull
  public final ConstraintLayout passwordView;

  @NonNull
  public final TextView pinAuthenticationMethod;

  @NonNull
  public final ConstraintLayout pinView;

  @NonNull
  public final Button removeAccount;

  /**
   * The six separators are plain View fields with no behaviour of their own in this class; the
   * number in each name is all that tells them apart here.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView usernameTitle;

  /**
   * Views arrive in alphabetical name order after the three base arguments; callers must keep that
   * order, since many parameters share a type and a swap would compile silently.
   */
  protected AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout accountDescriptionView, @NonNull ImageView accountIcon,
      @NonNull TextView authenticationMethodsTitle,
      @NonNull TextView biometricAuthenticationMethod, @NonNull Button changePassword,
      @NonNull Button changePin, @NonNull TextInputEditText descriptionEditText,
      @NonNull TextInputLayout descriptionText, @NonNull TextView descriptionTitle,
      @NonNull TextView devicePasscodeAuthenticationMethod,
      @NonNull TextView fingerprintAuthenticationMethod,
      @NonNull TextView passwordAuthenticationMethod, @NonNull ConstraintLayout passwordView,
      @NonNull TextView pinAuthenticationMethod, @NonNull ConstraintLayout pinView,
      @NonNull Button removeAccount, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separator5,
      @NonNull View separator6, @NonNull TextView usernameText, @NonNull TextView usernameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
    this.rootView = (ConstraintLayout) _root;
    this.accountDescriptionView = accountDescriptionView;
    this.accountIcon = accountIcon;
    this.authenticationMethodsTitle = authenticationMethodsTitle;
    this.biometricAuthenticationMethod = biometricAuthenticationMethod;
    this.changePassword = changePassword;
    this.changePin = changePin;
    this.descriptionEditText = descriptionEditText;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.devicePasscodeAuthenticationMethod = devicePasscodeAuthenticationMethod;
    this.fingerprintAuthenticationMethod = fingerprintAuthenticationMethod;
    this.passwordAuthenticationMethod = passwordAuthenticationMethod;
    this.passwordView = passwordView;
    this.pinAuthenticationMethod = pinAuthenticationMethod;
    this.pinView = pinView;
    this.removeAccount = removeAccount;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.usernameText = usernameText;
    this.usernameTitle = usernameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is returned unattached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns it typed through the generic argument.
    return ViewDataBinding.<AccountFragmentBinding>inflateInternal(inflater, R.layout.account_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull final View view) {
    // Uses the app-wide default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is an AccountFragmentBinding.
    return (AccountFragmentBinding) bind(component, view, R.layout.account_fragment);
  }
}
