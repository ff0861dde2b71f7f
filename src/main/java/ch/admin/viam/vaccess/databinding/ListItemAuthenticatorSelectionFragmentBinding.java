package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#list_item_authenticator_selection_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class ListItemAuthenticatorSelectionFragmentBinding implements ViewBinding {
  /** The Binding class's reference to the current {@link ConstraintLayout} ConstraintLayout. */
  @NonNull private final ConstraintLayout rootView;

  /** The Binding class's reference to the {@link R.id#authenticatorDescription} view. */
  public @NonNull final TextView authenticatorDescription;

  /** The Binding class's reference to the {@link R.id#authenticatorLayout} ConstraintLayout. */
  public @NonNull final ConstraintLayout authenticatorLayout;

  /** The Binding class's reference to the {@link R.id#authenticatorTitle} view. */
  public @NonNull final TextView authenticatorTitle;

  /** The Binding class's reference to the {@link R.id#imageView} view. */
  public @NonNull final ImageView imageView;

  /** The Binding class's reference to the {@link R.id#separator} view. */
  public @NonNull final View separator;

  /**
   * Private constructor for ListItemAuthenticatorSelectionFragmentBinding.
   * Stores the given views.
   *
   * @param rootView The root view of the layout.
   * @param authenticatorDescription The text view showing the authenticator description.
   * */
  private ListItemAuthenticatorSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authenticatorDescription, @NonNull ConstraintLayout authenticatorLayout,
      @NonNull TextView authenticatorTitle, @NonNull ImageView imageView, @NonNull View separator) {
      this.rootView = rootView;
      this.authenticatorDescription = authenticatorDescription;
      this.authenticatorLayout = authenticatorLayout;
      this.authenticatorTitle = authenticatorTitle;
      this.imageView = imageView;
      this.separator = separator;
  }

  /**
   * @return The current {@link ConstraintLayout} used to display an authenticator list item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the ListItemAuthenticatorSelectionFragmentBinding.
   * */
  @NonNull
  public static ListItemAuthenticatorSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  /**
   * Inflates the ListItemAuthenticatorSelectionFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the ListItemAuthenticatorSelectionFragmentBinding.
   */
  @NonNull
  public static ListItemAuthenticatorSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached so the returned view is the item root rather than the
      // parent.
      View root = inflater.inflate(R.layout.list_item_authenticator_selection_fragment, parent, false);
      if (attachToParent) {
        // Requires a non-null parent when attachToParent is true.
        parent.addView(root);
      }
      return bind(root);
  }

  /**
   * Binds the views from the provided root view to the ListItemAuthenticatorSelectionFragmentBinding.
   *
   * @param rootView The root view to bind.
   * @return ListItemAuthenticatorSelectionFragmentBinding The binding instance with initialized views
   * @throws NullPointerException If a required view is missing from the rootView.
   */
  @NonNull
  public static ListItemAuthenticatorSelectionFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first missing view breaks out of the block with its id left in id for the error message.
    missingId: {
      id = R.id.authenticatorDescription;
      TextView authenticatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorDescription == null) {
        break missingId;
      }

      // authenticatorLayout is the root itself, not a child lookup, so it is never reported
      // missing; the cast fails with ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout authenticatorLayout = (ConstraintLayout) rootView;

      id = R.id.authenticatorTitle;
      TextView authenticatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (authenticatorTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // authenticatorLayout and the root field refer to the same view object.
      return new ListItemAuthenticatorSelectionFragmentBinding((ConstraintLayout) rootView,
          authenticatorDescription, authenticatorLayout, authenticatorTitle, imageView, separator);
    }
    // Reached only after a break; converts the missing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
