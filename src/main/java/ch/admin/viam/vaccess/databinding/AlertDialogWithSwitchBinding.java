package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding for R.layout.alert_dialog_with_switch, with a root ConstraintLayout holding a
 * SwitchCompat and its label TextView.
 */
public final class AlertDialogWithSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alertDialogSwitch;

  @NonNull
  public final TextView alertDialogWithSwitchTextView;

  private AlertDialogWithSwitchBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SwitchCompat alertDialogSwitch,
      @NonNull final TextView alertDialogWithSwitchTextView) {
    this.rootView = rootView;
    this.alertDialogSwitch = alertDialogSwitch;
    this.alertDialogWithSwitchTextView = alertDialogWithSwitchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWithSwitchBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWithSwitchBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the branch below calls
    // parent.addView.
    final View root = inflater.inflate(R.layout.alert_dialog_with_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWithSwitchBinding bind(@NonNull final View rootView) {
    int id;
    // The switch is looked up first, so a layout missing both views reports alert_dialog_switch.
    missingId: {
      id = R.id.alert_dialog_switch;
      final SwitchCompat alertDialogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogSwitch == null) {
        break missingId;
      }

      id = R.id.alert_dialog_with_switch_textView;
      final TextView alertDialogWithSwitchTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogWithSwitchTextView == null) {
        break missingId;
      }

      return new AlertDialogWithSwitchBinding((ConstraintLayout) rootView, alertDialogSwitch,
          alertDialogWithSwitchTextView);
    }
    // getResourceName throws if the id is not a valid resource, which would replace this message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
