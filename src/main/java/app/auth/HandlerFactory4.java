package app.auth;

import dagger.internal.Factory;

public final class HandlerFactory4 implements Factory<StartupTask2> {

    public StartupTask2 getInstance() {
        return HandlerFactory4.createInstance();
    }

    @Override
    public StartupTask2 get() {
        return getInstance();
    }

    public static HandlerFactory4 create() {
        return SharedRegistry.getInstance();
    }

    public static StartupTask2 createInstance() {
        return new StartupTask2();
    }
}
