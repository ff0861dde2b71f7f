/*
 * Runs one static, parameterless method found by reflection whenever doRun is called. The class
 * name is decoded from a literal using KeyTable.KEYS and two seed-derived values, and the method
 * name comes from SdkBootstrap.buildText. The method is made accessible and invoked with a null
 * receiver. Any failure, including an exception thrown by the invoked method itself, escapes
 * unwrapped and undeclared through rethrow.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Ruft per Reflection eine statische, parameterlose Methode auf.
 */
public class ReflectiveMethodInvoker2 implements TimedTask {

    @Inject
    ReflectiveMethodInvoker2() {
    }

    private Object invokeReflective(int hint, Object... hArgs) {
        switch (hint % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2458:
                try {
                    // Each code point is lowered by KEYS[count mod length] XOR (count * factor +
                    // offset), with the arithmetic done before the XOR. At count 0 the shift is
                    // KEYS[0] ^ offset. The buffer has room for five code points.
                    short offset = (short) (SeedGenerator3.getSeed() ^ 0x585c);
                    short factor = (short) (SeedGenerator3.getSeed() ^ 0x22fa);
                    int[] codes = new int[5];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.toCodePoint(codec.toValue(codePoint) - (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ count * factor + offset));
                        count++;
                    }
                    final Class<?> clazz = Class.forName(new String(codes, 0, count));
                    Method runnable = clazz.getDeclaredMethod(SdkBootstrap.buildText("", (short) (SeedGenerator.getSeedInt() ^ 0xffff95fb), (short) (SeedGenerator.getSeedInt() ^ 0xffffef56)));
                    try {
                        runnable.setAccessible(true);
                        // A null receiver works only for a static method; if the method were an
                        // instance method, invoke would throw NullPointerException.
                        runnable.invoke(null);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective wrapper, so callers see the target's own
                        // exception rather than InvocationTargetException.
                        throw e.getCause();
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
        }
        return null;
    }

    public Object dispatch(int hint, Object... hArgs) {
        return invokeReflective(hint, hArgs);
    }

    @Override
    public void doRun() {
        invokeReflective(72486);
    }

    /**
     * The unchecked cast to T lets checked throwables leave without being declared. The
     * RuntimeException return type only exists so call sites can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
