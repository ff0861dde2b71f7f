/*
 * Calls a static method that takes a long and an int and returns a byte array, finding the class
 * and the method by name at run time. Both names are built from encoded strings. The method is
 * made accessible before the call, and any exception it throws is unwrapped and rethrown, so
 * callers see the target's own exception.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionInvoker {

    private ReflectionInvoker() {}

    public static byte[] invokeReflective(long token, int clientGuid) throws Throwable {
        short classKey = (short) (OuterSeed.value() ^ 0x3c23);
        int[] classChars = new int[5];
        CodePointReader classReader = new CodePointReader("");
        int classIndex = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            classChars[classIndex] = codec.encode(classKey + classIndex + codec.decode(codePoint));
            classIndex++;
        }
        Class<?> target = Class.forName(new String(classChars, 0, classIndex));
        // The first two slots are set to match the long and int arguments passed below.
        Class[] parameterTypes = new Class[MidSeed.value() ^ 0xba831f63];
        parameterTypes[0] = long.class;
        parameterTypes[1] = int.class;
        Object[] arguments = {token, clientGuid};
        short firstKey = (short) (HighSeed.value() ^ 0xce6e89af ^ OuterSeed.value());
        short secondKey = (short) (OuterSeed.value() ^ 0x6849);
        int[] nameChars = new int[6];
        CodePointReader nameReader = new CodePointReader("");
        int nameIndex = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            nameChars[nameIndex] = codec.encode(codec.decode(codePoint) - (firstKey + nameIndex) - secondKey);
            nameIndex++;
        }
        Method declaredMethod = target.getDeclaredMethod(new String(nameChars, 0, nameIndex), parameterTypes);
        Object result;
        try {
            declaredMethod.setAccessible(true);
            // The receiver is null because the target is a static method.
            result = declaredMethod.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception, checked or not, instead of the wrapper; this is
            // why the method declares throws Throwable.
            throw e.getCause();
        }
        // A null result passes through, while a result that is not a byte array throws
        // ClassCastException.
        return (byte[]) result;
    }
}
