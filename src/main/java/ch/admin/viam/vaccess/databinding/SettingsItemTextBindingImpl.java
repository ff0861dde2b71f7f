/*
 * Binds a settings row showing one text label to a TextViewModel, which supplies the label
 * resource, a start icon and a text appearance. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and writes
 * the values into actionTitle. While the view model is null the bits are put back, so
 * hasPendingBindings keeps returning true and the first non-null view model gets a full bind.
 */
package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsItemTextBindingImpl extends SettingsItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Bound views are also found by their id when the layout gives them no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ch.admin.viam.vaccess.R.id.actionTitle, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The starting value of all ones
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SettingsItemTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots: index 0 receives the root layout and index 1 the actionTitle view,
        // matching the value stored in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SettingsItemTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
        );
        this.actionTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 10 is the id this binding uses for viewModel, the same one setViewModel notifies with.
        // Any other id returns false and stores nothing, and a value of the wrong type fails the
        // cast.
        if (10 == variableId) {
            setViewModel((ch.admin.viam.vaccess.ui.settings.TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.settings.TextViewModel ViewModel) {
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
            // Copying and clearing under the lock means a view model set while the views are being
            // updated marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLabel = 0;
        int viewModelTextAppearance = 0;
        ch.admin.viam.vaccess.ui.settings.TextViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // No screen sets a view model here: the views keep what the screen code set on them,
            // and the flags wait for a view model.
            synchronized(this) {
                mDirtyFlags |= dirtyFlags;
            }
            return;
        }
        Integer viewModelIcon = null;
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabelRes();
                    // read viewModel.textAppearance
                    viewModelTextAppearance = viewModel.getTextAppearance();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionTitle.setText(viewModelLabel);
            ch.admin.viam.vaccess.util.BindingAdaptersKt.setDrawableStartCompat(this.actionTitle, viewModelIcon);
            // TextView.setTextAppearance(int) exists only from API 23, so on older builds the view
            // model's appearance is read but not applied.
            if (getBuildSdkInt() >= 23) {
                this.actionTitle.setTextAppearance(viewModelTextAppearance);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
