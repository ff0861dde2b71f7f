/*
 * Gives typed access to the qrcode_fragment views under a ConstraintLayout root: a CameraX
 * PreviewView, a mask ImageView and a description TextView. Instances come only from the static
 * inflate or bind overloads, which route through ViewDataBinding with R.layout.qrcode_fragment.
 * Fields are set once in the constructor.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the qrcode fragment.
 */
public abstract class QrcodeFragmentBinding extends ViewDataBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewMask;

    @NonNull
    public final TextView scanDescription;

    /**
     * Shows no camera frames until a Preview use case's surface provider is set from it and the
     * camera is bound to a lifecycle.
     */
    @NonNull
    public final PreviewView viewFinder;

    protected QrcodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull final ImageView imageViewMask,
                                  @NonNull final TextView scanDescription,
                                  @NonNull final PreviewView viewFinder) {
        super(_bindingComponent, _root, _localFieldCount);
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) _root;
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
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing attachToParent true with a non-null parent adds the root to that parent during
        // inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<QrcodeFragmentBinding>inflateInternal(inflater, R.layout.qrcode_fragment, parent, attachToParent, component);
    }

    @NonNull
    public static QrcodeFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QrcodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from qrcode_fragment; the cast narrows the base type
        // ViewDataBinding returns.
        return (QrcodeFragmentBinding) bind(component, view, R.layout.qrcode_fragment);
    }
}
