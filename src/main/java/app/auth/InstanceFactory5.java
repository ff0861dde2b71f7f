package app.auth;

import dagger.internal.Factory;

public final class InstanceFactory5 implements Factory {

    @Override
    public Object get() {
        return dispatch(83180);
    }

    // Selects the operation from the call id
    private Object dispatch(int id, Object... args) {
        int key = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (key != 1) {
            if (key == 647) {
                return instance();
            }
            return null;
        }
        return provideInstance();
    }

    public static InstanceFactory5 create() {
        return (InstanceFactory5) dispatchStatic(30015);
    }

    public static Object dispatchStatic(int id, Object... args) {
        int key = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (key == 3) {
            return SharedHolder6.getInstance();
        } else if (key == 4) {
            return new ReflectiveInvoker20();
        }
        return null;
    }

    public static ReflectiveInvoker20 provideInstance() {
        Object result = dispatchStatic(235098);
        return (ReflectiveInvoker20) result;
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }

    public ReflectiveInvoker20 instance() {
        Object result = dispatch(72530);
        return (ReflectiveInvoker20) result;
    }
}
