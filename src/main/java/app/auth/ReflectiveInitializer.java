/*
 * TimedTask whose doRun builds a class name and a method name at run time, finds that no-argument
 * method and calls it statically. The selector acts on a single remainder and returns null for all
 * others. Failures from the lookup, or from the called method itself, propagate unwrapped, as if
 * they were unchecked.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer implements TimedTask {
    @Inject
    ReflectiveInitializer() {
    }

    public Object dispatch(int i, Object... args) {
        return handleInternal(i, args);
    }

    @Override
    public void doRun() {
        handleInternal(215043);
    }

    // Looks up a static method by its encoded class and method name and invokes it.
    private Object handleInternal(int i, Object... args) {
        try {
            // Any other remainder returns before any lookup, so no reflection happens for it.
            if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            short seed = (short) (SeedGenerator3.getSeed() ^ 0x342a);
            short step = (short) (SeedGenerator3.getSeed() ^ 0x42bd);
            int[] buffer = new int[5];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                buffer[index] = codec.decodeChar((index * step ^ seed) + codec.encodeChar(c));
                index++;
            }
            Class<?> cls = Class.forName(new String(buffer, 0, index));
            short nameSeed = (short) (SeedGenerator2.getIntValue() ^ 0x3a83);
            int[] nameBuffer = new int[1];
            CharCursor nameCursor = new CharCursor("");
            int nameIndex = 0;
            while (nameCursor.hasNext()) {
                int c = nameCursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                nameBuffer[nameIndex] = codec.decodeChar((nameSeed ^ nameIndex) + codec.encodeChar(c));
                nameIndex++;
            }
            // A null parameter-type array asks for a method with no parameters. If no such method
            // is declared, NoSuchMethodException is rethrown by the outer catch.
            Method me = cls.getDeclaredMethod(new String(nameBuffer, 0, nameIndex), null);
            try {
                me.setAccessible(true);
                // A null receiver requires the method to be static, and a null argument array
                // calls it with no arguments.
                me.invoke(null, null);
                return null;
            } catch (InvocationTargetException e) {
                // Unwrapping means callers see the method's own exception rather than the
                // reflection wrapper.
                throw e.getCause();
            }
        } catch (Throwable t) {
            // Sneaky throw never returns; its return type only lets this line compile as a throw
            // statement.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
