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

/**
 * Binding for R.layout.confirmation_fragment, which requires two buttons, an icon and three
 * TextViews.
 */
public final class ConfirmationFragmentBinding implements ViewBinding {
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

  private ConfirmationFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button cancelButton, @NonNull final Button confirmButton,
      @NonNull final TextView confirmationMessageTextView,
      @NonNull final ImageView imageViewIcon,
      @NonNull final TextView technicalErrorMessageTextView, @NonNull final TextView textView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmationMessageTextView = confirmationMessageTextView;
    this.imageViewIcon = imageViewIcon;
    this.technicalErrorMessageTextView = technicalErrorMessageTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationFragmentBinding bind(@NonNull final View rootView) {
    // All six ids must be present, and lookups stop at the first absent one in this order: cancel,
    // confirm, message, icon, technical error, text.
    int id;
    missingId: {
      id = R.id.cancelButton;
      final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The field names are camel case while the ids keep their underscore form, so renaming one
      // means renaming the other.
      id = R.id.confirmation_message_textView;
      final TextView confirmationMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageTextView == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      final ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.technical_error_message_textView;
      final TextView technicalErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (technicalErrorMessageTextView == null) {
        break missingId;
      }

      // The generic textView id is checked last, so a missing one is reported only when the other
      // five are present.
      id = R.id.textView;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ConfirmationFragmentBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, confirmationMessageTextView, imageViewIcon, technicalErrorMessageTextView,
          textView);
    }
    // The message carries the full resource name of the first missing id, which makes it possible
    // to tell apart layouts that share ids.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
