/*
 * TimedTask whose doRun calls a static method with no arguments, found by reflection. The class
 * name and the method name are both produced at runtime by decoders. The method is looked up with
 * getDeclaredMethod, made accessible and invoked with a null receiver. Whatever the invoked method
 * throws is unwrapped and rethrown unchecked, as are lookup failures.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer8 implements TimedTask {

    /**
     * Stateless; the constructor exists so that javax.inject can create the task.
     */
    @Inject
    ReflectiveInitializer8() {
    }

    @Override
    public void doRun() {
        invokeReflective(242554);
    }

    private Object invokeReflective(int $op, Object... args) {
        switch ($op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2458: {
                try {
                    // Resolve target class at runtime
                    Class<?> targetClass = Class.forName(NameDecoder.decode("", (short) (XorSeed.key() ^ 0xffffd940)));
                    // Decode obfuscated method name
                    short seedShort = (short) (MersenneRandom.nextInt() ^ 0x7f48);
                    // The method name is built into a one-element array. Because + binds tighter
                    // than ^, each KeyTable entry is XORed with seedShort + idx before being
                    // subtracted from the encoded value.
                    int[] chars2 = new int[1];
                    CharStream stream = new CharStream("");
                    int idx = 0;
                    while (stream.hasNext()) {
                        int code = stream.nextCode();
                        CharCodec codec = CharCodec.forCode(code);
                        int encoded = codec.encodeChar(code);
                        chars2[idx] = codec.decodeChar(encoded - (KeyTable.keys[idx % KeyTable.keys.length] ^ seedShort + idx));
                        idx++;
                    }
                    String methodName = new String(chars2, 0, idx);
                    // Access and call the method
                    Method method = targetClass.getDeclaredMethod(methodName);
                    // A null receiver suits only a static method. For an instance method, invoke
                    // throws NullPointerException, which the outer catch rethrows.
                    try {
                        method.setAccessible(true);
                        method.invoke(null);
                    } catch (InvocationTargetException ite) {
                        // Rethrows the invoked method's own exception rather than the reflection
                        // wrapper around it.
                        throw ite.getCause();
                    }
                } catch (Throwable t) {
                    // Lookup failures such as ClassNotFoundException or NoSuchMethodException
                    // leave doRun unwrapped, even though it declares no checked exceptions.
                    throw sneakyThrow(t);
                }
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int explain, Object... conditions) {
        return invokeReflective(explain, conditions);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
