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
 * Binding class for the settings fragment.
 */
public final class SettingsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView settingsListView;

    private SettingsFragmentBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView settingsListView) {
        this.rootView = rootView;
        this.settingsListView = settingsListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent,
                                                  final boolean attachToParent) {
        // Inflated detached; attaching happens below only when requested.
        final View root = inflater.inflate(R.layout.settings_fragment, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull final View rootView) {
        int id;
        id = R.id.settingsListView;
        final RecyclerView settingsListView = ViewBindings.findChildViewById(rootView, id);
        // The list is the only required child, so only its ID can appear in the error.
        if (settingsListView != null) {
            // The root must be a ConstraintLayout for this cast.
            return new SettingsFragmentBinding((ConstraintLayout) rootView, settingsListView);
        }
        // getResourceName throws Resources.NotFoundException for an unknown ID.
        final String missingId = rootView.getResources()
            .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
