package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveHookInvoker implements TimedTask {
    @Inject
    ReflectiveHookInvoker() {
    }

    @Override
    public void doRun() {
        invokeStaticMethod(205039);
    }

    private Object invokeStaticMethod(int x, Object... args) {
        switch (x % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2458:
                try {
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x2a92);
                    int[] codePoints = new int[5];
                    int index = 0;
                    CharCursor cursor = new CharCursor("");
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        codePoints[index] = codec
                                .decodeChar(key + index + codec.encodeChar(codePoint));
                        index++;
                    }
                    String className = new String(codePoints, 0, index);
                    Class<?> clazz = Class.forName(className);
                    String methodName = StringTools.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0xce9),
                            (short) (SeedGenerator2.getIntValue() ^ 0x9c7));
                    // Invokes a static no-argument method resolved by name at runtime.
                    Method method = clazz.getDeclaredMethod(methodName);
                    try {
                        method.setAccessible(true);
                        method.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int x, Object... args) {
        return invokeStaticMethod(x, args);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
