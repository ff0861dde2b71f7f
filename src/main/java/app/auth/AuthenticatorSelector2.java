/*
 * Picks the first authenticator that a client state allows and that passes policy and device
 * checks, then wraps it in an operation factory. For each token of the state, selection takes the
 * token's keys that the state also lists. Each key is then checked in order: the token is
 * unrestricted or the device's stored settings are active; the token is unrestricted or the
 * ProviderA supports its algorithm; and the DependencyResolver allows a state narrowed to that key
 * and token. The first key to pass is logged and returned; if none passes, the result is an empty
 * Optional. Every entry point goes through invoke or dispatchStatic, which choose a branch from
 * the code modulo a seed value.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * The scope annotation makes the injector share one instance within a mobile authentication client
 * scope.
 */
@MobileAuthenticationClientScoped
public class AuthenticatorSelector2 {
    private final DependencyResolver repository;
    private final ProviderA policy;
    private final ConfigReader serializer;

    /**
     * Injected collaborators. The resolver decides per-pair permission, the ProviderA checks token
     * algorithms, and the ConfigReader parses the device settings stored in configuration entries.
     */
    @Inject
    AuthenticatorSelector2(DependencyResolver repository, ProviderA policy, ConfigReader serializer) {
        this.repository = repository;
        this.policy = policy;
        this.serializer = serializer;
    }


    public Object invoke(int i, Object... os) {
        // Uses the same seed-derived divisor as the other dispatchers; a remainder that matches no
        // branch returns null.
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        if (i2 == 1) {
            ClientStateBase state = (ClientStateBase) os[0];
            DispatchBase device = (DispatchBase) os[1];

            // The device check runs once, before the loops, and its result is reused for every
            // token and key.
            boolean isOwned = this.isDeviceEnabled(device);
            Descriptor authenticatorContext = device.getSettings();

            for (AuthConfig2 token : state.getTokens()) {
                // Candidates are the token's keys that the state also lists. When none overlap,
                // the static branch throws IllegalStateException instead of skipping the token.
                Set<Authenticator2> keys = findCandidates(token, state);

                for (Authenticator2 key : keys) {
                    // later checks only run when the earlier ones passed
                    boolean hasPassword = token.isUnrestricted() || isOwned;
                    boolean hasCredential = hasPassword && isCredentialAllowed(token);
                    boolean result = hasCredential && isAllowedFor(authenticatorContext, state, key, token);

                    if (hasPassword && hasCredential && result) {
                        Object[] os2 = new Object[1];
                        // The factory is built from the winning key and token, then logged and
                        // returned right away, so later keys and tokens are never examined.
                        AbstractOperationFactory factory = AbstractOperationFactory.getFactory()
                                .withConfig(key)
                                .withCallback(token)
                                .resolveState();
                        os2[0] = factory;
                        String msg = SdkBootstrap.buildText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa0a3), (short) (SeedGenerator.getSeedInt() ^ 0xffff8ad6));
                        Logger.debug(tag, msg, os2);
                        return Optional.of(factory);
                    }
                }

            }

