/*
 * Creates TransactionConfirmationFragment through its no-argument constructor for Dagger. The
 * factory itself is stateless, so create hands out one shared instance.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionConfirmationFragment_Factory implements Factory<TransactionConfirmationFragment> {
  @Override
  public TransactionConfirmationFragment get() {
    // Each call builds a fresh fragment; only the factory is shared.
    return newInstance();
  }

  public static TransactionConfirmationFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionConfirmationFragment newInstance() {
    return new TransactionConfirmationFragment();
  }

  // Holder class defers creating INSTANCE until create first touches it, and JVM class
  // initialisation makes that single creation thread-safe.
  private static final class InstanceHolder {
    private static final TransactionConfirmationFragment_Factory INSTANCE = new TransactionConfirmationFragment_Factory();
  }
}
