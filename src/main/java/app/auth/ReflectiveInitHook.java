/*
 * Injectable TimedTask whose doRun step loads a class by decoded name and invokes one of its
 * static no-argument methods by reflection. The work runs through a keyed dispatcher, and any
 * exception, including one thrown by the target method itself, is rethrown unchanged.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitHook implements TimedTask {
  @Inject
  ReflectiveInitHook() {
  }

  private Object dispatchInvoke(int key, Object... args) {
    try {
      switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 2458:
          // Decode the class name, then call its static method by reflection
          short base = (short) (RandomSource.nextInt2() ^ 0x1da7);
          int[] codes = new int[5];
          CodePointScanner scanner = new CodePointScanner("");
          int count = 0;
          while (scanner.hasNext()) {
            int codePoint = scanner.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int ordinal = codec.toOrdinal(codePoint);
            codes[count] = codec.fromOrdinal(
                    (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ base + base + count) + ordinal);
            count++;
          }
          // Passing null for the parameter types looks up a method that takes no arguments.
          final Method method = Class.forName(new String(codes, 0, count))
                  .getDeclaredMethod(InvokeStrings.decode("",
                          (short) (RandomSource.nextInt2() ^ 0x1f7c),
                          (short) (RandomSource.nextInt2() ^ 0xd7a))
                          , (Class<?>[]) null);
          try {
            // setAccessible allows a non-public method to be called, and invoke gets a null
            // receiver, which only works for a static method.
            method.setAccessible(true);
            method.invoke(null, (Object[]) null);
            return null;
          } catch (InvocationTargetException ex) {
            // Unwrapping the cause lets callers see the invoked method's own exception rather than
            // the reflection wrapper.
            throw ex.getCause();
          }
      }
      return null;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  @Override
  public void doRun() {
    dispatchInvoke(34971);
  }

  public Object dispatch(int key, Object... args) {
    return dispatchInvoke(key, args);
  }

  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }
}