            // Reached only when no token and key pair passed all three checks. It logs a decoded
            // message with no arguments and returns empty.
            Object[] os2 = new Object[0];
            short s1 = (short) (SeedGenerator2.getIntValue() ^ 0x4ca7);
            short s2 = (short) (SeedGenerator2.getIntValue() ^ 0x6f62);
            int[] iArr = new int[42];
            CharCursor it = new CharCursor("");
            int i3 = 0;
            while (it.hasNext()) {
                int index = it.nextChar();
                CharCodec codec = CharCodec.forCode(index);
                iArr[i3] = codec.decodeChar((i3 * s2 ^ s1) + codec.encodeChar(index));
                i3++;
            }
            Logger.debug(tag, new String(iArr, 0, i3), os2);
            return Optional.empty();
        }

        if (i2 != 4) {
            if (i2 != 5) {
                if (i2 != 6) {
                    return null;
                }

                AuthConfig2 token = (AuthConfig2) os[0];
                // Unrestricted tokens skip the algorithm check; for any other token, the ProviderA
                // decides.
                return token.isUnrestricted() || policy.isAlgorithmSupported(token);

            }

            // The device is enabled only if a settings entry is found, parses, and reports active.
            // A missing entry gives false.
            Optional<MessageBase> optionalDevice = findDevice((DispatchBase) os[0], this.serializer);
            return optionalDevice.isPresent() && optionalDevice.get().getSettings().isActive();


        } else {

            Descriptor authenticatorContext = (Descriptor) os[0];
            ClientStateBase state = (ClientStateBase) os[1];
            Authenticator2 key = (Authenticator2) os[2];
            AuthConfig2 token = (AuthConfig2) os[3];
            // Narrows the state's defaults to just this key and this token, so the resolver judges
            // that single pair rather than the full state.
            ClientStateBase clientState = state.getDefaults().withKinds(Collections.singleton(key)).withSet(Collections.singleton(token)).build();

            return repository.isAllowed(authenticatorContext, clientState);

        }
    }


    private boolean isCredentialAllowed(AuthConfig2 config) {
        return (boolean) invoke(15012,
                config);
    }

    private boolean isDeviceEnabled(DispatchBase device) {
        return (boolean) invoke(245103,
                device);
    }

    @SuppressWarnings("unchecked")
    private static Set<Authenticator2> findCandidates(AuthConfig2 token, ClientStateBase state) {
        return (Set<Authenticator2>) dispatchStatic(147567,
                token, state);
    }

    /**
     * Log tag used by both debug calls; the static block below fills it once, at class load.
     */
    private static String tag = "";

    static {
        short s = (short) (SeedGenerator4.getSeed() ^ 0x1b70);
        short s1 = (short) (SeedGenerator4.getSeed() ^ 0x5d49);
        int[] iArr = new int[17];
        CharCursor it = new CharCursor("");
        int i = 0;
        while (it.hasNext()) {
            int index = it.nextChar();
            CharCodec codec = CharCodec.forCode(index);
            iArr[i] = codec.decodeChar(codec.encodeChar(index) - (s + i) + s1);
            i++;
        }
        tag = new String(iArr, 0, i);
    }

    @SuppressWarnings("unchecked")
    Optional<AbstractOperationFactory> selectDevice(ClientStateBase state, DispatchBase device) {
        return (Optional<AbstractOperationFactory>) invoke(107544,
                state, device);
    }

    @SuppressWarnings("unchecked")
    static Optional<MessageBase> findDevice(DispatchBase device, ConfigReader serializer) {
        return (Optional<MessageBase>) dispatchStatic(197586,
                device, serializer);
    }

    @SuppressWarnings("unchecked")
    public static Object dispatchStatic(int i, Object... os) {
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (i2 == 7) {
            // The device is used here only as a ConfigProvider2, as the source of the
            // configuration entries that are scanned.
            ConfigProvider2 configResolver = (DispatchBase) os[0];
            ConfigReader serializer = (ConfigReader) os[1];

            Iterator<DataResponse> iterator = configResolver
                    .getConfig()
                    .getEntries()
                    .iterator();
            while (iterator.hasNext()) {
                DataResponse e = iterator.next();
                String label = e.getLabel();
                String key = ServiceProbe.decodeString("",
                        (short) (SeedGenerator2.getIntValue() ^ 16790));
                // The first entry whose label matches the decoded key is parsed as a MessageBase.
                // Later entries are not looked at, and if no entry matches, the result is empty.
                if (label.equals(key)) {
                    Optional<?> data = e.getOptionalData();
                    try {
                        return Optional.of((MessageBase) serializer.readOne((String) data.get(), MessageBase.class));
                    } catch (IOException ex) {
                        // A parse failure becomes an IllegalStateException. Its message is a
                        // decoded prefix followed by the IOException's text, and the IOException
                        // is kept as the cause.
                        StringBuilder builder = new StringBuilder();
                        short s = (short) (SeedGenerator2.getIntValue() ^ 0xa5d);
                        short s1 = (short) (SeedGenerator2.getIntValue() ^ 0x1c23);
                        int[] iArr = new int[36];
                        CharCursor it = new CharCursor("");
                        int i3 = 0;
                        while (it.hasNext()) {
                            int index = it.nextChar();
                            CharCodec codec = CharCodec.forCode(index);
                            iArr[i3] = codec.decodeChar(s + i3 + codec.encodeChar(index) - s1);
                            i3++;
                        }
                        throw new IllegalStateException(builder
                                .append(new String(iArr, 0, i3))
                                .append(ex)
                                .toString(), ex);
                    }
                }
            }
            return Optional.empty();
        }

        if (i2 != 8) {
            return null;
        }

        AuthConfig2 token = (AuthConfig2) os[0];
        ClientStateBase state = (ClientStateBase) os[1];

        Set<Authenticator2> allowedKeys = state.getListeners();

        // LinkedHashSet keeps the order of token.getKeys() and drops duplicates. The candidate
        // order, and so which key wins during selection, therefore follows the token's own order.
        Set<Authenticator2> result = new LinkedHashSet<>();
        for (Authenticator2 keyPolicy : token.getKeys()) {
            if (allowedKeys.contains(keyPolicy)) {
                result.add(keyPolicy);
            }
        }

        // An empty overlap is reported as an error. The message joins decoded text, the token,
        // more decoded text, and the state's endpoint.
        if (result.isEmpty()) {
            StringBuilder builder = new StringBuilder()
                    .append(SdkAssertions.buildLiteral("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8c8e), (short) (SeedGenerator.getSeedInt() ^ 0xfffffa5e)))
                    .append(token);

            short i3 = (short) (SeedGenerator.getSeedInt() ^ 43794);
            short i4 = (short) (SeedGenerator.getSeedInt() ^ 61370);
            int[] iArr = new int[45];
            int i5 = 0;
            CharCursor it = new CharCursor("");
            while (it.hasNext()) {
                int index = it.nextChar();
                CharCodec settings = CharCodec.forCode(index);
                iArr[i5] = settings.decodeChar(settings.encodeChar(index) - (KeyTable.table[i5 % KeyTable.table.length] ^ (i3 + (i5 * i4))));
                i5++;
            }
            throw new IllegalStateException(builder
                    .append(new String(iArr, 0, i5))
                    .append(state.getEndpoint())
                    .toString());
        }

        return result;
    }

    private boolean isAllowedFor(Descriptor authenticatorContext, ClientStateBase state, Authenticator2 key, AuthConfig2 token) {
        return (boolean) invoke(82537,
                authenticatorContext, state, key, token);
    }
}
