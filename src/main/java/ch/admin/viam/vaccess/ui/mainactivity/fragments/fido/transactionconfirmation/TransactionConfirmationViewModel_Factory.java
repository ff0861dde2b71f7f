/*
 * Builds TransactionConfirmationViewModel for Dagger from a provider of HtmlTextUtils. The
 * provider is stored rather than its value, so the dependency is resolved only when a view model
 * is requested. Its scope is decided wherever the provider is bound.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation;

import ch.admin.viam.vaccess.util.HtmlTextUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionConfirmationViewModel_Factory implements Factory<TransactionConfirmationViewModel> {
  private final Provider<HtmlTextUtils> htmlTextUtilsProvider;

  public TransactionConfirmationViewModel_Factory(Provider<HtmlTextUtils> htmlTextUtilsProvider) {
    this.htmlTextUtilsProvider = htmlTextUtilsProvider;
  }

  @Override
  public TransactionConfirmationViewModel get() {
    // Resolves the provider on every call and returns a new view model each time, even when the
    // provider yields the same HtmlTextUtils.
    return newInstance(htmlTextUtilsProvider.get());
  }

  public static TransactionConfirmationViewModel_Factory create(
      Provider<HtmlTextUtils> htmlTextUtilsProvider) {
    return new TransactionConfirmationViewModel_Factory(htmlTextUtilsProvider);
  }

  // Builds directly from a ready dependency, without going through any provider.
  public static TransactionConfirmationViewModel newInstance(HtmlTextUtils htmlTextUtils) {
    return new TransactionConfirmationViewModel(htmlTextUtils);
  }
}
