/*
 * Dagger Factory that builds a CryptoServiceValidator2 from a KeyguardChecker and a Configuration
 * obtained from two providers. create, provide, get and getClient send fixed codes to
 * dispatchStatic or dispatch. There, the remainder modulo a SeedGenerator3-derived value picks
 * building the factory, building the validator, or resolving both providers, and any other
 * remainder returns null. get calls both providers each time it runs.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkFactory2
  implements Factory
{
  private final Provider<Configuration> configurationProvider;
  private final Provider<KeyguardChecker> keyguardCheckerProvider;
  
  public SdkFactory2(Provider<KeyguardChecker> keyguardCheckerProvider, Provider<Configuration> configurationProvider)
  {
    this.keyguardCheckerProvider = keyguardCheckerProvider;
    this.configurationProvider = configurationProvider;
  }
  
  public static SdkFactory2 create(Provider<KeyguardChecker> keyguardCheckerProvider, Provider<Configuration> configurationProvider)
  {
    return (SdkFactory2)dispatchStatic(167570, new Object[] { keyguardCheckerProvider, configurationProvider });
  }
  
  private Object dispatch(int code, Object... args)
  {
    switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1))
    {
    default: 
      return null;
    case 1: 
      // Resolves the keyguard checker before the configuration, then builds the validator through
      // the static provide path.
      return provide(this.keyguardCheckerProvider.get(), this.configurationProvider.get());
    case 647: 
      return getClient();
    }
  }
  
  public static Object dispatchStatic(int code, Object... args)
  {
    switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1))
    {
    default: 
      return null;
    case 4: 
      // args must hold a KeyguardChecker then a Configuration, the same order provide packs them
      // in.
      return new CryptoServiceValidator2((KeyguardChecker)args[0], (Configuration)args[1]);
    case 3: 
      // create packs the providers keyguard-checker first, matching the order of the constructor
      // parameters.
      return new SdkFactory2((Provider)args[0], (Provider)args[1]);
    }
  }
  
  public static CryptoServiceValidator2 provide(KeyguardChecker keyguardChecker, Configuration configuration)
  {
    return (CryptoServiceValidator2)dispatchStatic(57527, new Object[] { keyguardChecker, configuration });
  }
  
  @Override
  public Object get()
  {
    return dispatch(43164, new Object[0]);
  }
  
  public CryptoServiceValidator2 getClient()
  {
    return (CryptoServiceValidator2)dispatch(22510, new Object[0]);
  }
  
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
}
