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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of the account_fragment layout. Every field is required, so bind()
 * fails if any id is absent from the layout.
 */
public final class AccountFragmentBinding implements ViewBinding {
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

  private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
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
    this.rootView = rootView;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually afterwards. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so that the error path can name the failing view.
      id = R.id.accountDescriptionView;
      ConstraintLayout accountDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (accountDescriptionView == null) {
        break missingId;
      }

      id = R.id.accountIcon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.authenticationMethodsTitle;
      TextView authenticationMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticationMethodsTitle == null) {
        break missingId;
      }

      id = R.id.biometricAuthenticationMethod;
      TextView biometricAuthenticationMethod = ViewBindings.findChildViewById(rootView, id);
      if (biometricAuthenticationMethod == null) {
        break missingId;
      }

      id = R.id.changePassword;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changePin;
      Button changePin = ViewBindings.findChildViewById(rootView, id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextInputLayout descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.devicePasscodeAuthenticationMethod;
      TextView devicePasscodeAuthenticationMethod = ViewBindings.findChildViewById(rootView, id);
      if (devicePasscodeAuthenticationMethod == null) {
        break missingId;
      }

      id = R.id.fingerprintAuthenticationMethod;
      TextView fingerprintAuthenticationMethod = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintAuthenticationMethod == null) {
        break missingId;
      }

      id = R.id.passwordAuthenticationMethod;
      TextView passwordAuthenticationMethod = ViewBindings.findChildViewById(rootView, id);
      if (passwordAuthenticationMethod == null) {
        break missingId;
      }

      id = R.id.passwordView;
      ConstraintLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.pinAuthenticationMethod;
      TextView pinAuthenticationMethod = ViewBindings.findChildViewById(rootView, id);
      if (pinAuthenticationMethod == null) {
        break missingId;
      }

      id = R.id.pinView;
      ConstraintLayout pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.removeAccount;
      Button removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.usernameTitle;
      TextView usernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (usernameTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. The layout's root element must stay that type, or
      // this cast fails.
      return new AccountFragmentBinding((ConstraintLayout) rootView, accountDescriptionView,
          accountIcon, authenticationMethodsTitle, biometricAuthenticationMethod, changePassword,
          changePin, descriptionEditText, descriptionText, descriptionTitle,
          devicePasscodeAuthenticationMethod, fingerprintAuthenticationMethod,
          passwordAuthenticationMethod, passwordView, pinAuthenticationMethod, pinView,
          removeAccount, separator1, separator2, separator3, separator4, separator5, separator6,
          usernameText, usernameTitle);
    }
    // Reached only through a break, so id is the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
