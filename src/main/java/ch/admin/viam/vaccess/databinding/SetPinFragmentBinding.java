/*
 * Exposes the set_pin_fragment views under a NestedScrollView root: a PIN field and a confirmation
 * field, each inside a TextInputLayout, plus confirm and cancel buttons and layout helpers. It
 * also holds a SetPinViewModel in the @Bindable field mViewModel. setViewModel is abstract, so
 * storing the model is up to the implementing subclass, while getViewModel reads the field back.
 * Static inflate and bind overloads create or wrap the tree via ViewDataBinding with
 * R.layout.set_pin_fragment, and neither sets the model, so the caller does that afterwards.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;
import ch.admin.viam.vaccess.ui.base.SetPinViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the set pin fragment.
 */
public abstract class SetPinFragmentBinding extends ViewDataBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout actionButtons;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextInputEditText confirmPinEditText;

    @NonNull
    public final TextInputLayout confirmPinTextInputLayout;

    @NonNull
    public final Guideline horizontalGuideline;

    /**
     * Holds the first entry; confirmPinEditText holds the repeat, and comparing them is not done
     * in this binding.
     */
    @NonNull
    public final TextInputEditText pinEditText;

    @NonNull
    public final Space pinSpacer;

    @NonNull
    public final TextInputLayout pinTextInputLayout;

    @NonNull
    public final TextView subtitle;

    @Bindable
    protected SetPinViewModel mViewModel;

    /**
     * Views are passed by position, so two of one type, such as pinEditText and
     * confirmPinEditText, must not be swapped.
     */
    protected SetPinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
        super(_bindingComponent, _root, _localFieldCount);
        // ClassCastException here if the layout root is not a NestedScrollView.
        this.rootView = (NestedScrollView) _root;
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

    /**
     * Abstract: how the model is stored and applied belongs to the implementing subclass; null is
     * permitted by the annotation.
     */
    public abstract void setViewModel(@Nullable SetPinViewModel viewModel);

    @Nullable
    public SetPinViewModel getViewModel() {
        // Returns the field as stored, so null before any model has been set.
        return mViewModel;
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
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Uses the shared default component, which is null if none was registered.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<SetPinFragmentBinding>inflateInternal(inflater, R.layout.set_pin_fragment, parent, attachToParent, component);
    }

    @NonNull
    public static SetPinFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetPinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SetPinFragmentBinding) bind(component, view, R.layout.set_pin_fragment);
    }
}
