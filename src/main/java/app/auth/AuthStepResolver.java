/*
 * Picks the first allowed authenticator step from a configuration's claims, using a dependency
 * resolver to judge each step and a config reader to check whether a device entry is enabled. The
 * search walks the claims in order: the first step type also needs canProceed, the second only
 * matchesStep, and any other claim throws. Every method routes through dispatchPrivate, whose case
 * is chosen by the id's remainder modulo a seed-derived value.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Collections;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AuthStepResolver {
    /**
     * Replaced once in the static block and shared by all debug logging here.
     */
    private static String logTag = "";
    private final DependencyResolver repository;
    private final ConfigReader stepSource;

    static {
        AuthStepResolver.logTag = SdkBootstrap.buildText("", (short) (ConfigValues.randomInt() ^ 0x71dc), (short) (ConfigValues.randomInt() ^ 0x3f2));
    }

    @Inject
    public AuthStepResolver(final DependencyResolver repository, final ConfigReader stepSource) {
        this.repository = repository;
        this.stepSource = stepSource;
    }

    private Object dispatchPrivate(final int id, final Object... args) {
        switch (id % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 5: {
                final Descriptor reference = (Descriptor) args[0];
                final ClientStateBase cfg = (ClientStateBase) args[1];
                final AuthenticatorId stepId = (AuthenticatorId) args[2];
                // Builds a fresh configuration from cfg's defaults that lists only this one step,
                // so the resolver judges that step alone.
                final ClientStateBase stepCfg = cfg.getDefaults().withHandlers(Collections.singleton(stepId)).build();
                return this.repository.isAllowed(reference, stepCfg);
            }
            case 1: {
                final ClientStateBase cfg = (ClientStateBase) args[0];
                final DispatchBase handler = (DispatchBase) args[1];
                final Descriptor reference = handler.getSettings();
                // Claims are tried in the order cfg returns them; the first match returns and
                // later claims are not checked.
                for (final AuthenticatorId stepId : cfg.getClaims()) {
                    // decode the text that is appended to the log entry
                    final short key = (short) (SeedGenerator.getSeedInt() ^ 0xfffff297);
                    final int[] codePoints = new int[20];
                    final CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        final int codePoint = iterator.nextCodePoint();
                        final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        codePoints[length] = codec.encode((key ^ length) + codec.decode(codePoint));
                        length++;
                    }
                    // Recomputed on each pass and used only in the log entry.
                    final String stepName = new String(codePoints, 0, length);
                    if (stepId == AuthenticatorId.FIRST) {
                        // canProceed runs first; when it is false, matchesStep is never called.
                        if (this.canProceed(handler) && this.matchesStep(reference, cfg, stepId)) {
                            Logger.debug(AuthStepResolver.logTag, AuthenticatorId.FIRST, stepName);
                            return Optional.of(AuthenticatorId.FIRST);
                        }
                    } else if (stepId == AuthenticatorId.SECOND) {
                        if (this.matchesStep(reference, cfg, stepId)) {
                            Logger.debug(AuthStepResolver.logTag, AuthenticatorId.SECOND + stepName);
                            return Optional.of(AuthenticatorId.SECOND);
                        }
                    } else {
                        // Any claim other than the two step types ends the search with an
                        // IllegalArgumentException whose message ends with the claim.
                        throw new IllegalArgumentException(CipherHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 0x48ae), (short) (RandomSource.nextInt2() ^ 0x46bf)) + stepId);
                    }
                }
                // Empty when cfg has no claims or none passed its checks.
                return Optional.empty();
            }
            case 4: {
                final Optional<MessageBase> dispatchState = AuthenticatorSelector2.findDevice((DispatchBase) args[0], this.stepSource);
                // False when no device entry is found or its settings are disabled; only an
                // enabled entry gives true.
                final boolean result = dispatchState.isPresent() && dispatchState.get().getSettings().isEnabled();
                Logger.debug(AuthStepResolver.logTag, ProbeHelper.decodeString("", (short) (ConstantsA.getValue() ^ 0x1db5), (short) (ConstantsA.getValue() ^ 0x5ae0)), new Object[]{result});
                return result;
            }
            default:
                return null;
        }
    }

    private boolean canProceed(final DispatchBase reference) {
        return (boolean) this.dispatchPrivate(210088, reference);
    }

    Optional<AuthenticatorId> resolveNextStep(final ClientStateBase cfg, final DispatchBase reference) {
        // Returns Optional.empty() rather than null when no step qualifies and the id reaches the
        // search case.
        return (Optional<AuthenticatorId>) this.dispatchPrivate(150061, cfg, reference);
    }

    private boolean matchesStep(final Descriptor reference, final ClientStateBase cfg, final AuthenticatorId stepId) {
        return (boolean) this.dispatchPrivate(162570, reference, cfg, stepId);
    }

    public Object dispatch(final int i, final Object... objects) {
        return this.dispatchPrivate(i, objects);
    }
}
