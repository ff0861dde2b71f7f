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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.device_information_fragment, with nine required views: content and loading
 * containers, a loading wheel and label, name input views, and the action-button container.
 */
public final class DeviceInformationFragmentBinding implements ViewBinding {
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

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameText;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final ConstraintLayout settingsActionButtons;

  /**
   * The arguments follow the field order, and because many share a type (three ConstraintLayouts
   * and two TextViews), swapping two of them would still compile.
   */
  private DeviceInformationFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button confirmButton, @NonNull final ConstraintLayout contentContainer,
      @NonNull final ConstraintLayout loadingContainer, @NonNull final ProgressBar loadingWheel,
      @NonNull final TextView loadingWheelLabel,
      @NonNull final TextInputEditText nameEditText, @NonNull final TextInputLayout nameText,
      @NonNull final TextView nameTitle,
      @NonNull final ConstraintLayout settingsActionButtons) {
    this.rootView = rootView;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInformationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.device_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInformationFragmentBinding bind(@NonNull final View rootView) {
    int id;
    // Views are looked up in alphabetical order of their ids, and the first one that is absent
    // ends the block.
    missingId: {
      id = R.id.confirmButton;
      final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      final ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      final ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingWheel;
      final ProgressBar loadingWheel = ViewBindings.findChildViewById(rootView, id);
      if (loadingWheel == null) {
        break missingId;
      }

      id = R.id.loadingWheelLabel;
      final TextView loadingWheelLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingWheelLabel == null) {
        break missingId;
      }

      // nameEditText and nameText are separate ids, the first a TextInputEditText and the second
      // its TextInputLayout, and each must be present.
      id = R.id.nameEditText;
      final TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameText;
      final TextInputLayout nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      final TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.settingsActionButtons;
      final ConstraintLayout settingsActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (settingsActionButtons == null) {
        break missingId;
      }

      return new DeviceInformationFragmentBinding((ConstraintLayout) rootView, confirmButton,
          contentContainer, loadingContainer, loadingWheel, loadingWheelLabel, nameEditText,
          nameText, nameTitle, settingsActionButtons);
    }
    // Any of the nine ids can be reported here, always the first missing one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
