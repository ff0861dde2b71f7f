/*
 * Singleton empty session provider. The private constructor leaves INSTANCE as the only object,
 * and getInstance returns it by passing a fixed code to dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

public class NoSessionProvider implements SessionProvider.EmptySessionProvider {
   private static final SessionProvider.EmptySessionProvider INSTANCE = new NoSessionProvider();

   private NoSessionProvider() {
   }

   public static Object dispatch(int i, Object... params) {
      switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 3:
            return INSTANCE;
         default:
            return null;
      }
   }

   public static SessionProvider.EmptySessionProvider getInstance() {
      return (SessionProvider.EmptySessionProvider)dispatch(240099);
   }
}
