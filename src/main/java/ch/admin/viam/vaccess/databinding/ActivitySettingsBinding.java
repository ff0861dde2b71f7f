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
 * Binding for R.layout.activity_settings, which has the same ids and types as the main activity
 * layout, so the two classes differ only in the layout they inflate.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTextView;

  private ActivitySettingsBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container, @NonNull final FragmentContainerView navHost,
      @NonNull final View separator, @NonNull final Toolbar toolbar,
      @NonNull final TextView toolbarTextView) {
    this.rootView = rootView;
    this.container = container;
    this.navHost = navHost;
    this.separator = separator;
    this.toolbar = toolbar;
    this.toolbarTextView = toolbarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull final View rootView) {
    // The root view doubles as the container field, and a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    final LinearLayout container = (LinearLayout) rootView;
    int id;
    // Lookups run in a fixed order, and only the first missing id is reported, because the block
    // is left at the first null.
    missingId: {
      id = R.id.navHost;
      final FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTextView;
      final TextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextView == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, container, navHost, separator,
          toolbar, toolbarTextView);
    }
    // The message names the resource of the id that was last assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
