package app.auth;

import dagger.internal.Factory;

public final class PrewarmTaskFactory implements Factory<PrewarmTask> {

    @Override
    public PrewarmTask get() {
        return newInstance();
    }

    public static PrewarmTaskFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PrewarmTask newInstance() {
        return new PrewarmTask();
    }

    private static final class InstanceHolder {
        private static final PrewarmTaskFactory INSTANCE = new PrewarmTaskFactory();
    }
}
