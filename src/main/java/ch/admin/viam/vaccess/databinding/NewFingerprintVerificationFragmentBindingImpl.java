/*
 * Binds a fingerprint-verification screen to a FingerprintVerificationViewModel: it fills the
 * parent class's image, message text and cancel button, plus an included account banner, from the
 * model. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, refreshes only the views
 * whose bits are set, then runs the banner's own bindings. Taps on the cancel button come back
 * through _internalCallbackOnClick and are forwarded to the model.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class NewFingerprintVerificationFragmentBindingImpl extends NewFingerprintVerificationFragmentBinding implements ch.admin.viam.vaccess.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots are mapped: the root in slot 0 declares one include, the account_banner
        // layout, which lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"account_banner"},
            new int[] {4},
            new int[] {ch.admin.viam.vaccess.R.layout.account_banner});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final ch.admin.viam.vaccess.databinding.AccountBannerBinding accountBanner;
    /**
     * Click listener for the cancel button with source id 1; it calls back into
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public NewFingerprintVerificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewFingerprintVerificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0 is the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.accountBanner = (ch.admin.viam.vaccess.databinding.AccountBannerBinding) bindings[4];
        // Makes this binding the banner's container, so the banner is rebound from this binding's
        // passes (see executeBindingsOn below).
        setContainedBinding(this.accountBanner);
        // Clears the binding tags that mapBindings matched on to find these views.
        this.cancelButton.setTag(null);
        this.fingerprintVerificationImage.setTag(null);
        this.fingerprintVerificationText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with only 0x10, so the first pass attaches the click
        // listener and, because 0x10 is in every mask, reads every model property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by the single full-refresh bit
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        // The banner keeps its own dirty state, so it has to be invalidated separately.
        accountBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is also reported when only the nested banner has some.
        if (accountBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and changes nothing.
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel ViewModel) {
        // Observes the new model as local field 0, so its change notifications arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so swapping the model refreshes all bound views except the
            // click listener, which only 0x10 covers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model; any other local field id returns false.
                return onChangeViewModel((ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel ViewModel, int fieldId) {
        // Each known field id sets the bit of the views that depend on it. For example, field 6
        // sets 0x2, which only the image mask 0x13 tests, so only the image is rebound. Returning
        // true requests a rebind; an unknown id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes arriving during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when the model is null: resource ids 0 and a null message.
        int viewModelColorResource = 0;
        int viewModelColor = 0;
        java.lang.String viewModelMessageResource = null;
        int viewModelImageResource = 0;
        ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel viewModel = mViewModel;
        ch.admin.viam.vaccess.base.AccountBannerModel viewModelAccountBannerModel = null;

        // 0x1f is the union of all five bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageResource
                    viewModelMessageResource = viewModel.getMessageResource();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.colorResource
                    viewModelColorResource = viewModel.getColorResource();
                }
                // Resolves the color resource id to a color int using the root view's context.
                // With only 0x8 set, mask 0x19 matches, so the read and this lookup run while the
                // image and message are left alone.
                viewModelColor = ContextCompat.getColor(getRoot().getContext(), viewModelColorResource);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageResource
                    viewModelImageResource = viewModel.getImageResource();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountBannerModel
                    viewModelAccountBannerModel = viewModel.getAccountBannerModel();
                }
            }
        }
        // Only a full invalidation attaches the listener; the same listener object stays in place
        // after that.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            ch.admin.viam.vaccess.util.BindingAdaptersKt.setImageResource(this.fingerprintVerificationImage, viewModelImageResource);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fingerprintVerificationText, viewModelMessageResource);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.fingerprintVerificationText.setTextColor(viewModelColor);
        }
        // The banner model is pushed only when 0x1 or 0x10 is set, that is on model replacement,
        // full invalidation or a field-0 notification.
        if ((dirtyFlags & 0x11L) != 0) {

            this.accountBanner.setAccountBannerModel(viewModelAccountBannerModel);
        }
        // Runs the banner's pending bindings after its model has been set above, within the same
        // pass.
        executeBindingsOn(accountBanner);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCancelButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageResource
        flag 2 (0x4L): viewModel.messageResource
        flag 3 (0x8L): viewModel.colorResource
        flag 4 (0x10L): null
    flag mapping end*/
}
