/*
 * Builds TransactionConfirmationViewModel instances from two providers, an HtmlTextUtils and an
 * AccountBannerModelFactory. get() asks each provider for a value at call time and hands both to
 * newInstance(), which calls the constructor. create() wraps a pair of providers in a new factory,
 * and newInstance() serves callers that already hold the values.
 */
package ch.admin.viam.vaccess.ui.authentication;

import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory;
import ch.admin.viam.vaccess.util.HtmlTextUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionConfirmationViewModel_Factory implements Factory<TransactionConfirmationViewModel> {
  private final Provider<HtmlTextUtils> htmlTextUtilsProvider;

  private final Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider;

  public TransactionConfirmationViewModel_Factory(Provider<HtmlTextUtils> htmlTextUtilsProvider,
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider) {
    this.htmlTextUtilsProvider = htmlTextUtilsProvider;
    this.accountBannerModelFactoryProvider = accountBannerModelFactoryProvider;
  }

  /**
   * The providers are read here rather than in the constructor, so every call builds a new view
   * model from whatever the providers return at that moment.
   */
  @Override
  public TransactionConfirmationViewModel get() {
    return newInstance(htmlTextUtilsProvider.get(), accountBannerModelFactoryProvider.get());
  }

  public static TransactionConfirmationViewModel_Factory create(
      Provider<HtmlTextUtils> htmlTextUtilsProvider,
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider) {
    return new TransactionConfirmationViewModel_Factory(htmlTextUtilsProvider, accountBannerModelFactoryProvider);
  }

  /**
   * The arguments must keep the constructor's order: the HTML utility first, then the banner
   * factory.
   */
  public static TransactionConfirmationViewModel newInstance(HtmlTextUtils htmlTextUtils,
      AccountBannerModelFactory accountBannerModelFactory) {
    return new TransactionConfirmationViewModel(htmlTextUtils, accountBannerModelFactory);
  }
}
