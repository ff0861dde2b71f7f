/*
 * Builds Clipboard for Dagger from a system ClipboardManager, AndroidApiUtils and a Toaster; the
 * factory holds three providers and each get resolves all three, in constructor order, then
 * constructs a new Clipboard through newInstance.
 */
package ch.admin.viam.vaccess.util;

import android.content.ClipboardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Clipboard_Factory implements Factory<Clipboard> {
  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  private final Provider<Toaster> toasterProvider;

  public Clipboard_Factory(Provider<ClipboardManager> clipboardManagerProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider, Provider<Toaster> toasterProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.androidApiUtilsProvider = androidApiUtilsProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public Clipboard get() {
    // Argument order must match Clipboard's constructor: manager, API utilities, then toaster.
    return newInstance(clipboardManagerProvider.get(), androidApiUtilsProvider.get(), toasterProvider.get());
  }

  public static Clipboard_Factory create(Provider<ClipboardManager> clipboardManagerProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider, Provider<Toaster> toasterProvider) {
    return new Clipboard_Factory(clipboardManagerProvider, androidApiUtilsProvider, toasterProvider);
  }

  /**
   * Lets code that already holds the three values build a Clipboard without any Provider.
   */
  public static Clipboard newInstance(ClipboardManager clipboardManager, AndroidApiUtils androidApiUtils,
      Toaster toaster) {
    return new Clipboard(clipboardManager, androidApiUtils, toaster);
  }
}
