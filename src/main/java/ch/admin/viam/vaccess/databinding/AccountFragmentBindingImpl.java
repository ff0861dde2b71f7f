package ch.admin.viam.vaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Binds the views of account_fragment by their ids; the layout declares no variables.
 */
public class AccountFragmentBindingImpl extends AccountFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountDescriptionView, 1);
        sViewsWithIds.put(R.id.accountIcon, 2);
        sViewsWithIds.put(R.id.authenticationMethodsTitle, 3);
        sViewsWithIds.put(R.id.biometricAuthenticationMethod, 4);
        sViewsWithIds.put(R.id.changePassword, 5);
        sViewsWithIds.put(R.id.changePin, 6);
        sViewsWithIds.put(R.id.descriptionEditText, 7);
        sViewsWithIds.put(R.id.descriptionText, 8);
        sViewsWithIds.put(R.id.descriptionTitle, 9);
        sViewsWithIds.put(R.id.devicePasscodeAuthenticationMethod, 10);
        sViewsWithIds.put(R.id.fingerprintAuthenticationMethod, 11);
        sViewsWithIds.put(R.id.passwordAuthenticationMethod, 12);
        sViewsWithIds.put(R.id.passwordView, 13);
        sViewsWithIds.put(R.id.pinAuthenticationMethod, 14);
        sViewsWithIds.put(R.id.pinView, 15);
        sViewsWithIds.put(R.id.removeAccount, 16);
        sViewsWithIds.put(R.id.separator1, 17);
        sViewsWithIds.put(R.id.separator2, 18);
        sViewsWithIds.put(R.id.separator3, 19);
        sViewsWithIds.put(R.id.separator4, 20);
        sViewsWithIds.put(R.id.separator5, 21);
        sViewsWithIds.put(R.id.separator6, 22);
        sViewsWithIds.put(R.id.usernameText, 23);
        sViewsWithIds.put(R.id.usernameTitle, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
