/*
 * Ties dependency injection of an InBandRegistrationActivity to the activity's context-available
 * callback, so its fields are filled as soon as a Context exists. A flag limits injection to once
 * per instance.
 */
package ch.admin.viam.vaccess.ui.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ch.admin.viam.vaccess.ui.base.AbstractOperationActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InBandRegistrationActivity extends AbstractOperationActivity {
    /**
     * Set to true before the injector call and never reset, so a second inject() from the listener
     * or from a subclass does nothing.
     */
    private boolean injected = false;

    Hilt_InBandRegistrationActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InBandRegistrationActivity_GeneratedInjector)
                                            ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                                                    .generatedComponent()).injectInBandRegistrationActivity(
                            (InBandRegistrationActivity) UnsafeCasts.<Object>unsafeCast
                                    (this));
        }
    }
}
