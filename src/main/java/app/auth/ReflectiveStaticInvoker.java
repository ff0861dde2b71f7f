/*
 * Acts as a TimedTask that loads a class and calls one of its static, zero-argument methods by
 * reflection. The class and method names are produced at run time. doRun and invoke feed the same
 * dispatcher, which acts only when the selector's remainder against a seed-derived divisor is
 * 2458. An exception thrown by the target method is unwrapped and rethrown unchanged without being
 * declared.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveStaticInvoker implements TimedTask {

    @Inject public ReflectiveStaticInvoker() {
    }

    private Object dispatch(int selector, Object... args) {
        try {
            int branch = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            // Any other remainder returns before any class is loaded.
            if (branch != 2458) {
                return null;
            }
            Class<?> targetClass = Class.forName(StringDecryptor.decodeWithShift("", (short) (StateMixer.getSeedHash() ^ 0x2fec)));
            short offset = (short) (EntropySource.randomInt() ^ 0x5e64);
            short base = (short) (EntropySource.randomInt() ^ 0x650c);
            // decode the obfuscated method name
            int[] chars = new int[1];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.fromIndex(codec.toIndex(codePoint) - (offset + i) + base);
                i++;
            }

            // With no parameter types given, only a zero-argument method matches; a failed lookup
            // lands in the outer catch and is rethrown as is.
            Method targetMethod = targetClass.getDeclaredMethod(new String(chars, 0, i));
            try {
                targetMethod.setAccessible(true);
                // The null receiver requires the target to be static.
                targetMethod.invoke(null);
                return null;
            } catch (InvocationTargetException e) {
                // Unwrapping here means callers see the target's own exception rather than
                // InvocationTargetException.
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; it only gives the method
            // a terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    
    @Override
    public void doRun() {
        dispatch(180029);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased type parameter performs no run-time check, so a checked exception
        // leaves undeclared.
        throw (T) thrown;
    }
}
