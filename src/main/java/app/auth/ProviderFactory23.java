package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory23 implements Factory {
    public ProviderFactory23() {
    }

    public static ProviderFactory23 create() {
        return (ProviderFactory23) dispatchStatic(35017);
    }

    private Object dispatchLocal(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
            case 1:
                return provideInstance();
            case 647:
                return createInstance();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return dispatchLocal(138202);
    }

    public ReflectiveInvoker3 createInstance() {
        return (ReflectiveInvoker3) dispatchLocal(135055);
    }

    public static ReflectiveInvoker3 provideInstance() {
        return (ReflectiveInvoker3) dispatchStatic(37519);
    }

    public Object dispatch(int methodId, Object... args) {
        return dispatchLocal(methodId, args);
    }

    public static Object dispatchStatic(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
            case 3:
                return InstanceHolder29.getInstance();
            case 4:
                return new ReflectiveInvoker3();
            default:
                return null;
        }
    }
}
