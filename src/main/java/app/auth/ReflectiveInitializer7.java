package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer7 implements TimedTask {
    @Inject
    ReflectiveInitializer7() {
    }

    private Object loadAndRun(int operationId, Object... args) {
        try {
            switch (operationId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                case 2458:
                    // decode the obfuscated class name
                    short mask = (short)(ConstantsA.getValue() ^ 0x1B93);
                    int[] className = new int[5];
                    CodePointIterator reader = new CodePointIterator("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        className[length] = codec.toCodePoint(codec.toValue(codePoint) - (mask ^ length));
                        length++;
                    }
                    Method method = Class.forName(new String(className, 0, length)).getDeclaredMethod(ChecksumUtils.decodeString("", (short)(ConstantsA.getValue() ^ 0x14BE)));
                    try {
                        method.setAccessible(true);
                        method.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    break;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int operationId, Object... args) {
        return loadAndRun(operationId, args);
    }

    @Override
    public void doRun() {
        loadAndRun(187532);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
