/*
 * Binds one settings row holding a single button to a ButtonViewModel, whose label and text color
 * both come from resource ids. Bit 0x1 in mDirtyFlags marks a new view model and 0x2 a full
 * refresh. executeBindings takes and clears the mask, reads both values when either bit is set,
 * and wires the click listener only on a full refresh. A click calls onButtonClicked on the view
 * model current at that moment.
 */
package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

public class SettingsItemDeleteButtonBindingImpl extends SettingsItemDeleteButtonBinding implements ch.admin.viam.vaccess.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Bound views are also found by their id when the layout gives them no binding tag.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.separator, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public SettingsItemDeleteButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the button and the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsItemDeleteButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange returns false for any change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones starting mask and selects both the value reads and the
                // listener wiring.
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
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.settings.ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.settings.ButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies inside 0x3, so a new view model updates the label and color but leaves the
            // listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelText = 0;
        int viewModelTextColor = 0;
        int textColorGetColor = 0;
        ch.admin.viam.vaccess.ui.settings.ButtonViewModel viewModel = mViewModel;

        synchronized(this) {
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

        if (((dirtyFlags & 0x3L) != 0)) {


                    // Both values are resource ids; the color id is turned into a color value
                    // through ContextCompat.getColor with the root view's context.
                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getTextRes();
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColorRes();
                    }


                        // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModel.textColor)
                        textColorGetColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelTextColor);
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setText with an int looks up the string resource with that id.
            this.actionButton.setText(viewModelText);
            this.actionButton.setTextColor(textColorGetColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set once on a full refresh; the listener looks up mViewModel only when clicked.
            this.actionButton.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ch.admin.viam.vaccess.ui.settings.ButtonViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
