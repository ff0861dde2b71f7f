/*
 * Initialization task that, when run, locates a class and a static no-argument method by names
 * decoded at run time and invokes that method reflectively. The public entry points feed an
 * operation code into a private dispatcher that does nothing unless the code reduces to one
 * specific remainder.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer5 implements TimedTask {
    @Inject
    ReflectiveInitializer5() {
    }

    // Looks up a static no-argument method by reflection and invokes it.
    private Object dispatch(int op, Object... args) {
        try {
            // Any other remainder returns null without touching reflection.
            if (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)!=2458) {
                return null;
            }
            Class<?> c = Class.forName(CipherHelper2.decodeText("", (short)(RandomSource.nextInt2()^21185)));
            Method m = c.getDeclaredMethod(StringDecryptor.decodeWithKey("", (short)(SeedGenerator2.getIntValue()^5547)));
            try {
                m.setAccessible(true);
                m.invoke(null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the exception the invoked
                // method itself threw.
                throw e.getCause();
            } 
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }
        return null;
    }

    @Override
    public void doRun() {
        this.dispatch(17464);
    }

    public Object dispatch2(int op, Object... args) { return this.dispatch(op, args); }

    /**
     * The unchecked cast lets any Throwable, checked ones included, escape a method that declares
     * none; it returns only in type, never at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
