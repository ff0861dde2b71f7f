package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#home_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /** The Binding class's reference to the current {@link ConstraintLayout} ConstraintLayout. */
  @NonNull private final ConstraintLayout rootView;

  /** The binding class reference to the {@link R.id#listViewButtons} layout. */
  public @NonNull final RecyclerView      listViewButtons;

  /**
   * Private constructor for HomeFragmentBinding.
   * Stores the given views.
   *
   * @param rootView The root view of the layout.
   * @param listViewButtons The list of buttons shown on the home page.
   * */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listViewButtons) {
      this.rootView = rootView;
      this.listViewButtons = listViewButtons;
  }

  /**
   * @return The current {@link ConstraintLayout} used for displaying home page.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the HomeFragmentBinding.
   * */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  /**
   * Inflates the HomeFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the HomeFragmentBinding.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching returns the layout root, which bind needs; attaching is done
      // separately below.
      View root = inflater.inflate(R.layout.home_fragment, parent, false);
      if (attachToParent) {
        // A null parent with attachToParent true throws NullPointerException here.
        parent.addView(root);
      }
      return bind(root);
  }

  /**
   * Binds the views from the provided root view to the HomeFragmentBinding.
   *
   * @param rootView The root view to bind.
   * @return HomeFragmentBinding The binding instance with initialized views
   * @throws NullPointerException If a required view is missing from the rootView.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block means the view was missing; the lines after it only run in that
    // case.
    missingId: {
      id = R.id.listViewButtons;
      RecyclerView listViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (listViewButtons == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, listViewButtons);
    }
    // id still holds the id that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
