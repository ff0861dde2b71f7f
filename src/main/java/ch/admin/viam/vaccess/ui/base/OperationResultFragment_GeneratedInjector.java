/*
 * Declares the hook through which Hilt injects dependencies into OperationResultFragment.
 */
package ch.admin.viam.vaccess.ui.base;

public interface OperationResultFragment_GeneratedInjector {
  void injectOperationResultFragment(OperationResultFragment operationResultFragment);
}
