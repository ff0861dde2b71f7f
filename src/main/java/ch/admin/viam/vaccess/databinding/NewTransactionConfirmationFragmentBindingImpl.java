/*
 * Binds the transaction-confirmation screen to a TransactionConfirmationViewModel. The model's
 * formatted text goes to the message text view and its account banner model goes to the included
 * banner; the buttons, icon and other views are only located, not bound. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings clears them under
 * the lock, applies both values when the model bit or the full-refresh bit is set, and runs the
 * banner's own bindings on every pass. The model is not observed, so its property changes appear
 * only after setViewModel or invalidateAll.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.admin.viam.vaccess.R;

public class NewTransactionConfirmationFragmentBindingImpl extends NewTransactionConfirmationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root in 0, the message text in 1, the included banner in 2 (declared on
        // the root), and slots 3 to 7 found by view id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"account_banner"},
            new int[] {2},
            new int[] {ch.admin.viam.vaccess.R.layout.account_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transaction_confirmation_icon_imageView, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.transaction_confirmation_message_layout, 5);
        sViewsWithIds.put(R.id.confirmButton, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NewTransactionConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewTransactionConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included banner (see onFieldChange), not the model.
        super(bindingComponent, root, 1
            , (ch.admin.viam.vaccess.databinding.AccountBannerBinding) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this binding the banner's container, so the banner is rebound from this binding's
        // passes.
        setContainedBinding(this.accountBanner);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the message text carry binding tags to clear; the views found by id
        // are left untouched.
        this.transactionConfirmationMessageTextView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x4, the full-refresh bit that the 0x6 mask
        // matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The banner has its own dirty state, so it is invalidated too.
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
        // Pending work is also reported when only the banner has some.
        if (accountBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so a new model reapplies both the text and the banner
            // model.
            mDirtyFlags |= 0x2L;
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
                // Local field 0 is the banner binding itself.
                return onChangeAccountBanner((ch.admin.viam.vaccess.databinding.AccountBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountBanner(ch.admin.viam.vaccess.databinding.AccountBannerBinding AccountBanner, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind. Because 0x1 lies outside
        // the 0x6 mask, that pass only reaches executeBindingsOn(accountBanner). Other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during the pass are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model both values stay null and are still applied, which clears the text and
        // the banner model.
        java.lang.CharSequence viewModelFormattedText = null;
        ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel viewModel = mViewModel;
        ch.admin.viam.vaccess.base.AccountBannerModel viewModelAccountBannerModel = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.formattedText
                    viewModelFormattedText = viewModel.getFormattedText();
                    // read viewModel.accountBannerModel
                    viewModelAccountBannerModel = viewModel.getAccountBannerModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.accountBanner.setAccountBannerModel(viewModelAccountBannerModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionConfirmationMessageTextView, viewModelFormattedText);
        }
        // Runs on every pass after the banner model is set, so the banner rebinds with its new
        // model in the same pass.
        executeBindingsOn(accountBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountBanner
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
