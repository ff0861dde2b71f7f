/*
 * Injectable timed task that, when run, loads a class and calls one of its declared no-argument
 * methods by reflection. Both the class name and the method name are decoded at run time from
 * seeds. Any failure, including an exception thrown by the invoked method itself, propagates
 * unchecked out of doRun.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer6 implements TimedTask {
  @Inject
  ReflectiveInitializer6() {
  }

  @Override
  public void doRun() {
    dispatch(192534);
  }

  private Object dispatch(int selector, Object... args) {
    try {
      switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 2458: {
          short seed = (short) (SeedGenerator3.getSeed() ^ 0x6447);
          int[] decoded = new int[5];
          CharCursor _chars = new CharCursor("");
          int _idx = 0;
          while (_chars.hasNext()) {
            int _code = _chars.nextChar();
            CharCodec _codec = CharCodec.forCode(_code);
            int _encoded = _codec.encodeChar(_code);
            int _composed = seed + _idx;
            int _result = _encoded - _composed;
            decoded[_idx] = _codec.decodeChar(_result);
            _idx++;
          }
          String className = new String(decoded, 0, _idx);
          Class<?> clurr = Class.forName(className);
          short nameSeed = (short) (KeyProviderC.value() ^ 0xffffadc0);
          String methodName = ReflectionUtils.transformText("", nameSeed);
          // getDeclaredMethod also finds private methods, and setAccessible lets them be called.
          // invoke(null) requires the method to be static.
          Method m = clurr.getDeclaredMethod(methodName);
          try {
            m.setAccessible(true);
            m.invoke(null);
          } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the method's own exception rather than
            // InvocationTargetException.
            Throwable cause = e.getCause();
            throw cause;
          }
          return null;
        }
      }
      return null;
    } catch (Throwable thrown) {
      // Checked exceptions from class loading or method lookup escape as they are, without being
      // wrapped.
      throw ReflectiveInitializer6.<RuntimeException>sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }

  public Object invoke(int id, Object... args) {
    return dispatch(id, args);
  }
}
