/*
 * Runs a static no-argument method located by name at run time. doRun builds a class name and a
 * method name from transformed code points and loads the class. It then makes the declared method
 * accessible and invokes it without a receiver. Any failure, including an exception thrown inside
 * the target method, leaves doRun unchecked through rethrow.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker3 implements TimedTask {

    @Inject
    ReflectiveInvoker3() {
        //do nothing
    }

    @Override
    public void doRun() {
        try {
            short classKey = (short) (DexSeed.get() ^ 0x54bb);
            int[] classCodePoints = new int[5];
            CodePointIterator classIterator = new CodePointIterator("");
            int classCount = 0;
            while (classIterator.hasNext()) {
                int codePoint = classIterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                classCodePoints[classCount] = transform.encode(classKey + classKey + classKey + classCount + transform.decode(codePoint));
                classCount++;
            }
            // Class.forName also initializes the class, so its static initializers run here if
            // they have not run already.
            Class<?> targetClass = Class.forName(new String(classCodePoints, 0, classCount));

            short methodKey = (short) (ClassSeed.get() ^ 0x59d5);
            int[] methodCodePoints = new int[1];
            CodePointIterator methodIterator = new CodePointIterator("");
            int methodCount = 0;
            while (methodIterator.hasNext()) {
                int codePoint = methodIterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                methodCodePoints[methodCount] = transform.encode(transform.decode(codePoint) - (methodKey + methodCount));
                methodCount++;
            }
            // With no parameter types, this finds only a zero-argument method declared on that
            // class itself, not an inherited one.
            final Method method = targetClass.getDeclaredMethod(new String(methodCodePoints, 0, methodCount));
            try {
                method.setAccessible(true);
                // The null receiver works only for a static method.
                method.invoke(null, null);
            } catch (final InvocationTargetException e) {
                // Unwraps the target's own exception so that callers see it instead of the
                // reflective wrapper.
                throw e.getCause();
            }
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the declared
        // RuntimeException return never happens and only lets doRun end in a throw statement.
        throw (T) thrown;
    }
}
