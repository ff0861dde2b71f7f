package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class HiddenMethodInvoker implements TimedTask {
    @Inject
    HiddenMethodInvoker() {
    }

    @Override
    public void doRun() {
        dispatch(39973);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public Object dispatch(int disp, Object... args) {
        // The selector is reduced by the runtime key; the matching slot invokes a static method looked up by name.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            case 2458:
                try {
                    Class<?> clazz = Class.forName(ChecksumUtils.decodeString("Q\u0010\u0005\u032e\u264a", (short) (RandomSource.nextInt2() ^ 0x115f)));
                    Method method = clazz.getDeclaredMethod(ReflectionChecks.decodeString("\ud947", (short) (StateMixer.getSeedHash() ^ 0x537b)));
                    try {
                        method.setAccessible(true);
                        method.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
        }

        return null;
    }
}
