/*
 * TimedTask whose doRun loads a class by a decoded name, finds a declared method with no
 * parameters, makes it accessible and invokes it with a null receiver. Every throwable from these
 * steps is rethrown unchanged as an unchecked exception.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner2
implements TimedTask {
    @Inject
    ReflectiveRunner2() {
    }

    private Object runSwitch(int n, Object ... arrobject) {
        try {
            switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
                default: {
                    return null;
                }
                case 2458: 
            }
            // Both names are decoded on each run; a null parameter-type array counts as an empty
            // parameter list, so only a no-argument method matches.
            Method declaredMethod = Class.forName(StringDeobfuscator.deobfuscate("", (short)(KeyProviderC.getSeedInt() ^ 0xffffe4fc), (short)(KeyProviderC.getSeedInt() ^ 0xffffd75d))).getDeclaredMethod(TextUnmasker.unmask("", (short)(KeyProviderC.getSeedInt() ^ 0xffff8170)), (Class<?>[])null);
            try {
                declaredMethod.setAccessible(true);
                // A null receiver only works for a static method; for an instance method invoke
                // throws NullPointerException.
                declaredMethod.invoke(null, (Object[])null);
                return null;
            }
            catch (InvocationTargetException invocationTargetException) {
                // Unwraps the reflection wrapper so callers see the invoked method's own
                // exception.
                throw invocationTargetException.getCause();
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw statement only lets the compiler treat
            // this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }

    @Override
    public void doRun() {
        this.runSwitch(192534);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and checked
        // exceptions escape without a throws clause.
        throw (T) thrown;
    }
}
