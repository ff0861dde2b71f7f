package app.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkFactory implements Factory<CryptoHelper> {
    private final Provider<TaskRunner> taskRunnerProvider;
    private final Provider<DigestProvider> digestProvider;
    private final Provider<TimeoutProvider> timeoutProvider;

    public NetworkFactory(Provider<TaskRunner> taskRunnerProvider, Provider<DigestProvider> digestProvider,
                          Provider<TimeoutProvider> timeoutProvider) {
        this.taskRunnerProvider = taskRunnerProvider;
        this.digestProvider = digestProvider;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public CryptoHelper get() {
        return newInstance(taskRunnerProvider.get(), digestProvider.get(), timeoutProvider.get());
    }

    public static NetworkFactory create(Provider<TaskRunner> taskRunnerProvider, Provider<DigestProvider> digestProvider,
                                        Provider<TimeoutProvider> timeoutProvider) {
        return new NetworkFactory(taskRunnerProvider, digestProvider, timeoutProvider);
    }

    public static CryptoHelper newInstance(TaskRunner taskRunner, DigestProvider digestProvider, TimeoutProvider timeoutProvider) {
        return new CryptoHelper(taskRunner, digestProvider, timeoutProvider);
    }
}
