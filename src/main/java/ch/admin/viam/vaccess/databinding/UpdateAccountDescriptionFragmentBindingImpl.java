/*
 * Binds the update-account-description screen to an UpdateAccountDescriptionViewModel in both
 * directions and forwards done-button taps to it. The description is read from the view model into
 * descriptionText when a view model is set or on a full invalidation. Edits flow back through an
 * inverse binding listener that calls setDescription on each text change. The text watcher and
 * click listener are attached only on a full invalidation. A null view model makes executeBindings
 * return early with its bits kept, so neither is attached before a view model exists.
 */
package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UpdateAccountDescriptionFragmentBindingImpl extends UpdateAccountDescriptionFragmentBinding
        implements ch.admin.viam.vaccess.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Bound views are also found by their id when the layout gives them no binding tag.
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.descriptionText, 1);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.doneButton, 2);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.horizontalGuideline, 3);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.descriptionMessage, 4);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.descriptionTextInputLayout, 5);
    }

    /**
     * Created in the constructor with source id 1; it is the only click callback, so
     * _internalCallbackOnClick ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes edited text back to viewModel.description
    private androidx.databinding.InverseBindingListener descriptionTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher after each change, and reads the current text as a String.
        // With no view model the edit is dropped and not kept for later.
        @Override
        public void onChange() {
            // Inverse of viewModel.description
            String descriptionTextandroidTextAttrChanged1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // This binding observes nothing, so the call sets no dirty bit here.
                viewModel.setDescription(((java.lang.String) (descriptionTextandroidTextAttrChanged1)));
            }
        }
    };
    private long mDirtyFlags = -1L;

    /**
     * Slots of the 6-entry array: 0 root, 1 descriptionText, 2 doneButton, 3 guideline, 4 message
     * and 5 input layout, each given by sViewsWithIds.
     */
    private UpdateAccountDescriptionFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.Button) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
        this.descriptionText.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public UpdateAccountDescriptionFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the viewModel id used by notifyPropertyChanged; other ids return false.
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // No screen sets a view model here: the views keep what the screen code set on them,
            // and the flags wait for a view model.
            synchronized(this) {
                mDirtyFlags |= dirtyFlags;
            }
            return;
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // The holder's current value is read once per pass. Later changes to it reach the view
            // only on a new view model or an invalidation, since no observer is registered for it.
            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getDescription().getValue();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-change hook is given, as the inverse listener; the before and
            // on-change hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, descriptionTextandroidTextAttrChanged);
            this.doneButton.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs after the watcher is attached, so writing a different description also fires
            // the inverse listener. The adapter skips text equal to the current text, so unchanged
            // input is not rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
    }

    /**
     * Calls onDoneButtonClicked when a view model is set; a tap before that does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDoneButtonClicked();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
