/*
 * Injectable TimedTask whose doRun rebuilds a class name and a static method name from encoded
 * text. It loads the class with Class.forName and invokes the no-argument method reflectively. The
 * class-name shift XORs a MersenneRandom key with the position, and the method-name shift combines
 * a step and a key from SeedSource. Every throwable leaves doRun unchecked through sneakyThrow.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveTask2 implements TimedTask {

    @Inject
    ReflectiveTask2() {
    }

    private Object dispatchInternal(int callOrdinal, Object... args) {
        try {
            switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
                case 2458:
                    // Each code point gains classKey XOR its index, so the shift is not linear.
                    // For example, with classKey 6, index 0 adds 6, index 1 adds 7 and index 2
                    // adds 4.
                    short classKey = (short) (MersenneRandom.nextInt() ^ 0xffffd083);
                    // The buffer holds at most five code points.
                    int[] classChars = new int[5];
                    CharCursor classCursor = new CharCursor("");
                    int classLength = 0;
                    while (classCursor.hasNext()) {
                        int ch = classCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        classChars[classLength] = codec.fromInt((classKey ^ classLength) + codec.toInt(ch));
                        classLength++;
                    }
                    Class<?> cls = Class.forName(new String(classChars, 0, classLength));
                    short methodKey = (short) (SeedSource.nextInt() ^ 0xe69);
                    // The two values are drawn in sequence from SeedSource, so swapping these
                    // lines changes both methodKey and methodStep.
                    short methodStep = (short) (SeedSource.nextInt() ^ 0x806);
                    int[] methodChars = new int[1];
                    CharCursor methodCursor = new CharCursor("");
                    int methodLength = 0;
                    while (methodCursor.hasNext()) {
                        int ch = methodCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Multiplication binds tighter than XOR, so the shift is (index *
                        // methodStep) XOR methodKey. For example, with methodStep 4 and methodKey
                        // 1, index 2 subtracts 8^1 = 9.
                        methodChars[methodLength] = codec.fromInt(codec.toInt(ch) - (methodLength * methodStep ^ methodKey));
                        methodLength++;
                    }
                    Method method = cls.getDeclaredMethod(new String(methodChars, 0, methodLength));
                    try {
                        // setAccessible permits private targets, and the null receiver requires
                        // the method to be static.
                        method.setAccessible(true);
                        method.invoke(null);
                    } catch (InvocationTargetException e) {
                        // The invoked method's own exception is rethrown instead of
                        // InvocationTargetException.
                        throw e.getCause();
                    }
                    break;
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }

    @Override
    public void doRun() {
        dispatchInternal(127508);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast: the original throwable escapes unchanged while the compiler treats it as
        // unchecked.
        throw (T) thrown;
    }
}
