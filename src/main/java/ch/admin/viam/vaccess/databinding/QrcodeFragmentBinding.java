package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the qrcode fragment.
 */
public final class QrcodeFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewMask;

    @NonNull
    public final TextView scanDescription;

    @NonNull
    public final PreviewView viewFinder;

    /**
     * Only the three listed views are bound; other views in the layout stay reachable through
     * getRoot.
     */
    private QrcodeFragmentBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final ImageView imageViewMask,
                                  @NonNull final TextView scanDescription,
                                  @NonNull final PreviewView viewFinder) {
        this.rootView = rootView;
        this.imageViewMask = imageViewMask;
        this.scanDescription = scanDescription;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrcodeFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrcodeFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // Layout params come from parent, but the view is attached only on request.
        final View root = inflater.inflate(R.layout.qrcode_fragment, parent, false);
        if (attachToParent) {
            // Null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrcodeFragmentBinding bind(@NonNull final View rootView) {
        int id;
        id = R.id.imageViewMask;
        final ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
        if (imageViewMask != null) {
            id = R.id.scanDescription;
            final TextView scanDescription = ViewBindings.findChildViewById(rootView, id);
            if (scanDescription != null) {
                // The layout ID is snake_case while the field is camelCase, so renaming either one
                // needs care.
                id = R.id.view_finder;
                final PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
                if (viewFinder != null) {
                    // The root must be a ConstraintLayout for this cast.
                    return new QrcodeFragmentBinding((ConstraintLayout) rootView,
                        imageViewMask,
                        scanDescription,
                        viewFinder);
                }
            }
        }
        // id names the first missing view, because each lookup runs only after the previous one
        // succeeded.
        final String missingId = rootView.getResources()
            .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
