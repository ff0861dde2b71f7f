/*
 * Binds the transaction confirmation screen to a TransactionConfirmationViewModel. Its message
 * goes into a text view, and the account banner model of its MainActivityViewModel goes into an
 * included account_banner binding. Confirm and cancel taps call back into the view model. The view
 * model and the nested MainActivityViewModel are observed through updateRegistration under local
 * ids 1 and 2, and whole-object changes on them set dirty bits 0x2 and 0x4. Bit 0x1 marks the
 * banner's own change and 0x8 a full invalidation. executeBindings re-reads only what the set bits
 * require, then runs the included binding's pending work in the same pass.
 */
package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TransactionConfirmationFragmentBindingImpl extends TransactionConfirmationFragmentBinding implements ch.admin.viam.vaccess.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 slots: the account_banner layout is included under the root at slot 0 and its binding
        // is stored at index 4. Indices 5 to 7 come from sViewsWithIds, and 1 to 3 are not listed
        // there.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"account_banner"}
                , new int[]{4}
                , new int[]{ch.admin.viam.vaccess.R.layout.account_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.transaction_confirmation_icon_imageView, 5);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.textView, 6);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.transaction_confirmation_message_layout, 7);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TransactionConfirmationFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TransactionConfirmationFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the count of local observer ids: 0 for the banner, 1 for the view model and 2 for
        // the MainActivityViewModel, as dispatched in onFieldChange.
        super(bindingComponent, root, 3, (ch.admin.viam.vaccess.databinding.AccountBannerBinding) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        setContainedBinding(this.accountBanner);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transactionConfirmationMessageTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 2);
        // Source id 1 marks the confirm callback and 2 the cancel callback;
        // _internalCallbackOnClick switches on these ids.
        mCallback8 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included banner is invalidated too, because its values are not covered by this
        // binding's bits.
        accountBanner.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation.TransactionConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation.TransactionConfirmationViewModel ViewModel) {
        // Moves observer slot 1 to the new view model, so a whole-object change on it reaches
        // onFieldChange; passing null only drops the old registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included banner gets the same owner, so it observes under the same lifecycle as this
        // screen.
        this.accountBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccountBanner((ch.admin.viam.vaccess.databinding.AccountBannerBinding) object, fieldId);
            case 1:
                return onChangeViewModel((ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation.TransactionConfirmationViewModel) object, fieldId);
            case 2:
                return onChangeViewModelMainActivityViewModel((ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountBanner(ch.admin.viam.vaccess.databinding.AccountBannerBinding AccountBanner, int fieldId) {
        // Only BR._all, a change of the whole object, marks the bit; a notification for a single
        // property returns false and causes no rebind. Bit 0x1 feeds no mask in executeBindings,
        // so it only keeps hasPendingBindings true until the next pass.
        if (fieldId == ch.admin.viam.vaccess.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation.TransactionConfirmationViewModel ViewModel, int fieldId) {
        if (fieldId == ch.admin.viam.vaccess.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMainActivityViewModel(ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel ViewModelMainActivityViewModel, int fieldId) {
        // Bit 0x4 only refreshes the account banner model, not the message.
        if (fieldId == ch.admin.viam.vaccess.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelMessage = null;
        ch.admin.viam.vaccess.base.AccountBannerModel viewModelMainActivityViewModelAccountBannerModel = null;
        ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation.TransactionConfirmationViewModel viewModel = mViewModel;
        ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel viewModelMainActivityViewModel = null;

        // Mask 0xe means 0x2, 0x4 or 0x8, and 0xa means 0x2 or 0x8. Example: a whole-object change
        // on MainActivityViewModel sets 0x4 only. The message check then fails, the banner model
        // is re-read and passed on, and the message text stays as it was.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }

            }

            if (viewModel != null) {
                // read viewModel.mainActivityViewModel
                viewModelMainActivityViewModel = viewModel.getMainActivityViewModel();
            }

            // Re-registers slot 2 on the current MainActivityViewModel on every pass that enters
            // here, so a view model that now returns a different one moves the observer. Null
            // unregisters it, and the banner then gets a null model.
            updateRegistration(2, viewModelMainActivityViewModel);


            if (viewModelMainActivityViewModel != null) {
                // read viewModel.mainActivityViewModel.accountBannerModel
                viewModelMainActivityViewModelAccountBannerModel = viewModelMainActivityViewModel.getAccountBannerModel();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached once on full invalidation; they read mViewModel when tapped.
            this.cancelButton.setOnClickListener(mCallback9);
            this.confirmButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.accountBanner.setAccountBannerModel(viewModelMainActivityViewModelAccountBannerModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionConfirmationMessageTextView, viewModelMessage);
        }
        // Runs the included banner's pending bindings now, after its model was set above, so both
        // update in this same pass.
        executeBindingsOn(accountBanner);
    }

    /**
     * Dispatches on the source id given at construction: 1 calls onConfirmClicked and 2 calls
     * onCancelClicked. A tap with no view model set does nothing, and other ids fall through the
     * switch.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation.TransactionConfirmationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation.TransactionConfirmationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClicked();
                }
                break;
            }
        }
    }
}
