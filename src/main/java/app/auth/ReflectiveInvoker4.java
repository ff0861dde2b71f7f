package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker4 implements TimedTask {
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Inject
    ReflectiveInvoker4() {
    }

    @Override
    public void doRun() {
        dispatch(180029, new Object[0]);
    }

    private Object dispatch(int i, Object... ob) {
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object obj = null;
        switch (l){
            case 2458:
                try {
                    Class<?> cls = Class.forName(ClassProbe.decodeString("", (short) ((MersenneRandom.nextInt() ^ -5573)), (short) ((MersenneRandom.nextInt() ^ 0xfffff629))));
                    Method m = cls.getDeclaredMethod(EnvironmentChecker.decodeString("", (short) ((StateMixer.getSeedHash() ^ 0xdd8)), (short) ((StateMixer.getSeedHash() ^ 7053))), new Class[0]);
                    try {
                        m.setAccessible(true);
                        m.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
                break;
        }
        return obj;
    }

    public Object dispatchCall(int i, Object... ob) {
        return dispatch(i, ob);
    }
}
