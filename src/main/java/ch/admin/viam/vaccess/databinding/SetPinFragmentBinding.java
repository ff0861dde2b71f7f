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
 * Binding class for the set pin fragment.
 */
public final class SetPinFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout actionButtons;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * The confirm field pairs with pinEditText, and each sits inside its own TextInputLayout.
     */
    @NonNull
    public final TextInputEditText confirmPinEditText;

    @NonNull
    public final TextInputLayout confirmPinTextInputLayout;

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final TextInputEditText pinEditText;

    @NonNull
    public final Space pinSpacer;

    @NonNull
    public final TextInputLayout pinTextInputLayout;

    @NonNull
    public final TextView subtitle;

    /**
     * Receives only views that bind has already checked for null.
     */
    private SetPinFragmentBinding(@NonNull final NestedScrollView rootView,
                                  @NonNull final ConstraintLayout actionButtons,
                                  @NonNull final Button cancelButton,
                                  @NonNull final Button confirmButton,
                                  @NonNull final TextInputEditText confirmPinEditText,
                                  @NonNull final TextInputLayout confirmPinTextInputLayout,
                                  @NonNull final Guideline horizontalGuideline,
                                  @NonNull final TextInputEditText pinEditText,
                                  @NonNull final Space pinSpacer,
                                  @NonNull final TextInputLayout pinTextInputLayout,
                                  @NonNull final TextView subtitle) {
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.confirmPinEditText = confirmPinEditText;
        this.confirmPinTextInputLayout = confirmPinTextInputLayout;
        this.horizontalGuideline = horizontalGuideline;
        this.pinEditText = pinEditText;
        this.pinSpacer = pinSpacer;
        this.pinTextInputLayout = pinTextInputLayout;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SetPinFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPinFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // Inflated detached, with parent used only for layout params.
        final View root = inflater.inflate(R.layout.set_pin_fragment, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetPinFragmentBinding bind(@NonNull final View rootView) {
        // id always ends up holding the ID of the first lookup that returned null.
        int id;
        // Lookups are ordered; the first absent view stops binding and names itself in the error.
        id = R.id.actionButtons;
        final ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
        if (actionButtons != null) {
            id = R.id.cancelButton;
            final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.confirmButton;
                final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R.id.confirmPinEditText;
                    final TextInputEditText confirmPinEditText = ViewBindings.findChildViewById(rootView, id);
                    if (confirmPinEditText != null) {
                        id = R.id.confirmPinTextInputLayout;
                        final TextInputLayout confirmPinTextInputLayout = ViewBindings.findChildViewById(rootView, id);
                        if (confirmPinTextInputLayout != null) {
                            id = R.id.horizontalGuideline;
                            final Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (horizontalGuideline != null) {
                                id = R.id.pinEditText;
                                final TextInputEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
                                if (pinEditText != null) {
                                    id = R.id.pinSpacer;
                                    final Space pinSpacer = ViewBindings.findChildViewById(rootView, id);
                                    if (pinSpacer != null) {
                                        id = R.id.pinTextInputLayout;
                                        final TextInputLayout pinTextInputLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (pinTextInputLayout != null) {
                                            id = R.id.subtitle;
                                            final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitle != null) {
                                                // All ten views were found; this cast requires a
                                                // NestedScrollView root.
                                                return new SetPinFragmentBinding((NestedScrollView) rootView,
                                                    actionButtons,
                                                    cancelButton,
                                                    confirmButton,
                                                    confirmPinEditText,
                                                    confirmPinTextInputLayout,
                                                    horizontalGuideline,
                                                    pinEditText,
                                                    pinSpacer,
                                                    pinTextInputLayout,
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
        // Resolving the name throws Resources.NotFoundException if id is unknown.
        final String missingId = rootView.getResources()
            .getResourceName(id);
        // Failing here keeps every @NonNull field non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
