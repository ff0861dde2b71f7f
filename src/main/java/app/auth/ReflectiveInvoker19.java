/*
 * Timed task that builds a class name and a method name at runtime with character-decoding loops,
 * loads the class and invokes the named no-argument static method reflectively. Exceptions thrown
 * by the target are unwrapped, and any throwable leaves doRun unchecked through rethrow, so
 * callers see the original exception type.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker19 implements TimedTask {
    @Inject
    ReflectiveInvoker19() {}

    @Override
    public void doRun() {
        // Two keys combine: each character is shifted down by tempVal1 plus its index, then up by
        // tempVal2.
        final short tempVal1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffe4a5);
        final short tempVal2 = (short) (-26370 ^ SeedGenerator.getSeedInt());
        int[] tempDecoded = new int[5];
        int tempIndex = 0;
        CharCursor tempCursor = new CharCursor("");
        while (tempCursor.hasNext()) {
            int tempChar = tempCursor.nextChar();
            CharCodec tempCodec = CharCodec.forCode(tempChar);
            tempDecoded[tempIndex] = tempCodec.decodeChar(tempCodec.encodeChar(tempChar) - (tempVal1 + tempIndex) + tempVal2);
            tempIndex++;
        }
        final String className = new String(tempDecoded, 0, tempIndex);
        short tempVal3 = (short) (MersenneRandom.nextInt() ^ 0xffffe746);
        // Room for a single character; a longer decoded method name would throw
        // ArrayIndexOutOfBoundsException before the try block.
        int[] tempDecoded1 = new int[1];
        int tempIndex1 = 0;
        CharCursor tempCursor1 = new CharCursor("");
        while (tempCursor1.hasNext()) {
            int tempChar = tempCursor1.nextChar();
            CharCodec tempCodec1 = CharCodec.forCode(tempChar);
            // The key mixes the KeyTable entry at the index, wrapping by table length, with twice
            // tempVal3 plus the index.
            tempDecoded1[tempIndex1] = tempCodec1.decodeChar((KeyTable.
                    table[tempIndex1 % KeyTable.table.length] ^ (tempVal3 + tempVal3 + tempIndex1)) +
                    tempCodec1.encodeChar(tempChar));
            tempIndex1++;
        }
        final String methodName = new String(tempDecoded1, 0, tempIndex1);

        try {
            Class<?> mainClass = Class.forName(className);
            final Method mainMethod = mainClass.getDeclaredMethod(methodName);

            try {
                mainMethod.setAccessible(true);
                // The null target means the method must be static; for an instance method invoke
                // throws NullPointerException.
                mainMethod.invoke(null);

            } catch (InvocationTargetException e) {
                // Unwrapping lets the target's own exception reach the caller instead of the
                // reflection wrapper.
                throw e.getCause();
            }
        } catch (Throwable e) {
            // The throw keyword only satisfies the compiler; rethrow itself throws, so checked
            // exceptions such as ClassNotFoundException escape undeclared.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
