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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the account description layout; each one is required, and bind fails if any
 * is absent.
 */
public final class UpdateAccountDescriptionFragmentBinding implements ViewBinding {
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

  private UpdateAccountDescriptionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionMessage, @NonNull TextInputEditText descriptionText,
      @NonNull TextInputLayout descriptionTextInputLayout, @NonNull Button doneButton,
      @NonNull Guideline horizontalGuideline) {
    this.rootView = rootView;
    this.descriptionMessage = descriptionMessage;
    this.descriptionText = descriptionText;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.doneButton = doneButton;
    this.horizontalGuideline = horizontalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAccountDescriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAccountDescriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView below, never by the inflater, so it cannot be
    // added twice.
    View root = inflater.inflate(R.layout.update_account_description_fragment, parent, false);
    // Passing true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAccountDescriptionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first view that is not found breaks out here and is reported by the resource name of its
    // id.
    missingId: {
      id = R.id.descriptionMessage;
      TextView descriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMessage == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextInputEditText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionTextInputLayout;
      TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or the cast throws.
      return new UpdateAccountDescriptionFragmentBinding((ConstraintLayout) rootView,
          descriptionMessage, descriptionText, descriptionTextInputLayout, doneButton,
          horizontalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
