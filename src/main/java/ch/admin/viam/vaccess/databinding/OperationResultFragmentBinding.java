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
 * Binding class for the {@link R.layout#operation_result_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class OperationResultFragmentBinding implements ViewBinding {
  /** The Binding class's reference to the root view. */
  @NonNull private final ConstraintLayout rootView;

  /** The Binding class's reference to the {@link R.id#closeButton} Button. */
  @NonNull
  public final Button                     closeButton;

  /** The Binding class's reference to the {@link R.id#description} TextView. */
  @NonNull
  public final TextView                   description;

  /** The Binding class's reference to the {@link R.id#image} ImageView. */
  @NonNull
  public final ImageView                  image;

  /** The Binding class's reference to the {@link R.id#redirectMessage} TextView. */
  @NonNull
  public final TextView                   redirectMessage;

  /** The Binding class's reference to the {@link R.id#technicalError} TextView. */
  @NonNull
  public final TextView                   technicalError;

  /** The Binding class's reference to the {@link R.id#title} TextView. */
  @NonNull
  public final TextView                   title;

  /**
   * Private constructor for OperationResultFragmentBinding. <br>
   * This constructor is private to ensure the class is instantiated via the static factory methods.
   *
   * @param rootView        The root view of the binding layout.
   * @param closeButton     The button used to close the operation result UI.
   * @param description     The description text displayed in the layout.
   * @param image           The image displayed in the layout.
   * @param redirectMessage The redirect message displayed in the layout.
   * @param technicalError  The technical error message displayed during the operation.
   * @param title           The title of the result displayed at the top of the UI.
   * */
  private OperationResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView redirectMessage, @NonNull TextView technicalError,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.image = image;
    this.redirectMessage = redirectMessage;
    this.technicalError = technicalError;
    this.title = title;
  }

  /**
   * @return The current {@link ConstraintLayout} used to display the result of the operation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the OperationResultFragmentBinding.
   * */
  @NonNull
  public static OperationResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the OperationResultFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the OperationResultFragmentBinding.
   */
  @NonNull
  public static OperationResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result root is returned for binding.
    View root = inflater.inflate(R.layout.operation_result_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the provided root view to the OperationResultFragmentBinding.
   *
   * @param rootView The root view to bind.
   * @return OperationResultFragmentBinding The binding instance with initialized views
   * @throws NullPointerException If a required view is missing from the rootView.
   */
  @NonNull
  public static OperationResultFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first missing child breaks out with its id kept in id; the lines after the block run
    // only on failure.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.redirectMessage;
      TextView redirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (redirectMessage == null) {
        break missingId;
      }

      id = R.id.technicalError;
      TextView technicalError = ViewBindings.findChildViewById(rootView, id);
      if (technicalError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new OperationResultFragmentBinding((ConstraintLayout) rootView, closeButton,
          description, image, redirectMessage, technicalError, title);
    }
    // id names the view that was not found, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
