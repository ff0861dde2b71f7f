/*
 * Task that, when run, looks up a declared method by reflection on a class named at runtime and
 * invokes it with no receiver and no arguments. doRun enters the dispatcher. One remainder
 * performs the call; any other returns null without doing anything.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker15 implements TimedTask {
  @Inject
  public ReflectiveInvoker15() {
  }

  private Object dispatch(int selector, Object... args) {
   if (selector % (DispatchSeed.value() ^ 0xed2504f1) == 2458) {
    try {
     Method method = Class.forName(StringDecryptor.decodeWithShift("", (short)(RandomSource.nextInt2() ^ 0xf59))).getDeclaredMethod(StringDecryptor.decodeWithOffsets("", (short)(StateMixer.getSeedHash() ^ 0x5ca1), (short)(StateMixer.getSeedHash() ^ 0x6301)));
     method.setAccessible(true);

     Object result;
     try {
      // Passing a null receiver means the target must be static; otherwise Method.invoke throws
      // NullPointerException.
      method.invoke((Object)null, new Object[0]);
      result = null;
     } catch (InvocationTargetException e) {
      // Unwraps InvocationTargetException so that the target's own exception propagates.
      throw e.getCause();
     }

     return result;
    } catch (Throwable thrown) {
     throw rethrow(thrown);
    }
   } else {
    return null;
   }
  }

  public Object invoke(int selector, Object... args) {
   return this.dispatch(selector, args);
  }

  @Override
  public void doRun() {
   this.dispatch(97496);
  }

  /**
   * The unchecked cast lets any throwable, checked or not, escape without being declared; the
   * method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
   throw (T) thrown;
  }
}
