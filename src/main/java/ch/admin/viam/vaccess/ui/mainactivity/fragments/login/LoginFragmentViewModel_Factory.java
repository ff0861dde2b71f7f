/*
 * Builds LoginFragmentViewModel for Dagger from three providers: handler factory, Gson and login
 * service. Providers are stored unresolved and read only inside get, so each request yields a new
 * view model wired with whatever those bindings return at that moment.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.login;

import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.services.login.LoginService;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginFragmentViewModel_Factory implements Factory<LoginFragmentViewModel> {
  private final Provider<HandlerFactory> handlerFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LoginService> loginServiceProvider;

  public LoginFragmentViewModel_Factory(Provider<HandlerFactory> handlerFactoryProvider,
      Provider<Gson> gsonProvider, Provider<LoginService> loginServiceProvider) {
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginFragmentViewModel get() {
    // Providers are resolved left to right in constructor-argument order on every call; a failing
    // provider stops construction before the view model exists.
    return newInstance(handlerFactoryProvider.get(), gsonProvider.get(), loginServiceProvider.get());
  }

  public static LoginFragmentViewModel_Factory create(Provider<HandlerFactory> handlerFactoryProvider,
      Provider<Gson> gsonProvider, Provider<LoginService> loginServiceProvider) {
    return new LoginFragmentViewModel_Factory(handlerFactoryProvider, gsonProvider, loginServiceProvider);
  }

  // Direct construction from ready dependencies, bypassing the providers entirely.
  public static LoginFragmentViewModel newInstance(HandlerFactory handlerFactory, Gson gson,
      LoginService loginService) {
    return new LoginFragmentViewModel(handlerFactory, gson, loginService);
  }
}
