/*
 * Runs a timed task that reflectively calls a no-argument static method whose class name and
 * method name are decoded at runtime. Both doRun and dispatch go through invoke, which reduces the
 * id by a seed-derived modulus. Only one remainder does the work, and all others return null. Any
 * Throwable from the lookup or from the called method is rethrown unchecked.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker6 implements TimedTask {

    @Inject
    ReflectiveInvoker6() {

    }

    @Override
    public void doRun() {
        invoke(212542);
    }

    private Object invoke(int methodId, Object... objects) {
        try {
            int w = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (w) {

                case 2458:
                    // If the decoded name does not resolve, the ClassNotFoundException is rethrown
                    // unchecked.
                    Class<?> targetClass = Class.forName(TextCodec.decode("",(short) (SeedGenerator3.getSeed() ^ 0x283f)));

                    // Decode the method name in place
                    short key = (short) (MersenneRandom.nextInt() ^ 0xffffc7ad);
                    short offset = (short) (MersenneRandom.nextInt() ^ 0xfffffc59);
                    // Room for one code point only; a longer input would raise
                    // ArrayIndexOutOfBoundsException.
                    int[] codePoints = new int[1];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharShifter shifter = CharShifter.of(codePoint);
                        // Each code point is shifted back by key plus its position, then by
                        // offset; at position 0 with key 4 and offset 1 the shift is 5.
                        codePoints[length] = shifter.fromValue(shifter.toValue(codePoint) - (key + length) - offset);
                        length++;
                    }

                    // Null parameter types select the no-argument method.
                    Method targetMethod = targetClass.getDeclaredMethod(new String(codePoints, 0, length), null);
                    try {
                            // setAccessible allows a private method to be called, and a null
                            // receiver requires the method to be static.
                            targetMethod.setAccessible(true);
                            targetMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                            // Unwraps the reflection wrapper so that callers see the called
                            // method's own exception.
                            throw e.getCause();
                    }
                    break;
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Object dispatch(int methodId, Object... objects) {
        return invoke(methodId, objects);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
