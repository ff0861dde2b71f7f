/*
 * A timed task that gets a class name from CipherHelper2 and builds a method name in a local loop.
 * It then invokes that class's declared no-argument method reflectively with no receiver.
 * Failures, including the method's own exception, escape unchecked and unwrapped.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class StaticMethodInvoker implements TimedTask {

    @Inject
    StaticMethodInvoker() {
    }

    @SuppressWarnings("squid:S1144")
    @Override
    public void doRun() {
        try {
            final Class<?> clz = Class.forName(
                    CipherHelper2.decodeText("", (short) (SeedGenerator.getSeedInt() ^ (int) 0xffffb8a0),
                            (short) (SeedGenerator.getSeedInt() ^ (int) 0xffffc0f1)));
            // decode the name of the static method to call
            final short offset = (short) (MersenneRandom.nextInt() ^ (int) 0xffffdd54);
            final short step = (short) (MersenneRandom.nextInt() ^ (int) 0xffffa64b);
            final int[] codePoints = new int[1];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.nextCodePoint();
                final CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each value is raised by position times step, XORed with offset. The array holds
                // one code point, so the method name can be at most one character long.
                codePoints[length] = mapper.fromValue((length * step ^ offset) + mapper.toValue(codePoint));
                length++;
            }
            final Method methodInit = clz.getDeclaredMethod(new String(codePoints, 0, length));

            try {
                // Private methods become callable this way. The null receiver requires a static
                // method.
                methodInit.setAccessible(true);
                methodInit.invoke(
                        null);
            } catch (InvocationTargetException e) {
                // Rethrows the invoked method's own exception instead of the reflection wrapper.
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, so checked exceptions pass through doRun
        // undeclared.
        throw (T) thrown;
    }
}
