/*
 * Injectable TimedTask whose doRun reflectively calls a static no-argument method. The class name
 * is rebuilt from decoded characters, and the method name comes from CipherHelper2.decodeText. The
 * method is then made accessible and invoked. Any failure on the way leaves doRun through a
 * generic rethrow, so checked reflection exceptions surface without being declared.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner7 implements TimedTask {

      @Inject
      ReflectiveRunner7() { }

      @Override
      public void doRun() {
            this.dispatchPrivate(104999);
      }

      private Object dispatchPrivate(int opcode, Object... args) {
            try {
                  int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
                  switch (operation) {
                  case 2458:
                        // Calls a static no-argument method whose class and name are decoded at runtime.
                        short shift = (short) (MersenneRandom.nextInt() ^ 0xffffb1ca);
                        short offset = (short) (MersenneRandom.nextInt() ^ 0xffff8226);
                        // Holds at most five code points, which caps the class name at five
                        // characters.
                        int[] codes = new int[5];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;

                        while (cursor.hasNext()) {
                              int code = cursor.nextChar();
                              CharCodec codec = CharCodec.forCode(code);
                              codes[count] = codec
                                    .decodeChar(codec.encodeChar(code) - (shift + count) - offset);
                              ++count;
                        }

                        Class<?> type = Class.forName(new String(codes, 0, count));
                        Method method = type.getDeclaredMethod(CipherHelper2.decodeText("",
                              (short) (SeedGenerator2.getIntValue() ^ 12718)),
                              (Class<?>[]) null);
                        try {
                              method.setAccessible(true);
                              // The null receiver requires a static method, and any return value
                              // is ignored.
                              method.invoke((Object) null, (Object[]) null);
                              return null;
                        } catch (InvocationTargetException e) {
                              // Throws the method's own exception instead of the reflection
                              // wrapper; the outer catch passes it on unchanged.
                              throw e.getCause();
                        }
                  default:
                        // Any other remainder does nothing.
                        return null;
                  }
            } catch (Throwable e) {
                  throw rethrow(e);
            }
      }

      public Object dispatch(int opcode, Object... args) {
            return this.dispatchPrivate(opcode, args);
      }

      /**
       * The generic cast lets any Throwable, checked or not, escape. The RuntimeException return
       * type lets callers write throw rethrow(e).
       */
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
      }

}
