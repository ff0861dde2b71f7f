/*
 * Declares the one method through which a TransactionConfirmationFragment receives its
 * dependencies.
 */
package ch.admin.viam.vaccess.ui.authentication;

public interface TransactionConfirmationFragment_GeneratedInjector {
  void injectTransactionConfirmationFragment(TransactionConfirmationFragment transactionConfirmationFragment);
}
