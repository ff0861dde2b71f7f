/*
 * Runs as a TimedTask that loads a class and a static method with no parameters, both named by
 * strings computed at runtime, then makes the method accessible and calls it. Any failure
 * propagates unchecked out of doRun, including an exception thrown by the target method itself.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class StaticMethodInvoker2 implements TimedTask {

    @Inject
    StaticMethodInvoker2() {
    }

    @Override
    public void doRun() {
        try {
            // decode the target class name
            short classKey = (short) (MersenneRandom.nextInt() ^ 0xffffd8b3);
            int[] classCodePoints = new int[5];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.next();
                CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                classCodePoints[classLength] = mapper.toCodePoint((classKey ^ classLength) + mapper.toIndex(codePoint));
                classLength++;
            }
            // Class.forName initialises the class if it has not been initialised yet, so its
            // static initialisers run at this point.
            final Class<?> aClass = Class.forName(new String(classCodePoints, 0, classLength));
            // decode the target method name
            short methodKey = (short) (SeedGenerator2.getIntValue() ^ 0x741f);
            short methodStep = (short) (SeedGenerator2.getIntValue() ^ 0x5ca5);
            int[] methodCodePoints = new int[1];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.next();
                CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                methodCodePoints[methodLength] = mapper.toCodePoint(
                        mapper.toIndex(codePoint) - (methodLength * methodStep ^ methodKey));
                methodLength++;
            }
            // getDeclaredMethod with no parameter types matches only a zero-argument method
            // declared on that class itself, not one it inherits.
            final Method method = aClass.getDeclaredMethod(new String(methodCodePoints, 0, methodLength));
            try {
                method.setAccessible(true);
                // The null receiver works only because the method is static; for an instance
                // method, invoke would throw NullPointerException.
                method.invoke(null);
            } catch (final InvocationTargetException e) {
                // Rethrows the target's own exception, so callers see it instead of
                // InvocationTargetException.
                throw e.getCause();
            }
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
