package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Typed references to the views of the account_selection_fragment layout. All four children are
 * required.
 */
public final class AccountSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountListView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionMessage;

  @NonNull
  public final View separator;

  private AccountSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountListView, @NonNull Button cancelButton,
      @NonNull TextView descriptionMessage, @NonNull View separator) {
    this.rootView = rootView;
    this.accountListView = accountListView;
    this.cancelButton = cancelButton;
    this.descriptionMessage = descriptionMessage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually afterwards. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.account_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Searches the children in order, and the first one missing ends the block with id still set
    // to it.
    missingId: {
      id = R.id.accountListView;
      RecyclerView accountListView = ViewBindings.findChildViewById(rootView, id);
      if (accountListView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.descriptionMessage;
      TextView descriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMessage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout root must stay that type.
      return new AccountSelectionFragmentBinding((ConstraintLayout) rootView, accountListView,
          cancelButton, descriptionMessage, separator);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
