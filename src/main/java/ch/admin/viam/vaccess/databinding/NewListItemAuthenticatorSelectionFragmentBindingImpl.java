/*
 * Binds one authenticator row to an AuthenticatorItemViewModel. The title, description, icon, text
 * appearances and enabled state of every view come from the model, and a tap on the row is
 * forwarded to onItemClicked. The model is not observed (no local fields, empty onFieldChange), so
 * the views change only when setViewModel or invalidateAll marks them dirty. Both set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the lock and
 * applies all model values in one step.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.admin.viam.vaccess.R;

public class NewListItemAuthenticatorSelectionFragmentBindingImpl extends NewListItemAuthenticatorSelectionFragmentBinding implements ch.admin.viam.vaccess.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has no binding expression, so it is found by its id and stored in slot 4;
        // the other four slots come from binding tags.
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public NewListItemAuthenticatorSelectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewListItemAuthenticatorSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no property of the model is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.authenticatorDescription.setTag(null);
        this.authenticatorTitle.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 1);
        // Sets only 0x2, which both masks in executeBindings include, so the first pass applies
        // the model and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.base.AuthenticatorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.base.AuthenticatorItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 matches the 0x3 mask, so replacing the model reapplies every value but does not
            // reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set while the pass runs start a new pass
            // rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults are applied: null texts, icon and appearance ids of 0,
        // and every view disabled.
        int viewModelTitleTextAppearance = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        boolean viewModelIsEnabled = false;
        int viewModelDescriptionTextAppearance = 0;
        int viewModelIcon = 0;
        ch.admin.viam.vaccess.ui.base.AuthenticatorItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title();
                    // read viewModel.description
                    viewModelDescription = viewModel.description();
                    // read viewModel.titleTextAppearance
                    viewModelTitleTextAppearance = viewModel.titleTextAppearance();
                    // read viewModel.descriptionTextAppearance
                    viewModelDescriptionTextAppearance = viewModel.descriptionTextAppearance();
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon();
                    // read viewModel.isEnabled

                    viewModelIsEnabled = viewModel.isEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authenticatorDescription, viewModelDescription);
            this.authenticatorDescription.setEnabled(viewModelIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authenticatorTitle, viewModelTitle);
            this.authenticatorTitle.setEnabled(viewModelIsEnabled);
            this.imageView.setEnabled(viewModelIsEnabled);
            ch.admin.viam.vaccess.util.BindingAdaptersKt.setImageResource(this.imageView, viewModelIcon);
            this.rootLayout.setEnabled(viewModelIsEnabled);
            // The one-argument setTextAppearance exists only from API 23; on older versions the
            // text appearances are not applied.
            if(getBuildSdkInt() >= 23) {
                this.authenticatorDescription.setTextAppearance(viewModelDescriptionTextAppearance);
                this.authenticatorTitle.setTextAppearance(viewModelTitleTextAppearance);
            }
        }
        // The listener is set only on a full invalidation. Replacing the model keeps the same
        // listener, which reads mViewModel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback7);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ch.admin.viam.vaccess.ui.base.AuthenticatorItemViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
