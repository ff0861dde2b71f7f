/*
 * Binds the settings_fragment layout, a ConstraintLayout root holding a RecyclerView for the
 * settings list. It carries a view model typed by its abstract base AbstractSettingsViewModel, so
 * any subclass can be supplied. Callers obtain it through the static inflate or bind overloads and
 * then call setViewModel; getViewModel reads the stored field back.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.admin.viam.vaccess.R;
import ch.admin.viam.vaccess.ui.settings.AbstractSettingsViewModel;

/**
 * Binding class for the settings fragment.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView settingsListView;

    @Bindable
    protected AbstractSettingsViewModel mViewModel;

    /**
     * Only the list view is passed in; the root comes from _root and must be a ConstraintLayout or
     * the cast below throws.
     */
    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull final RecyclerView settingsListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = (ConstraintLayout) _root;
        this.settingsListView = settingsListView;
    }

    /**
     * Takes the abstract base type, so any concrete settings view model fits; null is permitted.
     */
    public abstract void setViewModel(@Nullable AbstractSettingsViewModel viewModel);

    @Nullable
    public AbstractSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Every overload ends here with R.layout.settings_fragment; a non-null component overrides
        // the default for this binding.
        return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, parent, attachToParent, component);
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsFragmentBinding) bind(component, view, R.layout.settings_fragment);
    }
}
