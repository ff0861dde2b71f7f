/*
 * Finds a class and a static method taking an int, using names produced by decoder helpers, calls
 * the method reflectively with the given index and returns its String result.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker18 {

    /**
     * Utility classes should have private default constructor
     */
    private ReflectiveInvoker18() {
    }

    public static String invoke(int stringIndex) throws Throwable {
        Class<?> clazz = Class.forName(DecodingHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x31f14fea ^ KeyProvider2.getSeed())));
        Method method = clazz.getDeclaredMethod(ReflectionUtils.transformText("", (short) (ConstantsA.getConstantValue() ^ 0x3897)), int.class);
        try {
            // Allows the method to be called even if it is not public.
            method.setAccessible(true);
            return (String) method.invoke(null, stringIndex);
        } catch (InvocationTargetException e) {
            // Rethrows the target method's own exception, so callers never see the reflective
            // InvocationTargetException wrapper.
            throw e.getCause();
        }
    }

}
