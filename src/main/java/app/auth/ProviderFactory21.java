package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderFactory21 implements Factory<OperationHandler> {
    private final Provider<ProfileHolder> firstProvider;
    private final Provider<OperationResponseMapper> secondProvider;
    private final Provider<FlagDecoder> thirdProvider;
    private final Provider<AuthenticatorSet> fourthProvider;

    public ProviderFactory21(Provider<ProfileHolder> first, Provider<OperationResponseMapper> second, Provider<FlagDecoder> third, Provider<AuthenticatorSet> fourth) {
        firstProvider = first;
        secondProvider = second;
        thirdProvider = third;
        fourthProvider = fourth;
    }

    @Override
    public OperationHandler get() {
        return build();
    }

    public static ProviderFactory21 create(Provider<ProfileHolder> first, Provider<OperationResponseMapper> second, Provider<FlagDecoder> third, Provider<AuthenticatorSet> fourth) {
        return new ProviderFactory21(first, second, third, fourth);
    }

    public static OperationHandler provide(ProfileHolder first, OperationResponseMapper second, FlagDecoder third, AuthenticatorSet fourth) {
        return Preconditions.checkNotNullFromProvides(AuthenticationModule.provideRegistrationHandler(first, second, third, fourth));
    }

    public OperationHandler build() {
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    public Object invoke(int selector, Object... params) {
        switch (selector % (SeedGenerator3.getSeed()^0xed2504f1)) {
        case 1:
            return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
        case 647:
            return build();
        default:
            return null;
        }
    }
}
