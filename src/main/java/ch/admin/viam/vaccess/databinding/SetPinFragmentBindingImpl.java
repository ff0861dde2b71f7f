/*
 * Binds a PIN-entry screen to a SetPinViewModel: two text fields with hints, a shared maximum
 * length and error texts, a subtitle, and confirm and cancel buttons whose enabled state follows
 * one flow. Each kind of change sets its own bit in mDirtyFlags: 0x1 for the max-length flow, 0x2
 * for the buttons-enabled flow, 0x4 for the view model, 0x8 for the pin error, 0x10 for the
 * confirm-pin error and 0x20 for a full refresh. Setting a bit also asks for a rebind.
 * executeBindings then takes and clears that mask, reads only the values whose bits are set, and
 * pushes them onto the views. Typed text goes back to the view model through two inverse
 * listeners, and button clicks reach it through _internalCallbackOnClick.
 */
package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import ch.admin.viam.vaccess.R;

/**
 * Implementing the click Listener lets each OnClickListener wrapper built in the constructor
 * forward to _internalCallbackOnClick with its own source id.
 */
public class SetPinFragmentBindingImpl extends SetPinFragmentBinding implements ch.admin.viam.vaccess.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array filled by mapBindings; slot 0 is kept for the root
        // view, so the ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        // Bound views are also found by their id when the layout gives them no binding tag.
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.pinTextInputLayout, 2);
        sViewsWithIds.put(R.id.pinEditText, 3);
        sViewsWithIds.put(R.id.confirmPinTextInputLayout, 4);
        sViewsWithIds.put(R.id.confirmPinEditText, 5);
        sViewsWithIds.put(R.id.confirmButton, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
        sViewsWithIds.put(R.id.horizontalGuideline, 8);
        sViewsWithIds.put(R.id.pinSpacer, 9);
        sViewsWithIds.put(R.id.actionButtons, 10);
    }
    // views
    @Nullable
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mCallback19 goes on the cancel button with source id 2 and mCallback18 on the confirm button
     * with source id 1; both are built once and read mViewModel only when clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public SetPinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root plus the ten ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SetPinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-field slots: 0 for the max-length flow, 1 for the
        // buttons-enabled flow and 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.Space) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings finds the bound views through their tags; once each view is held in a field
        // its tag is cleared.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.confirmPinEditText.setTag(null);
        this.confirmPinTextInputLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pinEditText.setTag(null);
        this.pinTextInputLayout.setTag(null);
        this.subtitle.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the root view
        // later.
        setRootTag(root);
        // listeners
        mCallback19 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 2);
        mCallback18 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 1);
        // Field initializers have already run by now, so this replaces the all-ones starting mask
        // with 0x20 and schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests, so assigning it rather
                // than OR-ing still covers any bits set before.
                mDirtyFlags = 0x20L;
        }
        // requestRebind only schedules executeBindings; no view is touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits put back by executeBindings while no
            // view model is present.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.base.SetPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.base.SetPinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every value mask in executeBindings, so a new view model refreshes
            // all bound values but does not repeat the listener wiring that only 0x20 selects.
            mDirtyFlags |= 0x4L;
        }
        // Property id 10 is the same id that setVariable handles.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change needs a rebind; an unknown slot returns
        // false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinMaxLength((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonsEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((ch.admin.viam.vaccess.ui.base.SetPinViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPinMaxLength(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelPinMaxLength, int fieldId) {
        // Only fieldId 0, a change of the whole flow value, sets the max-length bit; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelButtonsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ch.admin.viam.vaccess.ui.base.SetPinViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed and refreshes everything 0x4 covers, while
        // ids 9 and 5 each refresh just one error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // pin error changed
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // confirm pin error changed
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every value starts at a default (null, 0 or false), so the views get a defined value for
        // any part not read in this pass.
        long dirtyFlags = 0;
        int viewModelTextFieldHint = 0;
        int viewModelScreenDescription = 0;
        java.lang.String viewModelConfirmPin = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelButtonsEnabled = null;
        java.lang.String viewModelPin = null;
        int viewModelConfirmTextFieldHint = 0;
        java.lang.Integer viewModelPinMaxLengthGetValue = null;
        java.lang.Boolean viewModelButtonsEnabledGetValue = null;
        // mViewModel is read once, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        ch.admin.viam.vaccess.ui.base.SetPinViewModel viewModel = mViewModel;
        boolean viewModelButtonsEnabledGetValueUnboxed = false;
        int viewModelPinMaxLengthGetValueUnboxed = 0;
        java.lang.CharSequence viewModelConfirmPinError = null;
        java.lang.CharSequence viewModelPinError = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelPinMaxLength = null;

        synchronized(this) {
            // The mask is taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (viewModel == null) {
            // No screen sets a view model here: the views keep what the screen code set on them,
            // and the flags wait for a view model.
            synchronized(this) {
                mDirtyFlags |= dirtyFlags;
            }
            return;
        }

        // 0x3f covers all six bits, so every read is skipped when nothing is dirty.
        if (((dirtyFlags & 0x3fL) != 0)) {


            // 0x25 is full refresh, view model or max-length flow; for example, a new max-length
            // emission sets only 0x1 and reaches this block but not the hint and text block under
            // 0x24.
            if (((dirtyFlags & 0x25L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.pinMaxLength
                            viewModelPinMaxLength = viewModel.getPinMaxLength();
                        }
                        // Slot 0 is pointed at the flow read now, so later emissions of that flow
                        // call onFieldChange with localFieldId 0 and set bit 0x1.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPinMaxLength);


                        // If the flow or its value is null, safeUnbox yields 0 and both fields get
                        // a maximum length of 0.
                        if (viewModelPinMaxLength != null) {
                            // read viewModel.pinMaxLength.getValue()
                            viewModelPinMaxLengthGetValue = viewModelPinMaxLength.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pinMaxLength.getValue())
                        viewModelPinMaxLengthGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPinMaxLengthGetValue);
            }
            // Hints, subtitle and texts have no change bit of their own and are read again only on
            // a full refresh or a new view model; the pin values are held as character arrays and
            // copied into new Strings for the fields.
            if (((dirtyFlags & 0x24L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.textFieldHint
                            viewModelTextFieldHint = viewModel.getTextFieldHintRes();
                            // read viewModel.screenDescription
                            viewModelScreenDescription = viewModel.getScreenDescriptionRes();
                            // read viewModel.confirmPin
                            viewModelConfirmPin = new java.lang.String(viewModel.getConfirmPin().getValue());
                            // read viewModel.confirmTextFieldHint
                            viewModelConfirmTextFieldHint = viewModel.getConfirmTextFieldHintRes();
                            // read viewModel.pin
                            viewModelPin = new java.lang.String(viewModel.getPin().getValue());
                        }
            }
            // The pin error is read on a full refresh, a new view model, or a view-model change
            // with property id 9, which sets bit 0x8.
            if (((dirtyFlags & 0x2cL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.pinError
                            viewModelPinError = viewModel.getPinError().getValue();
                        }
            }
            // The confirm-pin error follows the same rule with property id 5, which sets bit 0x10.
            if (((dirtyFlags & 0x34L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.confirmPinError
                            viewModelConfirmPinError = viewModel.getConfirmPinError().getValue();
                        }
            }
            // Slot 1 follows the buttons-enabled flow as slot 0 follows max length; a null flow or
            // value unboxes to false and disables both buttons.
            if (((dirtyFlags & 0x26L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.buttonsEnabled
                            viewModelButtonsEnabled = viewModel.getButtonsEnabled();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelButtonsEnabled);


                        if (viewModelButtonsEnabled != null) {
                            // read viewModel.buttonsEnabled.getValue()
                            viewModelButtonsEnabledGetValue = viewModelButtonsEnabled.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonsEnabled.getValue())
                        viewModelButtonsEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonsEnabledGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are wired only on a full refresh; they look up mViewModel when they fire,
            // so a new view model needs no rewiring.
            this.cancelButton.setOnClickListener(mCallback19);
            this.confirmButton.setOnClickListener(mCallback18);
            // The last argument runs after every text change and calls the inverse listener, which
            // writes the text back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPinEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinEditTextandroidTextAttrChanged);
        }
        // Both buttons share one enabled state taken from the same flow value.
        if ((dirtyFlags & 0x26L) != 0) {

            this.cancelButton.setEnabled(viewModelButtonsEnabledGetValueUnboxed);
            this.confirmButton.setEnabled(viewModelButtonsEnabledGetValueUnboxed);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // TextViewBindingAdapter.setText leaves a field alone when its text is already equal,
            // so a value that just came back through the inverse listener does not reset the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPinEditText, viewModelConfirmPin);
            this.confirmPinTextInputLayout.setHint(viewModelConfirmTextFieldHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEditText, viewModelPin);
            this.pinTextInputLayout.setHint(viewModelTextFieldHint);
            this.subtitle.setText(viewModelScreenDescription);
        }
        // Both fields take the same maximum length from the one flow.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.confirmPinEditText, (int)(viewModelPinMaxLengthGetValueUnboxed));
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.pinEditText, (int)(viewModelPinMaxLengthGetValueUnboxed));
        }
        // Each error text is set through the app's setError adapter only when its own bit, the
        // view-model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x34L) != 0) {

            ch.admin.viam.vaccess.util.BindingAdaptersKt.setError(this.confirmPinTextInputLayout, viewModelConfirmPinError);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            ch.admin.viam.vaccess.util.BindingAdaptersKt.setError(this.pinTextInputLayout, viewModelPinError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ch.admin.viam.vaccess.ui.base.SetPinViewModel viewModel = mViewModel;



        // sourceId is the id given to the wrapper in the constructor: 1 for confirm, 2 for cancel.
        switch(sourceId) {
            // The cancel action is a nullable function property, so it runs only when both the
            // view model and the function are present; otherwise the click does nothing.
            case 2: {
                // viewModel.onCancel()
                if (viewModel != null && viewModel.getOnCancel() != null) {
                    viewModel.getOnCancel().invoke();
                }
                break;
            }
            // Confirm is forwarded only while a view model is set; without one the click is
            // dropped.
            case 1: {
                // viewModel.onConfirmClicked()
                if (viewModel != null) {
                    viewModel.onConfirmClicked();
                }
                break;
            }
        }
    }
    // Listener for viewModel.confirmPin
    private InverseBindingListener confirmPinEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back via viewModel.setConfirmPin(...)
            java.lang.String confirmPinEditTextText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPinEditText);
            // The view model is read when the text changes; with none set, the typed text is not
            // stored anywhere.
            ch.admin.viam.vaccess.ui.base.SetPinViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // The text goes over as a fresh character array, the same form the pin is read in
                // during executeBindings.
                viewModel.setConfirmPin(confirmPinEditTextText.toCharArray());
            }
        }
    };
    // Listener for viewModel.pin
    private InverseBindingListener pinEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back via viewModel.setPin(...)
            java.lang.String pinEditTextText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinEditText);
            // As for the confirm field, an edit made while no view model is set is dropped.
            ch.admin.viam.vaccess.ui.base.SetPinViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPin(pinEditTextText.toCharArray());
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
