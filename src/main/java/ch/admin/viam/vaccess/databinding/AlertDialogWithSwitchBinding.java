/*
 * Binds the layout for an alert dialog with a switch by holding its ConstraintLayout root, the
 * switch and the accompanying text view. The inflate overloads chain down to the four-argument
 * form, adding the default binding component where the caller gives none, and that form inflates
 * the dialog layout resource. The bind overloads instead attach the binding to a view that already
 * holds this layout.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Abstract with a protected constructor, so instances come only through the static inflate and
 * bind methods.
 */
public abstract class AlertDialogWithSwitchBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alertDialogSwitch;

  @NonNull
  public final TextView alertDialogWithSwitchTextView;

  protected AlertDialogWithSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final SwitchCompat alertDialogSwitch,
      @NonNull final TextView alertDialogWithSwitchTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Requires the dialog layout's root to be a ConstraintLayout; otherwise the cast throws
    // ClassCastException.
    this.rootView = (ConstraintLayout) _root;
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
    // Returns a detached root, since no parent is given; the caller places it, for example as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWithSwitchBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogWithSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogWithSwitchBinding>inflateInternal(inflater, R.layout.alert_dialog_with_switch, parent, attachToParent, component);
  }

  @NonNull
  public static AlertDialogWithSwitchBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the cast assumes the view was inflated from the alert dialog layout.
   */
  @Deprecated
  public static AlertDialogWithSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertDialogWithSwitchBinding) bind(component, view, R.layout.alert_dialog_with_switch);
  }
}
