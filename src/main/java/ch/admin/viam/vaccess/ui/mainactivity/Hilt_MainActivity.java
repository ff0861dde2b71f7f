package ch.admin.viam.vaccess.ui.mainactivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ch.admin.viam.vaccess.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract base that injects this activity's fields once, through the generated component that the
 * activity provides.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_MainActivity() {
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
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }
}
