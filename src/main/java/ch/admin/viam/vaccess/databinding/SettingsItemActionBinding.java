/*
 * Binds one settings row from settings_item_action: a title, an arrow icon, a separator and an
 * action container under a ConstraintLayout root, paired with an ActionViewModel. Each inflate
 * call builds a separate row tree, so one binding per row keeps that row's views and model
 * together; bind wraps a row already inflated. All overloads pass R.layout.settings_item_action to
 * ViewDataBinding.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;
import ch.admin.viam.vaccess.ui.settings.ActionViewModel;

/**
 * Binding class for the settings item action layout.
 */
public abstract class SettingsItemActionBinding extends ViewDataBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView actionTitle;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Typed as plain View, so only View methods such as setVisibility apply without a cast.
     */
    @NonNull
    public final View separator;

    @Bindable
    protected ActionViewModel mViewModel;

    protected SettingsItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      @NonNull final ConstraintLayout actionLayout,
                                      @NonNull final TextView actionTitle,
                                      @NonNull final ImageView arrowIcon,
                                      @NonNull final View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        // Throws ClassCastException if the row layout's root is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) _root;
        this.actionLayout = actionLayout;
        this.actionTitle = actionTitle;
        this.arrowIcon = arrowIcon;
        this.separator = separator;
    }

    /**
     * Abstract, so storing and applying the model is left to the implementing subclass; null is
     * permitted.
     */
    public abstract void setViewModel(@Nullable ActionViewModel viewModel);

    @Nullable
    public ActionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemActionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemActionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // When attachToParent is false but a parent is given, as for a RecyclerView row, the
        // parent only supplies layout params and the root is not added.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<SettingsItemActionBinding>inflateInternal(inflater, R.layout.settings_item_action, parent, attachToParent, component);
    }

    @NonNull
    public static SettingsItemActionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsItemActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsItemActionBinding) bind(component, view, R.layout.settings_item_action);
    }
}
