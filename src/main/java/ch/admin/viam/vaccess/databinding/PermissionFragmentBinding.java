/*
 * Holds typed, final references to the views of the permission_fragment layout: an icon, a title,
 * a rationale text and two buttons under a ConstraintLayout root. A caller gets an instance only
 * through the static inflate overloads, which build the view tree, or the bind overloads, which
 * wrap a tree already inflated. Each overload passes R.layout.permission_fragment down to
 * ViewDataBinding. The constructor assigns every field once, so the references stay valid for the
 * binding's life.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the permission fragment.
 */
public abstract class PermissionFragmentBinding extends ViewDataBinding {
    /**
     * Kept as ConstraintLayout so getRoot can return the narrower type without casts at call
     * sites.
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

    /**
     * Protected, so instances come only from inflate or bind; _localFieldCount tells
     * ViewDataBinding how many observable locals it tracks.
     */
    protected PermissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      @NonNull final Button actionButton,
                                      @NonNull final ImageView imageViewIcon,
                                      @NonNull final Button nobutton,
                                      @NonNull final TextView textViewRationale,
                                      @NonNull final TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) _root;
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
        // With a null parent and attachToParent false, the tree is built detached and the root's
        // layout params are not resolved against a container; the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionFragmentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Both shorter overloads end here despite the deprecation; the type argument only fixes
        // the return type.
        return ViewDataBinding.<PermissionFragmentBinding>inflateInternal(inflater, R.layout.permission_fragment, parent, attachToParent, component);
    }

    @NonNull
    public static PermissionFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (PermissionFragmentBinding) bind(component, view, R.layout.permission_fragment);
    }
}
