/*
 * Runs a task that finds a class and a no-argument static method by names built at runtime, then
 * invokes that method by reflection. Lookup errors, access errors and the exception thrown by the
 * target method are all rethrown through sneakyThrow, so doRun can raise checked exceptions
 * without declaring them. The target's own exception is first unwrapped from
 * InvocationTargetException, so callers see it directly. The instance holds no state, so repeated
 * runs repeat the whole lookup.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker7 implements TimedTask {

    @Inject
    ReflectiveInvoker7() {
    }

    @Override
    public void doRun() {
        try {
            // decodes the class and method names, then invokes the static method reflectively
            short classKey = (short) (ConstantsA.getConstant() ^ 0x7f6e);
            int[] classChars = new int[5];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Adds the key XORed with the index to each code point. For example, key 8 at
                // index 1 adds 9.
                classChars[classLength] = mapper.fromValue((classKey ^ classLength) + mapper.toValue(codePoint));
                classLength++;
            }
            String classFromObject = new String(classChars, 0, classLength);

            Class<?> targetClass = Class.forName(classFromObject);

            short methodKey = (short) (ConstantsA.getConstant() ^ 0x796a);
            short methodStep = (short) (ConstantsA.getConstant() ^ 0x47bd);
            int[] methodChars = new int[1];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Multiplication binds before XOR. With step 2, key 3 and index 4, the amount
                // subtracted is 8 ^ 3 = 11.
                methodChars[methodLength] = mapper.fromValue(mapper.toValue(codePoint) - (methodLength * methodStep ^ methodKey));
                methodLength++;
            }
            String methodFromClass = new String(methodChars, 0, methodLength);
            Method declaredMethod = targetClass.getDeclaredMethod(methodFromClass);

            try {
                declaredMethod.setAccessible(true);
                // Passing null as the receiver works only for a static method. An instance method
                // would fail with NullPointerException, which is rethrown below.
                declaredMethod.invoke(null);
            } catch (InvocationTargetException e) {
                // rethrows the exception thrown by the target method
                throw e.getCause();
            }
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw statement here only satisfies the compiler's
            // return-path check.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged
        // whatever its checked or unchecked type.
        throw (T) throwable;
    }

}
