/*
 * Acts as a Dagger factory that yields DeregistrationOperation2 values from four providers: a
 * ConfigReader, a HeaderProvider, a Configuration and an ExecutorHook. The instance methods route
 * through a private selector switch and the static helpers through dispatchStatic. Each switch
 * reduces its selector modulo a value from SeedGenerator3.getSeed(). The provider-reading case
 * asks every provider for a value on each call and passes the four values to newOperation.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationFactory implements Factory {
   private final Provider<HeaderProvider> headerProviderProvider;
   private final Provider<ExecutorHook> executorHookProvider;
   private final Provider<ConfigReader> configReaderProvider;
   private final Provider<Configuration> configurationProvider;

   /**
    * The parameter order differs from the field order: reader, header, configuration, hook. The
    * static construction case passes its arguments in this same order.
    */
   public OperationFactory(Provider<ConfigReader> configReaderProvider, Provider<HeaderProvider> headerProviderProvider, Provider<Configuration> configurationProvider, Provider<ExecutorHook> executorHookProvider) {
      this.configReaderProvider = configReaderProvider;
      this.headerProviderProvider = headerProviderProvider;
      this.configurationProvider = configurationProvider;
      this.executorHookProvider = executorHookProvider;
   }

   public static DeregistrationOperation2 newOperation(ConfigReader reader, HeaderProvider headerProvider, Configuration configuration, ExecutorHook hook) {
      return (DeregistrationOperation2)dispatchStatic(230096, reader, headerProvider, configuration, hook);
   }

   public static OperationFactory create(Provider<ConfigReader> readerProvider, Provider<HeaderProvider> headerProvider, Provider<Configuration> configurationProvider, Provider<ExecutorHook> hookProvider) {
      return (OperationFactory)dispatchStatic(190079, readerProvider, headerProvider, configurationProvider, hookProvider);
   }

   private Object dispatch(int selector, Object... args) {
      DeregistrationOperation2 result;
      switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
         // Each provider is asked again on every call, so whether the dependencies are shared or
         // fresh is left to the providers.
         ConfigReader reader = this.configReaderProvider.get();
         HeaderProvider headerProvider = this.headerProviderProvider.get();
         Configuration configuration = this.configurationProvider.get();
         ExecutorHook hook = this.executorHookProvider.get();
         result = newOperation(reader, headerProvider, configuration, hook);
         break;
      case 647:
         result = this.provideInstance();
         break;
      default:
         // Any unmatched selector makes the instance dispatch return null.
         result = null;
      }

      return result;
   }

   // Picks the static operation from the selector reduced by the runtime seed.
   public static Object dispatchStatic(int selector, Object... args) {
      Object result;
      switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
         Provider readerProvider = (Provider)args[0];
         Provider headerProvider = (Provider)args[1];
         Provider configurationProvider = (Provider)args[2];
         Provider hookProvider = (Provider)args[3];
         // The four providers are passed by position, reader first and hook last, to match the
         // constructor's parameter order.
         result = new OperationFactory(readerProvider, headerProvider, configurationProvider, hookProvider);
         break;
      case 4:
         ConfigReader reader = (ConfigReader)args[0];
         HeaderProvider headers = (HeaderProvider)args[1];
         Configuration configuration = (Configuration)args[2];
         ExecutorHook hook = (ExecutorHook)args[3];
         // Builds a new DeregistrationOperation2 from the four arguments each time this case runs;
         // nothing is cached.
         result = new DeregistrationOperation2(reader, headers, configuration, hook);
         break;
      default:
         result = null;
      }

      return result;
   }

   @Override
   public Object get() {
      return this.dispatch(103188);
   }

   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }

   public DeregistrationOperation2 provideInstance() {
      return (DeregistrationOperation2)this.dispatch(55023);
   }
}
