/*
 * Hilt implements this to inject fields into an existing TransactionConfirmationFragment.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation;

public interface TransactionConfirmationFragment_GeneratedInjector {
  void injectTransactionConfirmationFragment(TransactionConfirmationFragment transactionConfirmationFragment);
}
