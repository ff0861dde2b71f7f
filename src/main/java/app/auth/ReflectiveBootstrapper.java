/*
 * Task that, when run, loads a class by a name built at runtime, looks up a no-argument method
 * declared on it under a name also built at runtime, makes it accessible and invokes it with no
 * receiver. Any failure, from the lookup or from the invoked method itself, leaves doRun unchecked
 * through sneakyThrow.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveBootstrapper implements TimedTask {
    @Inject
    ReflectiveBootstrapper() {
    }

    @Override // app.auth.TimedTask
    public void doRun() {
        try {
            Class<?> cls = Class.forName(SymbolCodec.decode("", (short) (BaseKey.value() ^ 0x56e1)));
            // Decode the name of the static method to call
            short key1 = (short) (SaltKey.value() ^ 0xffffcf51);
            short key2 = (short) (SaltKey.value() ^ 0xfffffa59);
            int[] codePoints = new int[1];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMap glyphMap = GlyphMap.forCodePoint(codePoint);
                codePoints[count] = glyphMap.fromOrdinal(key1 + count + glyphMap.toOrdinal(codePoint) - key2);
                count++;
            }
            // getDeclaredMethod sees only methods declared on that class itself, private ones
            // included, not inherited ones; setAccessible is then needed to call a non-public
            // method.
            Method declaredMethod = cls.getDeclaredMethod(new String(codePoints, 0, count), new Class[0]);
            declaredMethod.setAccessible(true);
            try {
                // Passing null as the receiver works only for a static method; an instance method
                // would fail with NullPointerException.
                declaredMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the invoked method's own
                // exception, which the outer catch then rethrows.
                throw e.getCause();
            }
        } catch (Throwable th) {
            // sneakyThrow throws before returning; the throw keyword here only tells Java that
            // control does not continue past this line.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so checked exceptions such as
        // ClassNotFoundException escape without a throws clause or wrapping.
        throw (T) thrown;
    }
}
