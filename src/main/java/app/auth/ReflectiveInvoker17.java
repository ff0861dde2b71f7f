package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker17 implements TimedTask {
    @Inject
    ReflectiveInvoker17() {
    }

    // Calls a static no-argument method whose class and name are decoded at runtime
    private Object invokeStaticMethod(int selector, Object... args) {
        try {
            if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }

            Class<?> targetClass = Class.forName(RuntimeUtils.decode("", (short)(ConstantsA.getConstant() ^ 0xd7c), (short)(ConstantsA.getConstant() ^ 0x1594)));
            String methodName = ClassProbe.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xfffffb16), (short)(MersenneRandom.nextInt() ^ 0xffffd5c9));
            Method method = targetClass.getDeclaredMethod(methodName, (Class<?>[]) null);

            try {
                method.setAccessible(true);
                method.invoke(null, (Object[]) null);
                return null;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int selector, Object... args) {
        return this.invokeStaticMethod(selector, args);
    }

    @Override
    public void doRun() {
        this.invokeStaticMethod(140013);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
