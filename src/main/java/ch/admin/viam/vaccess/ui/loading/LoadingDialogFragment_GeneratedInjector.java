/*
 * Interface that a Dagger component implements to inject fields into a LoadingDialogFragment.
 */
package ch.admin.viam.vaccess.ui.loading;

public interface LoadingDialogFragment_GeneratedInjector {
  void injectLoadingDialogFragment(LoadingDialogFragment loadingDialogFragment);
}
