package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#loading} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class LoadingBinding implements ViewBinding {
  /** The Binding class's reference to the root view. */
  @NonNull private final ConstraintLayout rootView;

  /** The Binding class's reference to the loading container, which is the root ConstraintLayout. */
  @NonNull
  public final ConstraintLayout           loadingContainer;

  /** The Binding class's reference to the {@link R.id#loadingWheel} ProgressBar. */
  @NonNull
  public final ProgressBar                loadingWheel;

  /** The Binding class's reference to the {@link R.id#loadingWheelLabel} view. */
  @NonNull
  public final TextView                   loadingWheelLabel;

  /**
   * Private constructor for LoadingBinding. <br>
   * This constructor is private to ensure the class is instantiated via the static factory methods.
   *
   * @param rootView           The root view of the binding layout.
   * @param loadingContainer The container for the loading layout.
   * @param loadingWheel       The loading wheel view.
   * @param loadingWheelLabel  The label that shows if it is loading.
   * */
  private LoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingContainer, @NonNull ProgressBar loadingWheel,
      @NonNull TextView loadingWheelLabel) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingWheel = loadingWheel;
    this.loadingWheelLabel = loadingWheelLabel;
  }

  /**
   * @return The current {@link ConstraintLayout} used to display loading state.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the LoadingBinding.
   * */
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LoadingBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the LoadingBinding.
   */
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the loading root, not the parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the provided root view to the LoadingBinding.
   *
   * @param rootView The root view to bind.
   * @return LoadingBinding The binding instance with initialized views
   * @throws NullPointerException If a required view is missing from the rootView.
   */
  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block; the code after it runs only on that failure.
    missingId: {
      // loadingContainer is the root itself, so it can't be missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

      id = R.id.loadingWheel;
      ProgressBar loadingWheel = ViewBindings.findChildViewById(rootView, id);
      if (loadingWheel == null) {
        break missingId;
      }

      id = R.id.loadingWheelLabel;
      TextView loadingWheelLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingWheelLabel == null) {
        break missingId;
      }

      // loadingContainer and the root field refer to the same view object.
      return new LoadingBinding((ConstraintLayout) rootView, loadingContainer, loadingWheel,
          loadingWheelLabel);
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
