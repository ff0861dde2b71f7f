/*
 * Exposes KeyModule's constant flag as a Boolean factory for the map binding. Holding no state, it
 * shares a single instance.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provide is autoboxed to Boolean on each call.
    return provide();
  }

  public static TransactionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TransactionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
