/*
 * Builds an OperationHandler by taking one instance from each of four providers and passing them
 * to AuthenticationModule.provideRegistrationHandler. A null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderFactory21 implements Factory<OperationHandler> {
    private final Provider<ProfileHolder> profileHolderProvider;
    private final Provider<OperationResponseMapper> operationResponseMapperProvider;
    private final Provider<FlagDecoder> flagDecoderProvider;
    private final Provider<AuthenticatorSet> authenticatorSetProvider;

    /**
     * Only stores the providers; each build call asks every provider for an instance.
     */
    public ProviderFactory21(Provider<ProfileHolder> first, Provider<OperationResponseMapper> second, Provider<FlagDecoder> third, Provider<AuthenticatorSet> fourth) {
        profileHolderProvider = first;
        operationResponseMapperProvider = second;
        flagDecoderProvider = third;
        authenticatorSetProvider = fourth;
    }

    @Override
    public OperationHandler get() {
        return build();
    }

    public static ProviderFactory21 create(Provider<ProfileHolder> profileHolderProvider, Provider<OperationResponseMapper> operationResponseMapperProvider, Provider<FlagDecoder> flagDecoderProvider, Provider<AuthenticatorSet> authenticatorSetProvider) {
        return new ProviderFactory21(profileHolderProvider, operationResponseMapperProvider, flagDecoderProvider, authenticatorSetProvider);
    }

    /**
     * Usable without providers; if the module method returns null, checkNotNullFromProvides throws
     * a NullPointerException.
     */
    public static OperationHandler provide(ProfileHolder first, OperationResponseMapper second, FlagDecoder third, AuthenticatorSet fourth) {
        return Preconditions.checkNotNullFromProvides(AuthenticationModule.provideRegistrationHandler(first, second, third, fourth));
    }

    public OperationHandler build() {
        return provide(profileHolderProvider.get(), operationResponseMapperProvider.get(), flagDecoderProvider.get(), authenticatorSetProvider.get());
    }

    public Object invoke(int selector, Object... params) {
        // The selector is reduced modulo a run-time seed value. Remainders 1 and 647 both build a
        // handler the same way, and any other remainder returns null.
        switch (selector % (SeedGenerator3.getSeed()^0xed2504f1)) {
        case 1:
            return provide(profileHolderProvider.get(), operationResponseMapperProvider.get(), flagDecoderProvider.get(), authenticatorSetProvider.get());
        case 647:
            return build();
        default:
            return null;
        }
    }
}
