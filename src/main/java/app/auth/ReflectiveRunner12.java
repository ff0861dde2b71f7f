/*
 * A TimedTask whose doRun looks up a class by a generated name, finds a parameterless method
 * declared on it under another generated name, and calls that method reflectively with no
 * receiver. Both names are assembled character by character on each run. The work goes through
 * dispatchInternal, which acts only when the id leaves remainder 2458 against a
 * DispatchKey-derived modulus. Lookup failures and exceptions thrown by the invoked method
 * propagate unchanged to the caller. The @Inject constructor lets a dependency-injection container
 * create the task.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner12 implements TimedTask {
    @Inject
    ReflectiveRunner12() {
    }

    private Object dispatchInternal(int id, Object... params) {
        try {
            // Any other remainder does nothing and returns null.
            if (id % (DispatchKey.get() ^ 0xed2504f1) != 2458) {
                return null;
            }
            short classSeed = (short) (RandomSource.nextInt2() ^ 0x45fb);
            int[] classCodes = new int[5];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                classCodes[classLength] = codec.fromInt(classSeed + classSeed + classLength + codec.toInt(ch));
                classLength++;
            }
            // Class.forName also initialises the class, so its static initialisers run on first
            // use. A missing class throws ClassNotFoundException out of doRun.
            final Class<?> clazz = Class.forName(new String(classCodes, 0, classLength));
            short methodSeed = (short) (EntropySource.randomInt() ^ 0x4535);
            int[] methodCodes = new int[1];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                methodCodes[methodLength] = codec.fromInt(codec.toInt(ch) - (methodSeed + methodSeed + methodSeed + methodLength));
                methodLength++;
            }
            // getDeclaredMethod only sees methods declared on that class itself, private ones
            // included, and no inherited ones. A missing name throws NoSuchMethodException.
            final Method method = clazz.getDeclaredMethod(new String(methodCodes, 0, methodLength));
            try {
                // setAccessible allows a private method to be called. A null receiver only works
                // for a static method; an instance method would throw NullPointerException.
                method.setAccessible(true);
                method.invoke(null);
                return null;
            } catch (InvocationTargetException e) {
                // Unwrapping the cause means callers see the invoked method's own exception rather
                // than the reflective wrapper.
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object dispatch(int id, Object... params) {
        return dispatchInternal(id, params);
    }

    /**
     * Reflectively loads a class and invokes its static no-argument method.
     */
    @Override
    public void doRun() {
        dispatchInternal(82490);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
