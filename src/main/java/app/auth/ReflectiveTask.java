/*
 * Timed task that, when run, loads a class by a name assembled at runtime and calls one of that
 * class's parameterless static methods through reflection. doRun and invoke both enter the opcode
 * switch. Checked exceptions from reflection or from the called method are rethrown unchecked
 * through sneakyRethrow.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveTask implements TimedTask {

    @Inject
    ReflectiveTask() {
    }

    private Object dispatch(int opcode, Object... args) {
        try {
            switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 2458: {
                    /**
                     * Decode the name of the class to load.
                     */
                    {
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x53fb);
                        // Each code point is transformed using a repeating KeyTable entry, the key
                        // and its position, then collected; the buffer holds at most five code
                        // points.
                        int[] o = new int[5];
                        CharCursor decoder = new CharCursor("");
                        int seq = 0;
                        while (decoder.hasNext()) {
                            final int codePoint = decoder.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            final int charCode = codec.encodeChar(codePoint);
                            o[seq] = codec.decodeChar((KeyTable.table[seq % KeyTable.table.length] ^ key + key + seq) + charCode);
                            ++seq;
                        }
                        /**
                         * Load the class by its decoded name.
                         */
                        Class<?> extended = Class.forName(new String(o, 0, seq));
                        /**
                         * Look up its static method without parameters.
                         */
                        Method method = extended.getDeclaredMethod(StringDecoder6.decode("",
                            (short) (SeedProvider.getSeed() ^ 0x303e),
                            (short) (SeedProvider.getSeed() ^ 0x1102)), (Class[]) null);
                        // Unwrapping InvocationTargetException lets callers see the invoked
                        // method's own exception rather than the reflection wrapper.
                        try {
                            /**
                             * Force the method to be callable regardless of its access modifier.
                             */
                            method.setAccessible(true);
                            /**
                             * Attempt to execute the method.
                             */
                            method.invoke(null);
                        } catch (InvocationTargetException exception) {
                            throw exception.getCause();
                        }
                    }
                    break;
                }
            }
            return null;
        } catch (Throwable $ex) {
            // Any Throwable, checked or not, is rethrown unchanged without being declared, because
            // the generic cast is erased at runtime.
            throw sneakyRethrow($ex);
        }
    }

    public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }

    @Override
    public void doRun() {
        dispatch(52478);
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing a checked Throwable from a method
     * that declares none; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
