/*
 * Dagger factory that supplies an ML Kit BarcodeScanner from AppModule with no inputs. Because it
 * has no state, one shared instance serves every create call.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideBarcodeScannerFactory implements Factory<BarcodeScanner> {
  @Override
  public BarcodeScanner get() {
    // Sharing the factory does not share the scanner. Each get calls the module again.
    return provideBarcodeScanner();
  }

  public static AppModule_ProvideBarcodeScannerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeScanner provideBarcodeScanner() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBarcodeScanner());
  }

  // The holder class is initialised only when create first reads it. The JVM's
  // class-initialisation rules then create the shared factory exactly once, even across threads.
  private static final class InstanceHolder {
    private static final AppModule_ProvideBarcodeScannerFactory INSTANCE = new AppModule_ProvideBarcodeScannerFactory();
  }
}
