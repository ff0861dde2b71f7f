/*
 * Base class for SettingsActivity that injects its dependencies once a context is available. The
 * constructor registers a listener, and the listener calls inject. inject casts this activity to
 * reach its component, then calls injectSettingsActivity on it.
 */
package ch.admin.viam.vaccess.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ch.admin.viam.vaccess.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsActivity extends BaseActivity {
  /**
   * Makes repeated inject calls, from the listener or from elsewhere, perform the injection only
   * once.
   */
  private boolean injected = false;

  Hilt_SettingsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor means injection happens when the context first becomes
    // available, before code that relies on the injected fields runs.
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
      ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }
  }
}
