/*
 * Dagger module for the client scope that binds three interfaces to their implementations and
 * provides scoped helper objects. provideHandlers contributes five authenticator operations to a
 * Set<BiometricDevice> multibinding. Each operation gets its own freshly built ClientStateBase
 * from one of the loginNOp methods, together with the shared timeout config, the lazy
 * AuthenticatorProvider, the TaskRunner and the ExecutorHook. The five descriptor builders share
 * the three static scope sets and the label list. They differ only in their requirement groups,
 * algorithm entries and flag items.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import dagger.Binds;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@Module
public abstract class AuthModule {
    @Binds
    public abstract HttpClientProvider bindProvider(OkHttpClientProvider provider);

    public abstract Object invoke(int dispatchKey, Object... dispatchArgs);

    /**
     * LinkedHashSet keeps FIRST before SECOND in iteration order. This same set instance is passed
     * to every descriptor builder, and the same holds for the two sets below.
     */
    private final static Set<Authenticator2> primaryScopes1 =
            new LinkedHashSet<Authenticator2>(Arrays.asList(new Authenticator2[]{
                    Authenticator2.FIRST, Authenticator2.SECOND}));
    private final static Set<AuthConfig2> secondaryScopes1 =
            new LinkedHashSet<AuthConfig2>(Arrays.asList(new AuthConfig2[]{
                    AuthConfig2.FIRST, AuthConfig2.SECOND}));
    private final static Set<AuthenticatorId> tertiaryScopes =
            new LinkedHashSet<AuthenticatorId>(Arrays.asList(new AuthenticatorId[]{
                    AuthenticatorId.FIRST, AuthenticatorId.SECOND}));
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws. All five descriptors
     * receive this one list through withNames.
     */
    private final static List<String> labels1 = Arrays.asList("", "", "", "", "");

    /**
     * Requests for AuthenticatorSet are satisfied by the AuthenticatorSet3 binding.
     */
    @Binds
    public abstract AuthenticatorSet bindGateway(AuthenticatorSet3 gateway);

    /**
     * SignedRequestFactory resolves to the scoped UafResponseFactory from provideAuthClient, so
     * both types share one instance within the scope.
     */
    @Binds
    public abstract SignedRequestFactory bindClient(UafResponseFactory client);

    @MobileAuthenticationClientScoped
    @Provides
    @ElementsIntoSet
    public static Set<BiometricDevice> provideHandlers(
            final PinProtectionChecker pinProtectionChecker,
            final PasswordChangeErrorHelper passwordChangeErrorHelper,
            final FingerprintAuthenticator2 fingerprintAuthenticator,
            final BiometricAuthenticator2 biometricAuthenticator,
            final OsAuthenticator osAuthenticator,
            final UserInteractionTimeout timeoutConfig,
            final Lazy<AuthenticatorProvider> repositoryLazy,
            final TaskRunner authenticatorStore,
            final ExecutorHook operationRunner) {
        // Pairing of operation to descriptor: PinAuthenticatorOperation with login11Op,
        // FingerprintAuthOperation with login9Op, BiometricVerificationOperation with login7Op,
        // DevicePasscodeVerificationOperation with login8Op, and PasswordAuthenticator with
        // login10Op. The Lazy wrapper postpones creating AuthenticatorProvider until an operation
        // first calls get().
        return new LinkedHashSet<>(Arrays.asList(
                new PinAuthenticatorOperation(
                        login11Op(),
                        pinProtectionChecker,
                        timeoutConfig,
                        repositoryLazy,
                        authenticatorStore,
                        operationRunner),
                new FingerprintAuthOperation(
                        login9Op(),
                        fingerprintAuthenticator,
                        timeoutConfig,
                        repositoryLazy,
                        authenticatorStore,
                        operationRunner),
                new BiometricVerificationOperation(
                        login7Op(),
                        biometricAuthenticator,
                        timeoutConfig,
                        repositoryLazy,
                        authenticatorStore,
                        operationRunner),
                new DevicePasscodeVerificationOperation(
                        login8Op(),
                        osAuthenticator,
                        timeoutConfig,
                        repositoryLazy,
                        authenticatorStore,
                        operationRunner),
                new PasswordAuthenticator(
                        login10Op(),
                        passwordChangeErrorHelper,
                        timeoutConfig,
                        repositoryLazy,
                        authenticatorStore,
                        operationRunner)));
    }

    @MobileAuthenticationClientScoped
    @Provides
    public static ErrorMapper2 provideTokenStore() {
        // Takes no dependencies; a single ErrorMapper2 is shared within the client scope.
        return new ErrorMapper2();
    }

    @MobileAuthenticationClientScoped
    @Provides
    public static MessageComposer provideCache(final TaskRunner authenticatorStore) {
        // The composer is built around the same scoped TaskRunner that the authenticator
        // operations receive.
        return new MessageComposer(authenticatorStore);
    }

    @MobileAuthenticationClientScoped
    @Provides
    public static PasswordChangeErrorHelper provideDataSource(
            final PasswordPolicyOperation passwordPolicyOperation,
            final TaggedOperationError taggedOperationError,
            final CryptoHelper cryptoHelper,
            final TaskRunner authenticatorStore,
            final TimeoutProvider timeoutProvider,
            final UrlResolver urlResolver) {
        // The arguments are passed in a different order from the parameter list (urlResolver
        // second, authenticatorStore last), so any reordering must follow the constructor
        // signature.
        return new PasswordChangeErrorHelper(
                passwordPolicyOperation,
                urlResolver,
                taggedOperationError,
                cryptoHelper,
                timeoutProvider,
                authenticatorStore);
    }

    @MobileAuthenticationClientScoped
    @Provides
    public static UafResponseFactory provideAuthClient(
            final ProviderA providerA,
            final Base64Codec cryptoModule,
            final CryptoHelper cryptoHelper,
            final KeyStoreHolder keyStoreHolder,
            final TaskRunner authenticatorStore) {
        // The parameter order matches the constructor here. The CryptoHelper and TaskRunner are
        // the same scoped instances given to the other providers.
        return new UafResponseFactory(providerA,
                cryptoModule,
                cryptoHelper,
                keyStoreHolder,
                authenticatorStore);
    }

    @MobileAuthenticationClientScoped
    @Provides
    public static PinProtectionChecker provideRepository(
            final PinOperations pinOperations,
            final TokenStore tokenStore,
            final CryptoHelper cryptoHelper,
            final TaskRunner authenticatorStore,
            final TimeoutProvider timeoutProvider,
            final UrlResolver urlResolver) {
        // As in provideDataSource, urlResolver moves to second position and timeoutProvider to
        // last, to match the PinProtectionChecker constructor.
        return new PinProtectionChecker(pinOperations, urlResolver, tokenStore, cryptoHelper, authenticatorStore,
                timeoutProvider);
    }

    /**
     * Descriptor for BiometricVerificationOperation. It has one requirement group holding Scope2
     * FIRST through FIFTH, with AuthAlgorithm.FIRST and Flag.FIRST.
     */
    private static ClientStateBase login7Op() {
        // Each with* call returns the builder so the chain can continue; build() produces a new
        // ClientStateBase each time this method runs.
        return ClientStateBase.defaults()
                .withStore(CompositeKey.parse(""))
                .withLabel("")
                .withCount(1)
                .withMode(Endpoint.FIRST)
                .withTypes(Collections.singleton(ShortPair2.DEFAULT))
                .withScope(AuthContext.FIRST)
                .withSet(secondaryScopes1)
                .withKinds(primaryScopes1)
                .withHandlers(tertiaryScopes)
                .withGroups(typeListOf(Scope2.FIRST, Scope2.SECOND, Scope2.THIRD, Scope2.FOURTH,
                        Scope2.FIFTH))
                .withEntries(Collections.singleton(AuthAlgorithm.FIRST))
                .withItems(Collections.singleton(Flag.FIRST))
                .withSecrets(Collections.singleton(AttachmentHintType.FIRST))
                .withRequired(false)
                .withAliases(Collections.singleton(AssertionScheme.FIRST))
                .withSpec(Timeout.SECOND)
                .withNames(labels1)
                .withList(Collections
                        .emptyList())
                .withFlag(false)
                .withEnabled(false)
                .withSources(Collections.emptyList())
                .withRules(Collections.emptyList())
                .withValue(
                        "")
                .withDescriptors(Collections.emptyList())
                .build();
    }

    /**
     * Descriptor for DevicePasscodeVerificationOperation. It differs from login7Op only in its
     * requirement group, which holds Scope2 SIXTH and SEVENTH.
     */
    private static ClientStateBase login8Op() {
        return ClientStateBase.defaults()
                .withStore(CompositeKey.parse(""))
                .withLabel(
                        "")
                .withCount(1)
                .withMode(Endpoint.FIRST)
                .withTypes(Collections.singleton(ShortPair2.DEFAULT))
                .withScope(AuthContext.FIRST)
                .withSet(secondaryScopes1)
                .withKinds(primaryScopes1)
                .withHandlers(tertiaryScopes)
                .withGroups(typeListOf(Scope2.SIXTH,
                        Scope2.SEVENTH))
                .withEntries(Collections.singleton(AuthAlgorithm.FIRST))
                .withItems(Collections.singleton(Flag.FIRST))
                .withSecrets(Collections.singleton(AttachmentHintType.FIRST))
                .withRequired(false)
                .withAliases(Collections.singleton(AssertionScheme.FIRST))
                .withSpec(Timeout.SECOND)
                .withNames(labels1)
                .withList(Collections
                        .emptyList())
                .withFlag(false)
                .withEnabled(false)
                .withSources(Collections.emptyList())
                .withRules(Collections.emptyList())
                .withValue(
                        "")
                .withDescriptors(Collections.emptyList())
                .build();
    }

    /**
     * Descriptor for FingerprintAuthOperation. Its requirement group holds only Scope2.FIRST, and
     * its other settings match login7Op.
     */
    private static ClientStateBase login9Op() {
        return ClientStateBase.defaults()
                .withStore(CompositeKey.parse(""))
                .withLabel(
                        "")
                .withCount(1)
                .withMode(Endpoint.FIRST)
                .withTypes(Collections.singleton(ShortPair2.DEFAULT))
                .withScope(AuthContext.FIRST)
                .withSet(secondaryScopes1)
                .withKinds(primaryScopes1)
                .withHandlers(tertiaryScopes)
                .withGroups(typeListOf(Scope2.FIRST))
                .withEntries(Collections.singleton(AuthAlgorithm.FIRST))
                .withItems(Collections.singleton(Flag.FIRST))
                .withSecrets(Collections.singleton(AttachmentHintType.FIRST))
                .withRequired(false)
                .withAliases(Collections.singleton(AssertionScheme.FIRST))
                .withSpec(Timeout.SECOND)
                .withNames(labels1)
                .withList(Collections
                        .emptyList())
                .withFlag(false)
                .withEnabled(false)
                .withSources(Collections.emptyList())
                .withRules(Collections.emptyList())
                .withValue(
                        "")
                .withDescriptors(Collections.emptyList())
                .build();
    }

    /**
     * Descriptor for PasswordAuthenticator. It has a group of Scope2.SIXTH and uses
     * AuthAlgorithm.SECOND and Flag.SECOND instead of the FIRST values used by the biometric
     * descriptors.
     */
    private static ClientStateBase login10Op() {
        return ClientStateBase.defaults()
                .withStore(CompositeKey.parse(""))
                .withLabel(
                        "")
                .withCount(1)
                .withMode(Endpoint.FIRST)
                .withTypes(Collections.singleton(ShortPair2.DEFAULT))
                .withScope(AuthContext.FIRST)
                .withSet(secondaryScopes1)
                .withKinds(primaryScopes1)
                .withHandlers(tertiaryScopes)
                .withGroups(typeListOf(Scope2.SIXTH))
                .withEntries(Collections.singleton(AuthAlgorithm.SECOND))
                .withItems(Collections.singleton(Flag.SECOND))
                .withSecrets(Collections.singleton(AttachmentHintType.FIRST))
                .withRequired(false)
                .withAliases(Collections.singleton(AssertionScheme.FIRST))
                .withSpec(Timeout.SECOND)
                .withNames(labels1)
                .withList(Collections
                        .emptyList())
                .withFlag(false)
                .withEnabled(false)
                .withSources(Collections.emptyList())
                .withRules(Collections.emptyList())
                .withValue(
                        "")
                .withDescriptors(Collections.emptyList())
                .build();
    }

    /**
     * Descriptor for PinAuthenticatorOperation. Its settings are identical to login10Op, so a
     * change intended for only one of the two must be made in that method alone.
     */
    private static ClientStateBase login11Op() {
        return ClientStateBase.defaults()
                .withStore(CompositeKey.parse(""))
                .withLabel("")
                .withCount(1)
                .withMode(Endpoint.FIRST)
                .withTypes(Collections.singleton(ShortPair2.DEFAULT))
                .withScope(AuthContext.FIRST)
                .withSet(
                        secondaryScopes1)
                .withKinds(primaryScopes1)
                .withHandlers(tertiaryScopes)
                .withGroups(typeListOf(Scope2.SIXTH))
                .withEntries(Collections.singleton(AuthAlgorithm.SECOND))
                .withItems(Collections.singleton(Flag.SECOND))
                .withSecrets(Collections.singleton(AttachmentHintType.FIRST))
                .withRequired(false)
                .withAliases(Collections.singleton(AssertionScheme.FIRST))
                .withSpec(Timeout.SECOND)
                .withNames(labels1)
                .withList(Collections
                        .emptyList())
                .withFlag(false)
                .withEnabled(false)
                .withSources(Collections.emptyList())
                .withRules(Collections.emptyList())
                .withValue(
                        "")
                .withDescriptors(Collections.emptyList())
                .build();
    }

    // Puts all given scopes into one requirement set, wrapped as a single group.
    private static List<List<OptionalProvider>> typeListOf(final Scope2 ... scopes) {
        // The HashSet removes duplicate scopes and does not keep argument order, so
        // typeListOf(SIXTH, SEVENTH) and typeListOf(SEVENTH, SIXTH) produce the same requirement
        // set. Both singleton lists are immutable.
        return Collections.singletonList(Collections.singletonList(OptionalProvider.getDefault()
                .withRequirements(RequirementSet.of(new HashSet<>(Arrays.asList(scopes))))
                .build()));
    }

}
