/*
 * Binds a settings row that shows a value text and a separator line to a ValueViewModel, and
 * passes long presses on the value to it. A new view model sets bit 0x1 and a full invalidation
 * sets bit 0x2. executeBindings reads the separator flag and the value on either bit, but attaches
 * the long-click listener only on 0x2. With a null view model nothing is written, and the bits
 * stay pending until a view model arrives.
 */
package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsItemValueBindingImpl extends SettingsItemValueBinding implements ch.admin.viam.vaccess.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Bound views are also found by their id when the layout gives them no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.value, 1);
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.separator, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnLongClickListener mCallback25;

    public SettingsItemValueBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, value at 1 and separator at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsItemValueBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        this.value.setTag(null);
        setRootTag(root);

        mCallback25 = new ch.admin.viam.vaccess.generated.callback.OnLongClickListener(this, 1);
        invalidateAll();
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

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the viewModel id used by notifyPropertyChanged; any other id returns false.
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.settings.ValueViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.settings.ValueViewModel ViewModel) {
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
        int viewModelSeparatorVisibility = 0;
        java.lang.String viewModelValue = null;
        ch.admin.viam.vaccess.ui.settings.ValueViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // No screen sets a view model here: the views keep what the screen code set on them,
            // and the flags wait for a view model.
            synchronized(this) {
                mDirtyFlags |= dirtyFlags;
            }
            return;
        }

        // A separator flag of false becomes View.GONE, so the hidden separator also gives up its
        // space, and true becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.separatorVisibility
                viewModelSeparatorVisibility = viewModel.isSeparatorVisible() ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.value
                viewModelValue = viewModel.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.separator.setVisibility(viewModelSeparatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelValue);
        }
        // The listener object never changes and looks up mViewModel on each press, so it is
        // attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.value.setOnLongClickListener(mCallback25);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        ch.admin.viam.vaccess.ui.settings.ValueViewModel viewModel = mViewModel;
        // Short-circuits to false when no view model is set, leaving the long press unconsumed.
        // sourceId is not checked because this binding has one callback.
        return viewModel != null && viewModel.onLongClicked(callbackArg_0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
