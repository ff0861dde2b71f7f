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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the permission fragment.
 */
public final class PermissionFragmentBinding implements ViewBinding {
    /**
     * The root is cast from whatever view bind receives, so the layout's top element must be a
     * ConstraintLayout or bind fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final Button nobutton;

    @NonNull
    public final TextView textViewRationale;

    @NonNull
    public final TextView textViewTitle;

    private PermissionFragmentBinding(@NonNull final ConstraintLayout rootView,
                                      @NonNull final Button actionButton,
                                      @NonNull final ImageView imageViewIcon,
                                      @NonNull final Button nobutton,
                                      @NonNull final TextView textViewRationale,
                                      @NonNull final TextView textViewTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageViewIcon = imageViewIcon;
        this.nobutton = nobutton;
        this.textViewRationale = textViewRationale;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent,
                                                    final boolean attachToParent) {
        // Inflating with attachToParent false keeps parent only for layout params; attaching is
        // done separately so the returned root is always the layout itself.
        final View root = inflater.inflate(R.layout.permission_fragment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionFragmentBinding bind(@NonNull final View rootView) {
        // id always holds the last looked-up ID, so on failure it names the first child that was
        // missing.
        int id;
        id = R.id.actionButton;
        final Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.imageViewIcon;
            final ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon != null) {
                id = R.id.nobutton;
                final Button nobutton = ViewBindings.findChildViewById(rootView, id);
                if (nobutton != null) {
                    id = R.id.textViewRationale;
                    final TextView textViewRationale = ViewBindings.findChildViewById(rootView, id);
                    if (textViewRationale != null) {
                        id = R.id.textViewTitle;
                        final TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
                        if (textViewTitle != null) {
                            // Reached only when all five children were found; the cast requires
                            // the root to be a ConstraintLayout.
                            return new PermissionFragmentBinding((ConstraintLayout) rootView,
                                actionButton,
                                imageViewIcon,
                                nobutton,
                                textViewRationale,
                                textViewTitle);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource.
        final String missingId = rootView.getResources()
            .getResourceName(id);
        // A missing view fails fast here instead of leaving a null field behind a @NonNull
        // declaration.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
