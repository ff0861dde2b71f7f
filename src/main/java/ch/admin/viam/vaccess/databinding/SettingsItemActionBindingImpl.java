/*
 * Binds one settings row to an ActionViewModel: the title text, its color from a color resource
 * id, and whether an arrow icon shows. Bit 0x1 in mDirtyFlags marks a new view model and 0x2 a
 * full refresh. executeBindings takes and clears the mask, reads all three values when either bit
 * is set, and sets the click listener on the row only on a full refresh. A click on the row calls
 * onItemSelected on whatever view model is current at that moment.
 */
package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

public class SettingsItemActionBindingImpl extends SettingsItemActionBinding implements ch.admin.viam.vaccess.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Bound views are also found by their id when the layout gives them no binding tag.
        sViewsWithIds.put(R.id.actionTitle, 1);
        sViewsWithIds.put(R.id.arrowIcon, 2);
        sViewsWithIds.put(R.id.separator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public SettingsItemActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsItemActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the root ConstraintLayout in slot 0 is passed up as a field and also
        // kept as mboundView0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.actionTitle.setTag(null);
        this.arrowIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ch.admin.viam.vaccess.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones starting mask and selects both the value reads and the
                // click wiring.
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
            setViewModel((ch.admin.viam.vaccess.ui.settings.ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ch.admin.viam.vaccess.ui.settings.ActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls inside 0x3, so a new view model refreshes the row's values but leaves the
            // click listener as it is.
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
        int viewModelTitleColor = 0;
        java.lang.String viewModelTitle = null;
        boolean viewModelDisplayArrowIcon = false;
        int arrowIconVisibility = 0;
        int viewModelTitleColorGetColor = 0;
        ch.admin.viam.vaccess.ui.settings.ActionViewModel viewModel = mViewModel;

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

        // The title color is a resource id, turned into a color value with ContextCompat.getColor
        // against the root view's context before it is set on the title.
        if (((dirtyFlags & 0x3L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelTitleColor = viewModel.getTitleColorRes();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.displayArrowIcon
                        viewModelDisplayArrowIcon = viewModel.getDisplayArrowIcon();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    // The chosen branch is also noted in the local mask, 0x8 for a shown arrow and
                    // 0x4 for a hidden one; the arrow gets VISIBLE when displayArrowIcon is true
                    // and GONE otherwise, so a hidden arrow takes no space in the row.
                    if(viewModelDisplayArrowIcon) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                        // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModel.titleColor)
                        viewModelTitleColorGetColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelTitleColor);
                        // read viewModel.displayArrowIcon ? View.VISIBLE : View.GONE
                        arrowIconVisibility = ((viewModelDisplayArrowIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTitle, viewModelTitle);
            this.actionTitle.setTextColor(viewModelTitleColorGetColor);
            this.arrowIcon.setVisibility(arrowIconVisibility);
        }
        // The row listener is set only on a full refresh; it reads mViewModel at click time, so it
        // keeps working after the view model is replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ch.admin.viam.vaccess.ui.settings.ActionViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
