/*
 * Injectable TimedTask whose doRun loads a class by a decoded name, finds a declared no-argument
 * method by a second decoded name, and calls it with no receiver. Any failure propagates as the
 * original throwable, without wrapping.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveMethodInvoker implements TimedTask {
    @Inject
    ReflectiveMethodInvoker() {
    }

    // Looks up a static no-argument method by decoded class and method name and invokes it.
    private Object invokeNamedMethod(int i, Object... args) {
        try {
            if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            short key = (short) (KeyProvider2.getSeed() ^ 0x1f2d);
            int[] iArr = new int[5];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int i1 = 0;
            while (codePointIterator.hasNext()) {
                int codePoint = codePointIterator.nextChar();
                CharCodec forCode = CharCodec.forCode(codePoint);
                iArr[i1] = forCode.decodeChar(forCode.encodeChar(codePoint) - (key + key + i1));
                i1++;
            }
            // Class.forName initializes the class if it has not been initialized yet, so its
            // static initializers may run before the method call.
            Class<?> c = Class.forName(new String(iArr, 0, i1));
            short key1 = (short) (SeedProvider.getSeedHash() ^ 0x336d);
            short key2 = (short) (SeedProvider.getSeedHash() ^ 0x232e);
            int[] iArr2 = new int[1];
            CodePointIterator codePointIterator2 = new CodePointIterator("");
            int i2 = 0;
            while (codePointIterator2.hasNext()) {
                int codePoint = codePointIterator2.nextChar();
                CharCodec forCode = CharCodec.forCode(codePoint);
                iArr2[i2] = forCode.decodeChar(forCode.encodeChar(codePoint) - (key1 + i2) + key2);
                i2++;
            }
            // A null parameter-type array selects the no-argument method. getDeclaredMethod can
            // return a private method, and setAccessible makes such a method callable.
            Method declaredMethod = c.getDeclaredMethod(new String(iArr2, 0, i2), null);
            try {
                declaredMethod.setAccessible(true);
                // A null receiver works only for a static method.
                declaredMethod.invoke(null, null);
                return null;
            } catch (InvocationTargetException e) {
                // Unwrapping the InvocationTargetException lets the target's own exception reach
                // the outer catch and leave unchanged.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int i, Object... args) {
        return invokeNamedMethod(i, args);
    }

    @Override
    public void doRun() {
        invokeNamedMethod(115003);
    }

    /**
     * Because of generic erasure, the cast to T is not checked, so any throwable, checked or not,
     * leaves unwrapped and callers need no throws clause. The RuntimeException return type only
     * lets call sites write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
