package app.auth;

import dagger.internal.Factory;

public final class SingletonFactory5 implements Factory {
    public static Object dispatchStatic(int operationId, Object... args) {
        switch (operationId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3:
                return SharedInstanceHolder7.getInstance();
            case 4:
                return new ReflectiveInvoker4();
        }
        return null;
    }

    public static ReflectiveInvoker4 provideModule() {
        return (ReflectiveInvoker4) dispatchStatic(105046);
    }

    public static SingletonFactory5 create() {
        return (SingletonFactory5) dispatchStatic(147562);
    }

    private Object dispatchInstance(int operationId, Object... args) {
        switch (operationId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return provideModule();
            case 647:
                return provideInstance();
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatchInstance(140703);
    }

    public Object dispatch(int operationId, Object... args) {
        return dispatchInstance(operationId, args);
    }

    public ReflectiveInvoker4 provideInstance() {
        return (ReflectiveInvoker4) dispatchInstance(117548);
    }
}
