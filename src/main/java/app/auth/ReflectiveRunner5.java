/*
 * Runs as a TimedTask by reflectively calling a no-argument static method, whose class and method
 * names are assembled at runtime. doRun and call both go through dispatch, which reduces the code
 * modulo a value from KeyProvider2.getSeed(). Only one case does any work, and every other
 * remainder returns null. Failures leave as unchecked rethrows through sneakyThrow.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner5 implements TimedTask {

  @Inject
  ReflectiveRunner5() {}

  // Looks up a static method by its obfuscated names and invokes it reflectively.
  private Object dispatch(final int n, final Object... objects) {
    try {
      switch (n % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 2458:
          final Class<?> clazz =
              Class.forName(
                  StringDecoder.decodeString("",
                      (short) (KeyProvider4.getIntValue() ^ 0x4e6f),
                      (short) (KeyProvider4.getIntValue() ^ 0x4cf8)));
          final short n2 = (short) (KeyProvider3.getIntValue() ^ 0x3bbc);
          final short n3 = (short) (KeyProvider3.getIntValue() ^ 0xfad);
          int[] array = new int[1];
          int n4 = 0;
          for (CodePointIterator codePointIterator = new CodePointIterator("");
              codePointIterator.hasNext(); ++n4) {
            final int nextChar = codePointIterator.nextChar();
            final CharCodec codec = CharCodec.forCode(nextChar);
            array[n4] = codec.decodeChar(n2 + n4 + codec.encodeChar(nextChar) + n3);
          }
          // Passing null parameter types selects the declared method that takes no parameters.
          final Method method = clazz.getDeclaredMethod(new String(array, 0, n4), (Class<?>[]) null);
          try {
            method.setAccessible(true);
            // The null receiver only works if the target method is static.
            method.invoke(null, (Object[]) null);
            return null;
          } catch (InvocationTargetException ex) {
            // This unwraps the target's own exception, so callers see it instead of the reflection
            // wrapper.
            throw ex.getCause();
          }
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Object call(int op, Object... args) {
    return dispatch(op, args);
  }

  @Override
  public void doRun() {
    this.dispatch(
        180029);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
