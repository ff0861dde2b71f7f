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

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for R.layout.activity_startup, whose root must be a ConstraintLayout holding the logo,
 * the progress indicator and the subtitle.
 */
public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applicationLogo;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView textViewSubtitle;

  private ActivityStartupBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView applicationLogo,
      @NonNull final LinearProgressIndicator progressIndicator,
      @NonNull final TextView textViewSubtitle) {
    this.rootView = rootView;
    this.applicationLogo = applicationLogo;
    this.progressIndicator = progressIndicator;
    this.textViewSubtitle = textViewSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached so that adding it to parent happens only once, in the branch
    // below.
    final View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull final View rootView) {
    // If the root is not a ConstraintLayout, the cast fails only after all three lookups have
    // succeeded.
    int id;
    missingId: {
      id = R.id.applicationLogo;
      final ImageView applicationLogo = ViewBindings.findChildViewById(rootView, id);
      if (applicationLogo == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      final LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      final TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      return new ActivityStartupBinding((ConstraintLayout) rootView, applicationLogo, progressIndicator, textViewSubtitle);
    }
    // Reached only through a break, so id always holds the view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
