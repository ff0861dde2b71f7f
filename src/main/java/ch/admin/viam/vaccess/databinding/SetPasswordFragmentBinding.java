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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the set password fragment.
 */
public final class SetPasswordFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout actionButtons;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * Both the edit text and its surrounding TextInputLayout are bound, so one can be read while
     * the other shows errors.
     */
    @NonNull
    public final TextInputEditText confirmPasswordEditText;

    @NonNull
    public final TextInputLayout confirmPasswordTextInputLayout;

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final Space passwordSpacer;

    @NonNull
    public final TextInputLayout passwordTextInputLayout;

    @NonNull
    public final TextView subtitle;

    /**
     * Every argument is a view already checked for null by bind; the constructor does no checks of
     * its own.
     */
    private SetPasswordFragmentBinding(@NonNull final NestedScrollView rootView,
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
        this.rootView = rootView;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPasswordFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     final boolean attachToParent) {
        // Inflated without attaching so that bind always receives the layout root itself.
        final View root = inflater.inflate(R.layout.set_password_fragment, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetPasswordFragmentBinding bind(@NonNull final View rootView) {
        // id is updated before each lookup, so after a failure it names the first missing view.
        int id;
        // The lookups run in a fixed order; the first view that is absent decides the error
        // message.
        id = R.id.actionButtons;
        final ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
        if (actionButtons != null) {
            id = R.id.cancelButton;
            final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.confirmButton;
                final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R.id.confirmPasswordEditText;
                    final TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
                    if (confirmPasswordEditText != null) {
                        id = R.id.confirmPasswordTextInputLayout;
                        final TextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
                        if (confirmPasswordTextInputLayout != null) {
                            id = R.id.horizontalGuideline;
                            final Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (horizontalGuideline != null) {
                                id = R.id.passwordEditText;
                                final TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
                                if (passwordEditText != null) {
                                    id = R.id.passwordSpacer;
                                    final Space passwordSpacer = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordSpacer != null) {
                                        id = R.id.passwordTextInputLayout;
                                        final TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (passwordTextInputLayout != null) {
                                            id = R.id.subtitle;
                                            final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitle != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // root must be a NestedScrollView.
                                                return new SetPasswordFragmentBinding((NestedScrollView) rootView,
                                                    actionButtons,
                                                    cancelButton,
                                                    confirmButton,
                                                    confirmPasswordEditText,
                                                    confirmPasswordTextInputLayout,
                                                    horizontalGuideline,
                                                    passwordEditText,
                                                    passwordSpacer,
                                                    passwordTextInputLayout,
                                                    subtitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // An unknown id here would throw Resources.NotFoundException instead of the message below.
        final String missingId = rootView.getResources()
            .getResourceName(id);
        // Thrown so callers never receive a binding with a null @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
