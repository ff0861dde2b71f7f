/*
 * Task that loads a class by a name decoded at run time, finds a declared no-argument method whose
 * name is also decoded, and invokes it statically. Any failure, whether in the lookup or thrown by
 * the method itself, is rethrown unchecked through rethrow. This lets doRun pass on checked
 * exceptions without declaring them.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer9 implements TimedTask {

    @Inject
    ReflectiveInitializer9() {
    }

    @Override
    public void doRun() {
        loadAndInvoke(142514);
    }

    // Looks up a static no-argument method by its decoded names and calls it.
    private Object loadAndInvoke(int state, Object... args) {
        try {
            switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
                case 2458:
                    Class<?> target = Class.forName(ReflectionChecks.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffd22a)));
                    short shift = (short) (SeedGenerator.getSeedInt() ^ 0xfffff349);
                    int[] codes = new int[1];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes[length] = codec.decodeChar(codec.encodeChar(code) - (shift + length));
                        length++;
                    }
                    // A null parameter-types array selects the no-argument method.
                    // getDeclaredMethod sees only methods declared on that class, not inherited
                    // ones.
                    Method method = target.getDeclaredMethod(new String(codes, 0, length), null);
                    try {
                        // setAccessible allows a non-public method to be called. invoke with a
                        // null receiver works only for a static method.
                        method.setAccessible(true);
                        method.invoke(null, null);
                        return null;
                    } catch (InvocationTargetException e) {
                        // The wrapper is unwrapped so callers see the method's own exception
                        // instead of InvocationTargetException.
                        throw e.getCause();
                    }
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object dispatch(int state, Object... data) {
        return loadAndInvoke(state, data);
    }

    /**
     * The cast to the generic T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type is never produced; it only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
