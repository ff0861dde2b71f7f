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

/**
 * Binding class for the {@link R.layout#operation_result_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public abstract class OperationResultFragmentBinding extends ViewDataBinding {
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
  protected OperationResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button closeButton, @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView redirectMessage, @NonNull TextView technicalError,
      @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (ConstraintLayout) _root;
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
  public static OperationResultFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperationResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OperationResultFragmentBinding>inflateInternal(inflater, R.layout.operation_result_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static OperationResultFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperationResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OperationResultFragmentBinding) bind(component, view, R.layout.operation_result_fragment);
  }
}
