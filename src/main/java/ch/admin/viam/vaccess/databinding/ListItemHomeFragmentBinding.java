package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#list_item_home_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class ListItemHomeFragmentBinding implements ViewBinding {
  /** The Binding class's reference to the root {@link Button}. */
  @NonNull private final Button rootView;
  
  /** The binding class reference to the {@link R.id#listItemButton} layout. */
  public @NonNull final Button listItemButton;

  /**
   * Private constructor for ListItemHomeFragmentBinding.
   * Stores the given views.
   *
   * @param rootView The root view of the layout.
   * @param listItemButton The button of the home list item.
   * */
  private ListItemHomeFragmentBinding(@NonNull Button rootView, @NonNull Button listItemButton) {
    this.rootView = rootView;
    this.listItemButton = listItemButton;
  }

  /**
   * @return The current {@link Button} used as a home page list item.
   */
  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the ListItemHomeFragmentBinding.
   * */
  @NonNull
  public static ListItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ListItemHomeFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the ListItemHomeFragmentBinding.
   */
  @NonNull
  public static ListItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the Button itself is returned for binding.
    View root = inflater.inflate(R.layout.list_item_home_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the provided root view to the ListItemHomeFragmentBinding.
   *
   * @param rootView The root view to bind.
   * @return ListItemHomeFragmentBinding The binding instance with initialized views
   * @throws NullPointerException If rootView is null.
   */
  @NonNull
  public static ListItemHomeFragmentBinding bind(@NonNull View rootView) {
      // This layout has no child lookups, so a null root is the only reported failure.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

      // Throws ClassCastException if the root is not a Button.
      Button view = (Button) rootView;

      // The Button is both the root and listItemButton, so both fields hold the same view.
      return new ListItemHomeFragmentBinding(view, view);
  }
}
