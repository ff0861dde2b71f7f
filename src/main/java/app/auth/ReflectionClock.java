/*
 * Static utility that returns a long by reflectively calling a static no-argument method. The
 * class and method names are rebuilt on every call, so nothing is cached between reads.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionClock {

      private ReflectionClock() { }

      // Reads the value through a static no-argument method that is looked up by reflection.
      public static long readTime() {
            Method method;
            try {
                  Class<?> type = Class
                        .forName(ReflectionChecks.decodeString("", (short) (EntropySource.randomInt() ^ 8214)));
                  String methodName = DecodingHelper
                        .decodeString("", (short) (StateMixer.getSeedHash() ^ 30125));
                  method = type.getDeclaredMethod(methodName, (Class<?>[]) null);
                  method.setAccessible(true);
            } catch (Throwable e) {
                  throw rethrow(e);
            }

            Object value;
            try {
                  // Invoked with a null receiver, so the method must be static. An exception it
                  // throws is unwrapped from InvocationTargetException and rethrown as it is.
                  value = method.invoke((Object) null, (Object[]) null);
            } catch (InvocationTargetException e) {
                  throw rethrow(e.getCause());
            } catch (Throwable e) {
                  throw rethrow(e);
            }

            // Unboxing fails with ClassCastException if the method returns anything other than a
            // Long, and with NullPointerException if it returns null.
            return (Long) value;
      }

      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
      }

}
