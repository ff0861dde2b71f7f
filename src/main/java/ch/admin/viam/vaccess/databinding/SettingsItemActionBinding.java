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
 * Binding class for the settings item action layout.
 */
public final class SettingsItemActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView; see bind.
     */
    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView actionTitle;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View separator;

    /**
     * actionLayout and rootView receive the same object from bind.
     */
    private SettingsItemActionBinding(@NonNull final ConstraintLayout rootView,
                                      @NonNull final ConstraintLayout actionLayout,
                                      @NonNull final TextView actionTitle,
                                      @NonNull final ImageView arrowIcon,
                                      @NonNull final View separator) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionTitle = actionTitle;
        this.arrowIcon = arrowIcon;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemActionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemActionBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent,
                                                    final boolean attachToParent) {
        // Inflated detached, with parent used only for layout params.
        final View root = inflater.inflate(R.layout.settings_item_action, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemActionBinding bind(@NonNull final View rootView) {
        // The root layout doubles as the action layout.
        final ConstraintLayout actionLayout = (ConstraintLayout) rootView;
        // The root cast above runs before any lookup, so a wrong root type throws
        // ClassCastException instead of the missing-view error.
        int id;
        id = R.id.actionTitle;
        final TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
        if (actionTitle != null) {
            id = R.id.arrowIcon;
            final ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon != null) {
                id = R.id.separator;
                final View separator = ViewBindings.findChildViewById(rootView, id);
                if (separator != null) {
                    // The same view is passed as both root and action layout.
                    return new SettingsItemActionBinding(actionLayout,
                        actionLayout,
                        actionTitle,
                        arrowIcon,
                        separator);
                }
            }
        }
        // id names the first of the three children that was not found.
        final String missingId = rootView.getResources()
            .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
