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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the pin verification fragment.
 */
public final class PinVerificationFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Holds a nested binding, not a View, because the banner is bound as its own layout.
     */
    @NonNull
    public final AccountBannerBinding accountBanner;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final Guideline horizontalGuideline;

    /**
     * Guideline and Space are bound too, so renaming or removing their IDs in the layout breaks
     * binding at runtime.
     */
    @NonNull
    public final Space pinSpacer;

    @NonNull
    public final ConstraintLayout settingsActionButtons;

    @NonNull
    public final TextView subtitle;

    private PinVerificationFragmentBinding(@NonNull final NestedScrollView rootView,
                                           @NonNull final AccountBannerBinding accountBanner,
                                           @NonNull final Button cancelButton,
                                           @NonNull final ComposeView composeView,
                                           @NonNull final TextView errorMessage,
                                           @NonNull final Guideline horizontalGuideline,
                                           @NonNull final Space pinSpacer,
                                           @NonNull final ConstraintLayout settingsActionButtons,
                                           @NonNull final TextView subtitle) {
        this.rootView = rootView;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinVerificationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent,
                                                         final boolean attachToParent) {
        // Attach is done separately below so that the returned root is always this layout's top
        // view.
        final View root = inflater.inflate(R.layout.pin_verification_fragment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinVerificationFragmentBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress, so the failure message names the first missing view.
        int id;
        id = R.id.accountBanner;
        final View accountBanner = ViewBindings.findChildViewById(rootView, id);
        if (accountBanner != null) {
            // The nested bind throws on its own if a banner child is missing, before any later
            // lookup runs.
            final AccountBannerBinding binding_accountBanner = AccountBannerBinding.bind(accountBanner);
            id = R.id.cancelButton;
            final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.composeView;
                final ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                if (composeView != null) {
                    id = R.id.errorMessage;
                    final TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
                    if (errorMessage != null) {
                        id = R.id.horizontalGuideline;
                        final Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (horizontalGuideline != null) {
                            id = R.id.pinSpacer;
                            final Space pinSpacer = ViewBindings.findChildViewById(rootView, id);
                            if (pinSpacer != null) {
                                id = R.id.settingsActionButtons;
                                final ConstraintLayout settingsActionButtons = ViewBindings.findChildViewById(rootView, id);
                                if (settingsActionButtons != null) {
                                    id = R.id.subtitle;
                                    final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        // All eight views were found; the root must be a
                                        // NestedScrollView or this cast fails.
                                        return new PinVerificationFragmentBinding((NestedScrollView) rootView,
                                            binding_accountBanner,
                                            cancelButton,
                                            composeView,
                                            errorMessage,
                                            horizontalGuideline,
                                            pinSpacer,
                                            settingsActionButtons,
                                            subtitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolving the name needs a valid resource ID, otherwise Resources.NotFoundException
        // replaces the intended message.
        final String missingId = rootView.getResources()
            .getResourceName(id);
        // Fails fast so no @NonNull field is ever null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
