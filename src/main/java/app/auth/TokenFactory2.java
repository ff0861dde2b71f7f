/*
 * Acts as a Dagger factory that supplies OutOfBandRequester values built from a JweJwsCodec
 * provider. The instance methods go through dispatchInstance and the static helpers through
 * dispatchStatic. Both reduce the selector modulo a value from SeedGenerator3.getSeed().
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenFactory2 implements Factory {
   private final Provider<JweJwsCodec> jweJwsCodecProvider;

   public TokenFactory2(Provider<JweJwsCodec> jweJwsCodecProvider) {
      this.jweJwsCodecProvider = jweJwsCodecProvider;
   }

   public static OutOfBandRequester provideToken(JweJwsCodec codec) {
      return (OutOfBandRequester)dispatchStatic(217591, codec);
   }

   public static TokenFactory2 create(Provider<JweJwsCodec> jweJwsCodecProvider) {
      return (TokenFactory2)dispatchStatic(142560, jweJwsCodecProvider);
   }

   // Picks the static operation from the selector reduced by the runtime seed.
   public static Object dispatchStatic(int selector, Object... args) {
      Object result;
      switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
         Provider provider = (Provider)args[0];
         result = new TokenFactory2(provider);
         break;
      case 4:
         JweJwsCodec codec = (JweJwsCodec)args[0];
         // Wraps the given codec in a new OutOfBandRequester each time this case runs; nothing is
         // cached.
         result = new OutOfBandRequester(codec);
         break;
      default:
         // Unmatched static selectors return null.
         result = null;
      }

      return result;
   }

   private Object dispatchInstance(int selector, Object... args) {
      OutOfBandRequester result;
      switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
         // The codec provider is asked again on every call, and its value is passed to
         // provideToken.
         result = provideToken(this.jweJwsCodecProvider.get());
         break;
      case 647:
         result = this.provideInstance();
         break;
      default:
         // Unmatched instance selectors also return null.
         result = null;
      }

      return result;
   }

   @Override
   public Object get() {
      return this.dispatchInstance(3148);
   }

   public Object dispatch(int selector, Object... args) {
      return this.dispatchInstance(selector, args);
   }

   public OutOfBandRequester provideInstance() {
      return (OutOfBandRequester)this.dispatchInstance(200081);
   }
}
