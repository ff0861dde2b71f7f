/*
 * Each doRun builds a class name and a method name code point by code point, loads the class with
 * Class.forName and calls that declared static method through reflection. Any failure, including
 * an exception thrown inside the target method, reaches the caller of doRun as the original
 * throwable, not wrapped and unchecked.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Invokes a static no-argument method that is looked up by name via reflection.
 */
public class ReflectiveInvoker10 implements TimedTask
{
    /**
     * The constructor is package-private with an injection annotation, so instances are expected
     * to come from the injector.
     */
    @Inject
    ReflectiveInvoker10()
    {
    }

    private Object dispatchPrivate(int selector, Object... args) {
        try {
            // Only remainder 2458 does any work. Other selectors return null without loading
            // anything.
            if(selector % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }

            short classKey = (short)(KeyProviderD.getConstant() ^ 0x1c32);
            // The class name buffer holds at most 5 code points. Each code point is lowered by the
            // key XOR its index.
            int[] classChars = new int[5];
            CodePointIterator classIterator = new CodePointIterator("");
            int classLength = 0;
            while(classIterator.hasNext()) {
                int codePoint = classIterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                classChars[classLength] = codec.decodeChar(codec.encodeChar(codePoint) - (classKey ^ classLength));
                classLength++;
            }

            Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
            short methodKey = (short)(MersenneRandom.nextInt() ^ 0xffffa8b6);
            int[] methodChars = new int[1];
            CodePointIterator methodIterator = new CodePointIterator("");
            int methodLength = 0;
            while(methodIterator.hasNext()) {
                int codePoint = methodIterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                // Because + binds tighter than ^, the shift is KEYS[i % KEYS.length] ^ (methodKey
                // + i). The method name buffer has only one slot.
                methodChars[methodLength] = codec.decodeChar(codec.encodeChar(codePoint) - (KeyTable.KEYS[methodLength % KeyTable.KEYS.length] ^ methodKey + methodLength));
                methodLength++;
            }

            // getDeclaredMethod also finds non-public methods, which is why setAccessible(true)
            // follows, but it does not search superclasses.
            Method method = targetClass.getDeclaredMethod(new String(methodChars, 0, methodLength), new Class[0]);
            try {
                method.setAccessible(true);
                // The receiver is null, so the method must be static or invoke throws
                // NullPointerException.
                method.invoke(null, new Object[0]);
                return null;
            }
            catch(InvocationTargetException e) {
                // The target's own exception is unwrapped, so callers see it rather than an
                // InvocationTargetException.
                throw e.getCause();
            }
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void doRun() {
        this.dispatchPrivate(172526);
    }

    public Object dispatch(int selector, Object... args) {
        return this.dispatchPrivate(selector, args);
    }

    /**
     * Rethrows any Throwable without declaring it, because the cast to T is erased and checked
     * exceptions pass through. The RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
