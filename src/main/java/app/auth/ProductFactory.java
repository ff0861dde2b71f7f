package app.auth;

import dagger.internal.Factory;

public final class ProductFactory implements Factory {

    public static ProductFactory getInstance() {
        return (ProductFactory) createInstance(80035);
    }

    public static StartupInitializer4 newProduct() {
        return (StartupInitializer4) createInstance(37519);
    }

    @Override
    public Object get() {
        return dispatchTask(8150);
    }

    private Object dispatchTask(int x, Object... args) {
        switch (x % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return newProduct();
            case 647:
                return createProduct();
            default:
                return null;
        }
    }

    public StartupInitializer4 createProduct() {
        return (StartupInitializer4) dispatchTask(170069);
    }

    public Object dispatch(int x, Object... args) {
        return dispatchTask(x, args);
    }

    public static Object createInstance(int x, Object... args) {
        switch (x % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SingletonHolder12.getInstance();
            case 4:
                return new StartupInitializer4();
            default:
                return null;
        }
    }
}
