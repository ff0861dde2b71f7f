package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Typed references to the views of the activity_in_band_authentication layout. The root
 * LinearLayout doubles as the container field.
 */
public final class ActivityInBandAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTextView;

  private ActivityInBandAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FragmentContainerView navHost,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTextView) {
    this.rootView = rootView;
    this.container = container;
    this.navHost = navHost;
    this.toolbar = toolbar;
    this.toolbarTextView = toolbarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInBandAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInBandAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually afterwards. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_in_band_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInBandAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself and needs no id lookup. A root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // The id is set before each search so that the error path can report which child is absent.
      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTextView;
      TextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextView == null) {
        break missingId;
      }

      return new ActivityInBandAuthenticationBinding((LinearLayout) rootView, container, navHost,
          toolbar, toolbarTextView);
    }
    // Reached only by a break, with id naming the first missing child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
