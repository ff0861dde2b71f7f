/*
 * Runs device-passcode user verification as one step of an authentication operation.
 * createOperation enters dispatchOperation, whose verification case fetches a passcode verifier
 * and schedules a task that starts verification on the executor. It then blocks on a handler until
 * the handler reports or the user-interaction timeout runs out. A timeout, or a handler without
 * prompt options, ends in a status result. Otherwise the options and session context build a
 * config, which authenticate consumes with a verifier task and the shared cancel token. Codes that
 * neither dispatcher handles fall through to the superclass invoke.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

public class DevicePasscodeVerificationOperation extends AbstractAuthenticationOperation<DevicePasscodeConfig> {

    /**
     * Log tag decoded once when the class loads and shared by all instances; it holds at most 27
     * code points.
     */
    private static String tag;
    private final UserInteractionTimeout timeouts;
    /**
     * The same executor given to the superclass, kept here to schedule the verification task.
     */
    private final ExecutorHook executor3;

    static {
        tag = "";
        short key = (short) (StateMixer.getSeedHash() ^ 0x7bc7);
        short mask = (short) (StateMixer.getSeedHash() ^ 0x314e);
        int i = 0;
        int[] characters = new int[27];
        CharCursor cnt = new CharCursor("");

        while (cnt.hasNext()) {
            int chr = cnt.nextChar();
            CharCodec aut = CharCodec.forCode(chr);
            int encoded = aut.encodeChar(chr);

            // Lowers each code point by the index times mask, XORed with key, before mapping it
            // back.
            encoded -= i * mask ^ key;

            characters[i] = aut.decodeChar(encoded);
            i++;
        }

        tag = new String(characters, 0, i);
    }

    public DevicePasscodeVerificationOperation(ClientStateBase clientState,
                                               ProviderLike<DevicePasscodeConfig> fingerprintAuthenticatorService,
                                               UserInteractionTimeout timeouts, Lazy<AuthenticatorProvider> authenticatorProvider,
                                               TaskRunner taskRunner, ExecutorHook executor) {
        super(clientState, fingerprintAuthenticatorService, authenticatorProvider, taskRunner, executor);
        this.timeouts = timeouts;
        executor3 = executor;
    }

    private static void verifyPasscodeAsync(final DevicePasscodeUserVerifier userVerifier,
                                            final Authenticator authenticator,
                                            final DevicePasscodeVerificationHandler handler) {
        dispatchVerify(75037, userVerifier, authenticator, handler);
    }

    public static void verifyPasscode(final DevicePasscodeUserVerifier userVerifier,
                                      final Authenticator authenticator,
                                      final DevicePasscodeVerificationHandler handler) {
        dispatchVerify(140060, userVerifier, authenticator, handler);
    }

    /**
     * Picks a case from the code modulo a seed-derived divisor; any other residue goes to
     * super.invoke as the reduced code, not the original one.
     */
    private Object dispatchOperation(int code, Object... args) {
        try {
            Object authenticatorResult;

            int i1 = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (i1) {
                case 2406: {
                    // This value is what getMaxVersion unboxes to int.
                    authenticatorResult = CredentialType.INSTANCE.value;
                    return authenticatorResult;
                }
                case 3: {
                    UserVerifierFactory userVerifierFactory = (UserVerifierFactory) args[0];
                    SessionContext signatureProvider = (SessionContext) args[1];
                    DevicePasscodeUserVerifier userVerifier = userVerifierFactory.getDevicePasscodeVerifier();
                    // The handler and authenticate share this cancel token, so both see a cancel
                    // from the same source.
                    PausableAuthListener cancelToken = new PausableAuthListener();
                    DevicePasscodeVerificationHandler handler = new DevicePasscodeVerificationHandler(cancelToken);
                    Authenticator authenticator = getAuthenticator();
                    PasscodeVerifyTask passcodeVerifyTask = new PasscodeVerifyTask(userVerifier, authenticator, handler);
                    // The task is scheduled before the wait, so the wait below covers the whole
                    // time the user spends at the prompt.
                    executor3.scheduleTask(passcodeVerifyTask);
                    try {
                        // Reads the timeout in nanoseconds and passes it back in the same unit;
                        // false means the handler reported nothing before the timeout ran out.
                        boolean emitted = handler.awaitTimeout(timeouts.getUserInteractionTimeout(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS);
                        if (!emitted) {
                            short logCount = (short) (StateMixer.getSeedHash() ^ 0x23be);
                            int i2 = 0;
                            // The debug message holds at most 46 code points.
                            int[] characters = new int[46];
                            CharCursor cnt = new CharCursor("");

                            while (cnt.hasNext()) {
                                int chr = cnt.nextChar();
                                CharCodec aut = CharCodec.forCode(chr);
                                int encoded = aut.encodeChar(chr);

                                encoded -= logCount ^ i2;

                                characters[i2] = aut.decodeChar(encoded);
                                i2++;
                            }

                            String logString = new String(characters, 0, i2);
                            Logger.debug( tag, logString );
                            // The timeout ran out without the user acting, so the operation ends
                            // as not responsive rather than cancelled.
                            return OptionalStatusResult.ofStatus( AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE );
                        }
                    } catch (InterruptedException e2) {
                        // An interrupt during the wait becomes a result through interruptedResult
                        // instead of propagating.
                        return interruptedResult(e2);
                    }
                    Optional<DevicePasscodePromptOptions> drawingResultOptional = handler.getOptions();
                    // Present options mean the handler received prompt options to go on with;
                    // absent options are treated as a cancel.
                    if (drawingResultOptional.isPresent()) {
                        DevicePasscodePromptOptions promptOptions = drawingResultOptional.get();
                        DevicePasscodeConfig config = DevicePasscodeConfig.getInstance()
                                .withOptions(promptOptions)
                                .withPolicy(signatureProvider)
                                .build();
                        PasscodeVerifierTask passcodeVerifierTask = new PasscodeVerifierTask(userVerifier);
                        // authenticate runs the verifier task with the built config and the shared
                        // cancel token.
                        authenticatorResult = authenticate(config, passcodeVerifierTask, cancelToken);
                    } else {
                        Logger.debug(tag, ChecksumUtils.decodeString("", (short) (EntropySource.randomInt() ^ 0x6d2c)));
                        authenticatorResult = OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED);
                    }
                    return authenticatorResult;
                }
                default: {
                    return super.invoke(i1, args);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Both static verify methods come through here; it always returns null, so callers use it only
     * for its side effect.
     */
    public static Object dispatchVerify(int code, Object... args) {
        int i1 = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (i1) {
            case 4: {
                DevicePasscodeUserVerifier userVerifier = (DevicePasscodeUserVerifier) args[0];
                Authenticator authenticator = (Authenticator) args[1];
                DevicePasscodeVerificationHandler handler = (DevicePasscodeVerificationHandler) args[2];

                verifyPasscodeAsync(userVerifier, authenticator, handler);
                break;
            }
            case 7: {
                DevicePasscodeUserVerifier userVerifier = (DevicePasscodeUserVerifier) args[0];
                Authenticator authenticator = (Authenticator) args[1];
                DevicePasscodeVerificationHandler handler = (DevicePasscodeVerificationHandler) args[2];
                // Derives the context from the authenticator, then hands the handler to the
                // verifier, which reports back through it.
                DevicePasscodeContext context = DevicePasscodeContext.fromAuthenticator(authenticator);

                userVerifier.verifyDevicePasscode(context, handler);
                break;
            }
        }

        return null;
    }

    @Override
    public Object invoke(int code, Object... args) {
        // Routes every external code through the same dispatcher the typed methods use.
        return dispatchOperation(code, args);
    }

    @Override
    public int getMaxVersion() {
        return (int) dispatchOperation(207488);
    }

    @Override
    protected AuthenticatorResult2 createOperation(UserVerifierFactory userVerifierFactory,
                                                   SessionContext signatureProvider)
            throws OperationException3, AuthenticatorException {
        return (AuthenticatorResult2) dispatchOperation(217590, userVerifierFactory, signatureProvider);
    }

    // lets checked exceptions pass through the untyped dispatcher
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
