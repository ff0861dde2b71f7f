/*
 * Static helpers for UI code. They rethrow or report exceptions through ErrorReporter, reset a
 * shared EditText, upper-case shared text, and post a Runnable to an Android Handler by
 * reflection. They share static fields that callers must set first: inputField before
 * resetInputField, inputText before uppercaseInputText, and a nonzero divisor before
 * divideRetryCount.
 */
package app.auth;

import android.content.res.Resources;
import android.os.Handler;
import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UiHelper2 {
    /**
     * Written only by uppercaseInputText.
     */
    static String pendingText;
    static int retryCount;
    /**
     * Zero at class load. divideRetryCount throws ArithmeticException until this is set to a
     * nonzero value.
     */
    public static int divisor;
    /**
     * Null until assigned. Calling resetInputField before that throws NullPointerException.
     */
    public static EditText inputField;
    public static String inputText;

    static {
        retryCount = 42;
        divisor = 0;
        inputField = null;
        inputText = null;
    }

    /**
     * Throws the same exception object, so its original stack trace is kept.
     */
    static void rethrowNullPointer(NullPointerException e) {
        throw e;
    }

    static void resetInputField() {
        // Replaces the field's content with text decoded from a literal with a seed-derived key.
        inputField.setText(StringDecoder.decode("", (short) (KeyProviderE.getSeedHash() ^ 0x34c4)));
    }

    static void reportMissingResource(Resources.NotFoundException e) {
        ErrorReporter.report(e);
    }

    static void throwNullPointer(NullPointerException e) {
        throw e;
    }

    // Looks up a method by decoded names and invokes it on the handler with the runnable.
    static void invokeOnHandler(Handler handler, Runnable runnable) {
        try {
            // The class name is assembled from shifted code points and loaded with Class.forName.
            // A missing class raises ClassNotFoundException, which the outer catch rethrows.
            short classKey = (short) (KeySourceE.nextInt() ^ 0xffffea0a);
            int[] classChars = new int[18];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                classChars[classLength] = codec.encode(classKey + classKey + classKey + classLength + codec.decode(codePoint));
                classLength++;
            }
            Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));

            short parameterKey = (short) (KeySourceE.nextInt() ^ 0xffffd8fe);
            int[] parameterChars = new int[18];
            CodePointReader parameterReader = new CodePointReader("");
            int parameterLength = 0;
            while (parameterReader.hasNext()) {
                int codePoint = parameterReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                parameterChars[parameterLength] = codec.encode(codec.decode(codePoint) - (parameterKey + parameterLength));
                parameterLength++;
            }
            // The single parameter type is resolved by name the same way. The method is then
            // looked up with exactly that one parameter.
            Class<?>[] parameterTypes = {Class.forName(new String(parameterChars, 0, parameterLength))};
            Object[] arguments = {runnable};

            short methodKey = (short) (ConfigValues.randomInt() ^ 0x33626160 ^ ConstantPool.nextInt2());
            int[] methodChars = new int[4];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                methodChars[methodLength] = codec.encode(methodKey + methodLength + codec.decode(codePoint));
                methodLength++;
            }
            // getMethod finds only public methods, including inherited ones, that match the name
            // and parameter types. Otherwise it throws NoSuchMethodException.
            Method method = targetClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
            try {
                method.setAccessible(true);
                method.invoke(handler, arguments);
                return;
            } catch (InvocationTargetException e) {
                // Throws the invoked method's own exception, so callers see that exception instead
                // of the reflection wrapper.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // Every failure, checked or unchecked, propagates without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Matches the Thread.UncaughtExceptionHandler signature. The thread argument is ignored and
     * only the throwable is reported.
     */
    static void reportUncaught(Thread thread, Throwable e) {
        ErrorReporter.report(e);
    }

    static void divideRetryCount() {
        // Integer division, and the result persists across calls. With divisor 5, 42 becomes 8,
        // and a second call gives 1.
        retryCount /= divisor;
    }

    static void reportMissingClass(ClassNotFoundException e) {
        ErrorReporter.report(e);
    }

    static void uppercaseInputText() {
        // toUpperCase uses the default locale, so the result can differ between device locales. A
        // null inputText throws NullPointerException.
        pendingText = inputText.toUpperCase();
    }

    static void rethrowError(Error e) {
        throw e;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
