/*
 * Dagger factory that produces BiometricPromptProvider objects from a Context supplied by an
 * injected Provider. get() and provideService() go through the instance dispatch, whose building
 * case takes a Context from contextProvider and hands it to newService. newService then constructs
 * the provider through the static dispatch. create wraps a Provider in a new factory the same way.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderFactory3 implements Factory {

      /**
       * Queried on every build, so each call receives whatever Context the provider returns at
       * that moment.
       */
      private final Provider<Context> contextProvider;

      public ContextProviderFactory3(Provider<Context> contextProvider) {
            this.contextProvider = contextProvider;
      }

      @Override
      public Object get() {
            return dispatchPrivate(113192);
      }

      public BiometricPromptProvider provideService() {
            return (BiometricPromptProvider) dispatchPrivate(87536);
      }

      public static BiometricPromptProvider newService(Context context) {
            return (BiometricPromptProvider) dispatchStatic(92541, context);
      }

      public static ContextProviderFactory3 create(Provider<Context> provider) {
            return (ContextProviderFactory3) dispatchStatic(122552, provider);
      }

      private Object dispatchPrivate(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            BiometricPromptProvider result;
            switch (operation) {
            case 1:
                  result = newService(this.contextProvider.get());
                  break;
            case 647:
                  result = this.provideService();
                  break;
            default:
                  return null;
            }

            return result;
      }

      /**
       * Cases are picked by the opcode modulo a divisor derived from SeedGenerator3.getSeed().
       * Each call constructs a fresh object and nothing is cached. Unmatched remainders return
       * null, which the public callers' casts pass through.
       */
      public static Object dispatchStatic(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object result;
            switch (operation) {
            case 3:
                  result = new ContextProviderFactory3((Provider) args[0]);
                  break;
            case 4:
                  result = new BiometricPromptProvider((Context) args[0]);
                  break;
            default:
                  return null;
            }

            return result;
      }

      public Object dispatch(int opcode, Object... args) {
            return this.dispatchPrivate(opcode, args);
      }

}
