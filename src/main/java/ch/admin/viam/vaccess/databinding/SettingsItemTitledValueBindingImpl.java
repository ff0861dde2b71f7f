/*
 * Binds a settings row with a title and a value text to a TitledValueViewModel and forwards long
 * presses on the value to it. The title comes from a string resource id and the value from a
 * String, and both are re-read on a new view model or a full invalidation. The long-click listener
 * is built once in the constructor. It is attached to the value on the first pass that finds a
 * non-null view model, because a null view model makes executeBindings return early with its bits
 * kept.
 */
package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsItemTitledValueBindingImpl extends SettingsItemTitledValueBinding implements ch.admin.viam.vaccess.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Bound views are also found by their id when the layout gives them no binding tag.
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.title, 1);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.value, 2);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.separator, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsItemTitledValueBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: the root at index 0, then title, value and separator at 1 to 3, as set
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsItemTitledValueBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ch.admin.viam.vaccess.generated.callback.OnLongClickListener(this, 1);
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
        // 10 is the id for viewModel, matching notifyPropertyChanged(10); other ids return false
        // and leave the state unchanged.
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.settings.TitledValueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.settings.TitledValueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so bits set by a concurrent setViewModel are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitle = 0;
        java.lang.String viewModelValue = null;
        ch.admin.viam.vaccess.ui.settings.TitledValueViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // No screen sets a view model here: the views keep what the screen code set on them,
            // and the flags wait for a view model.
            synchronized(this) {
                mDirtyFlags |= dirtyFlags;
            }
            return;
        }

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitleRes();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
        }
        // Only a full invalidation attaches the listener. The listener reads mViewModel at press
        // time, so a later setViewModel, which sets only 0x1, needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.value.setOnLongClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.title.setText(viewModelTitle);
            // The adapter takes the String as is, including null, while the title is set from a
            // resource id.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelValue);
        }
    }

    /**
     * sourceId is ignored because this binding has a single long-click callback. With no view
     * model it returns false, which leaves the long press unconsumed; otherwise the view model's
     * result decides.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ch.admin.viam.vaccess.ui.settings.TitledValueViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            return viewModel.onLongClicked(callbackArg_0);
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private final android.view.View.OnLongClickListener mCallback21;
    /**
     * Declared last but initialized before the constructor body runs, so invalidateAll still
     * overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
