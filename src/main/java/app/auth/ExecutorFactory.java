/*
 * A Dagger factory for an Executor. The executor comes from SdkExecutorModule.provideExecutor and
 * is checked for null, while create returns the instance held by InstanceHolder2. Static calls go
 * through dispatchStatic and instance calls through dispatch; each picks a branch from the code
 * modulo a seed value and returns null when no branch matches.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory {
    public static Executor provideExecutor() {
        return (Executor) ExecutorFactory
                .dispatchStatic(190080);
    }

    public static ExecutorFactory create() {
        return (ExecutorFactory) dispatchStatic(55025);
    }

    private Object dispatch(int i, Object... os) {
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (i2 != 1) {
            if (i2 != 647) {
                return null;
            }

            return getExecutor();
        }

        return provideExecutor();
    }

    public static Object dispatchStatic(int i, Object... os) {
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object obj = null;
        if (i2 != 3) {
            if (i2 != 4) {
                return null;
            }

            // checkNotNullFromProvides throws if the module returns null, so this branch never
            // hands back a null executor.
            obj = (Executor) Preconditions
                    .checkNotNullFromProvides(SdkExecutorModule.provideExecutor());
        } else {
            obj = InstanceHolder2.instance();
        }
        return obj;
    }

    public Executor getExecutor() {
        return (Executor) dispatch(202582);
    }

    @Override
    public Object get() {
        return dispatch(150707);
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }
}
