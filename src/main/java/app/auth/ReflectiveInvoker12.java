/*
 * Injectable task whose doRun resolves a class and a declared method by names decoded at run time
 * and invokes that method reflectively. Failures, including those thrown by the invoked method,
 * surface unchanged as unchecked throws.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker12 implements TimedTask {
    @Inject
    ReflectiveInvoker12() {}

    public Object dispatch(int selector, Object... args) {
        if (selector % (KeyProvider.value() ^ 0xed2504f1) != 2458) {
            return null;
        }
        doRun();
        return null;
    }

    @Override
    public void doRun() {
        try {
            // Decodes the name of the class to call
            short key = (short) (ShiftProvider.value() ^ 0x6fc5);
            int[] chars = new int[5];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                chars[length] = codec.fromValue(
                        (KeyTable.entries[length % KeyTable.entries.length] ^ key + key + length) + value);
                length++;
            }
            String clazz = new String(chars, 0, length);
            Method method = Class.forName(clazz).getDeclaredMethod(
                    NameDecoder.decode("", (short) (MixProvider.value() ^ 0xffff8e31),
                            (short) (MixProvider.value() ^ 0xffffac27)));
            try {
                method.setAccessible(true);
                // The null receiver and empty argument list require a static method with no
                // parameters; otherwise invoke throws, and the outer catch passes that exception
                // on.
                method.invoke(null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so that callers see the exception the target
                // method threw.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Due to erasure the cast to T is unchecked at run time, so the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
