/*
 * Runs one static, parameterless method found by reflection whenever doRun is called. The class
 * name comes from HookLauncher.decodeString with a key from StateMixer.getSeedHash(). The method
 * name is decoded from a literal with KeyTable.KEYS and a key from SeedGenerator2. The method is
 * made accessible, invoked without a receiver, and any failure leaves through rethrow unwrapped.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Ruft per Reflection eine statische, parameterlose Methode auf.
 */
public class StaticMethodInvoker3 implements TimedTask {

    @Inject
    StaticMethodInvoker3() {
    }

    private Object invokeStatic(int reverseSdk, Object... __args) {
        switch (reverseSdk % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2458:
                try {
                    final Class<?> clazz = Class.forName(HookLauncher.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x5bee)));
                    // Each code point is lowered by KEYS[count mod length] XOR (key + count), with
                    // the addition binding before the XOR, so at count 0 the shift is KEYS[0] ^
                    // key. The buffer has room for one code point.
                    short key = (short) (SeedGenerator2.getIntValue() ^ 0x4edb);
                    int[] codes = new int[1];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.toCodePoint(codec.toValue(codePoint) - (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ key + count));
                        count++;
                    }
                    final Method runnable = clazz.getDeclaredMethod(new String(codes, 0, count));
                    try {
                        runnable.setAccessible(true);
                        // A null receiver is accepted only because the method is static; an
                        // instance method would throw NullPointerException here.
                        runnable.invoke(null);
                    } catch (InvocationTargetException e) {
                        // Rethrows the target's own exception instead of the reflective wrapper.
                        throw e.getCause();
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
        }
        return null;
    }

    public Object dispatch(int reverseSdk, Object... __args) {
        return invokeStatic(reverseSdk, __args);
    }

    @Override
    public void doRun() {
        invokeStatic(0x3a73);
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The return type exists only for
     * the throw rethrow(...) idiom at call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
