/*
 * Exposes the views of pin_verification_fragment as typed fields under a NestedScrollView root.
 * These include the binding of an included account banner and a ComposeView that hosts Compose UI
 * inside this View hierarchy. The static inflate overloads build the tree, the bind overloads wrap
 * an existing one, and both hand R.layout.pin_verification_fragment to ViewDataBinding. Fields are
 * set once in the constructor and never reassigned.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the pin verification fragment.
 */
public abstract class PinVerificationFragmentBinding extends ViewDataBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A nested binding, not a View: reach the banner's own views through it, and use its getRoot()
     * for the banner root.
     */
    @NonNull
    public final AccountBannerBinding accountBanner;

    @NonNull
    public final Button cancelButton;

    /**
     * Only the reference is held here; the caller supplies the Compose content with setContent.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView errorMessage;

    /**
     * Guideline and Space draw nothing; they are fields because they carry ids, and moving either
     * shifts the views constrained to it.
     */
    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final Space pinSpacer;

    @NonNull
    public final ConstraintLayout settingsActionButtons;

    @NonNull
    public final TextView subtitle;

    protected PinVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           @NonNull final AccountBannerBinding accountBanner,
                                           @NonNull final Button cancelButton,
                                           @NonNull final ComposeView composeView,
                                           @NonNull final TextView errorMessage,
                                           @NonNull final Guideline horizontalGuideline,
                                           @NonNull final Space pinSpacer,
                                           @NonNull final ConstraintLayout settingsActionButtons,
                                           @NonNull final TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fails with ClassCastException unless the layout root is a NestedScrollView; getRoot
        // relies on this narrowed type.
        this.rootView = (NestedScrollView) _root;
        this.accountBanner = accountBanner;
        this.cancelButton = cancelButton;
        this.composeView = composeView;
        this.errorMessage = errorMessage;
        this.horizontalGuideline = horizontalGuideline;
        this.pinSpacer = pinSpacer;
        this.settingsActionButtons = settingsActionButtons;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PinVerificationFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // Detached inflation: nothing is added to a parent, so the caller attaches getRoot() where
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinVerificationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The default component may be null when none was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PinVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<PinVerificationFragmentBinding>inflateInternal(inflater, R.layout.pin_verification_fragment, parent, attachToParent, component);
    }

    @NonNull
    public static PinVerificationFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PinVerificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Downcast of the base-type result from ViewDataBinding's lookup for this layout id.
        return (PinVerificationFragmentBinding) bind(component, view, R.layout.pin_verification_fragment);
    }
}
