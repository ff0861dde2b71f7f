package app.auth;

import dagger.internal.Factory;

final public class ProviderFactory19 implements Factory {
    public static ProviderFactory19 create() {
        return (ProviderFactory19) instantiate(112548);
    }

    public static ReflectiveRunner9 provideInstance() {
        return (ReflectiveRunner9) instantiate(10008);
    }

    private Object dispatch30(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                ReflectiveRunner9 reflectiveRunner9 = provideInstance();
                return reflectiveRunner9;
            case 647:
                ReflectiveRunner9 target = newTarget();
                return target;
            default:
                return null;
        }
    }

    public Object get() {
        return dispatch30(163212);
    }

    static public Object instantiate(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                Object cachedInstance = InstanceHolder23.getInstance();
                return cachedInstance;
            case 4:
                Object objectPlaceholder = new ReflectiveRunner9();
                return objectPlaceholder;
            default:
                return null;
        }
    }

    public Object dispatch(int op, Object... args) {
        return dispatch30(op, args);
    }

    public ReflectiveRunner9 newTarget() {
        ReflectiveRunner9 reflectiveRunner9 = (ReflectiveRunner9) dispatch30(50021);
        return reflectiveRunner9;
    }
}
