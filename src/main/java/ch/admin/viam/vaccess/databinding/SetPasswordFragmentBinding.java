/*
 * Holds the views of set_password_fragment under a NestedScrollView root. These are two
 * TextInputLayout and TextInputEditText pairs for a password and its confirmation, confirm and
 * cancel buttons, a ConstraintLayout for the action buttons, and layout helpers. The binding keeps
 * no view model or other state, so reading and comparing the two entries falls to whoever holds
 * it. Static inflate and bind overloads create or wrap the tree through ViewDataBinding with
 * R.layout.set_password_fragment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the set password fragment.
 */
public abstract class SetPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout actionButtons;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * Read the entered text from the edit text; set error and helper text on the matching
     * TextInputLayout so they show in its decoration.
     */
    @NonNull
    public final TextInputEditText confirmPasswordEditText;

    @NonNull
    public final TextInputLayout confirmPasswordTextInputLayout;

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final TextInputEditText passwordEditText;

    /**
     * A Space only reserves room; it draws nothing and is a field because it has an id.
     */
    @NonNull
    public final Space passwordSpacer;

    @NonNull
    public final TextInputLayout passwordTextInputLayout;

    @NonNull
    public final TextView subtitle;

    /**
     * Views arrive by position: swapping two of the same type, such as the two edit texts or the
     * two input layouts, would compile but cross the fields.
     */
    protected SetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       @NonNull final ConstraintLayout actionButtons,
                                       @NonNull final Button cancelButton,
                                       @NonNull final Button confirmButton,
                                       @NonNull final TextInputEditText confirmPasswordEditText,
                                       @NonNull final TextInputLayout confirmPasswordTextInputLayout,
                                       @NonNull final Guideline horizontalGuideline,
                                       @NonNull final TextInputEditText passwordEditText,
                                       @NonNull final Space passwordSpacer,
                                       @NonNull final TextInputLayout passwordTextInputLayout,
                                       @NonNull final TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fails with ClassCastException if the layout root is not a NestedScrollView.
        this.rootView = (NestedScrollView) _root;
        this.actionButtons = actionButtons;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
        this.horizontalGuideline = horizontalGuideline;
        this.passwordEditText = passwordEditText;
        this.passwordSpacer = passwordSpacer;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SetPasswordFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // Builds the tree detached from any parent; the caller must attach getRoot(), for example
        // by returning it from onCreateView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPasswordFragmentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Marked deprecated yet reached by both shorter overloads; passing a non-null component
        // overrides the default one for this binding only.
        return ViewDataBinding.<SetPasswordFragmentBinding>inflateInternal(inflater, R.layout.set_password_fragment, parent, attachToParent, component);
    }

    @NonNull
    public static SetPasswordFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast narrows the base type the lookup returns.
        return (SetPasswordFragmentBinding) bind(component, view, R.layout.set_password_fragment);
    }
}
