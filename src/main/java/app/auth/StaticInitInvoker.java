/*
 * Injectable TimedTask whose doRun resolves a class and a static method taking no arguments from
 * encoded names and invokes it through reflection. An exception thrown by the target is unwrapped
 * from InvocationTargetException and, like any lookup failure, rethrown unchanged without being
 * declared.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class StaticInitInvoker implements TimedTask {
    @Inject
    StaticInitInvoker() {
    }

    // Resolves the target class and method from their encoded names and invokes the method statically.
    private Object invokeStatic(int selector, Object... args) {
        try {
            // Any remainder other than 2458 returns null before a lookup is attempted.
            if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffdd7d);
            int[] chars = new int[5];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int idx = cursor.nextChar();
                CharCodec charCodec = CharCodec.forCode(idx);
                // Each character is shifted forward by twice the seed plus its position.
                chars[i] = charCodec.decodeChar(seed + seed + i + charCodec.encodeChar(idx));
                i++;
            }
            Method targetMethod = Class.forName(new String(chars, 0, i))
                    .getDeclaredMethod(StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x5fdb)), null);
            try {
                targetMethod.setAccessible(true);
                // The null receiver requires the method to be static, and the null argument array
                // matches its empty parameter list.
                targetMethod.invoke(null, null);
                return null;
            } catch (InvocationTargetException e) {
                // The target's own exception is thrown instead of the reflection wrapper and
                // reaches rethrow through the outer catch.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int selector, Object... args) {
        return invokeStatic(selector, args);
    }

    @Override
    public void doRun() {
        invokeStatic(52478);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
