/*
 * Abstract base for UpdateActivity that fills its injected fields once the activity has a context.
 * The constructor registers a context-available listener, and that listener calls inject().
 * inject() casts this activity to a component holder, takes its component as the UpdateActivity
 * injector, and passes itself in to be filled.
 */
package ch.admin.viam.vaccess.ui.update;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ch.admin.viam.vaccess.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UpdateActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_UpdateActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before the injector runs, so any later call to inject() returns at once
        // and the fields are filled only one time.
        if (!injected) {
            injected = true;
            ((UpdateActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectUpdateActivity(UnsafeCasts.<UpdateActivity>unsafeCast(this));
        }
    }
}
