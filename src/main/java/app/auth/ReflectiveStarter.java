/*
 * A timed task that builds a class name at run time, loads that class and invokes one of its
 * declared no-argument methods by reflection with no receiver. Any failure, including an exception
 * thrown by the target method itself, leaves doRun unchecked and unwrapped.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveStarter implements TimedTask {

    @Inject
    ReflectiveStarter() {
    }

    @SuppressWarnings("squid:S1144")
    @Override
    public void doRun() {
        try {
            // decode the target class name against the shared key table
            final short offset = (short) (DecodeSeed.getValue() ^ (int) 0x797e);
            final short step = (short) (DecodeSeed.getValue() ^ (int) 0x35eb);
            final int[] codePoints = new int[5];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.nextCodePoint();
                final CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each value is reduced by a key table entry, chosen cyclically by position and
                // XORed with position times step plus offset. At most five code points fit.
                codePoints[length] = mapper.fromValue(mapper.toValue(codePoint)
                        - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ (length * step + offset)));
                length++;
            }
            final Class<?> clz = Class.forName(new String(codePoints, 0, length));
            final Method methodInit = clz.getDeclaredMethod(
                    CipherHelper2.decodeText("", (short) (DecodeSalt.getValue() ^ (int) 0x25f3),
                            (short) (DecodeSalt.getValue() ^ (int) 0x4902)));

            try {
                // setAccessible lets a private method run. The null receiver means the method must
                // be static.
                methodInit.setAccessible(true);
                methodInit.invoke(
                        null);
            } catch (InvocationTargetException e) {
                // Unwrapping gives callers the target method's own exception rather than the
                // reflection wrapper.
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so a checked exception can escape without a throws
        // clause. The return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
