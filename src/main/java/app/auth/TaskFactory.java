package app.auth;

import dagger.internal.Factory;

public final class TaskFactory implements Factory<ReflectiveRunner7> {

    @Override
    public ReflectiveRunner7 get() {
        return newInstance();
    }

    public static TaskFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReflectiveRunner7 newInstance() {
        return new ReflectiveRunner7();
    }

    private static final class InstanceHolder {
        private static final TaskFactory INSTANCE = new TaskFactory();
    }
}
