/*
 * Decides which authenticators an operation may offer by turning client state into a Filter over
 * AuthenticatorMetadata. prepare returns a filter that sends each metadata item through
 * allowsName, which joins thirteen rule filters with and. Most rules compare one metadata list or
 * optional value with one part of ClientStateBase. They accept when the metadata side is empty or
 * absent, and otherwise log both sides at debug level and return false. The public static allows*
 * methods and collectRulesBy* factories only route to private match* methods. Only the device rule
 * uses instance state: for the default authenticator it checks certificate pins against the chain
 * from ProviderA, gated by FeatureFlags and memoised in a synchronized pinCache.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import okio.ByteString;

/**
 * Filters authenticator metadata against the client state. Certificate pins are compared with the
 * public key of the last certificate in the stored chain.
 */
@MobileAuthenticationClientScoped
public class CertificatePinChecker implements OperationPreparer {

    /**
     * Tag passed to every Logger call in this class; the static initializer below assigns it once
     * at class load, before any method can log.
     */
    private static String logTag = "";

    // Decodes the log tag.
    static {
        // The loop reads code points one at a time and maps each to an index in its GlyphCodec. It
        // subtracts a KeyTable entry, chosen cyclically by position and XORed with seed plus
        // position, then maps the result back. codePoints holds at most 36 results, and length
        // counts how many were produced.
        short seed = (short) (TagSeed.value() ^ 0xffffefeb);
        int[] codePoints = new int[36];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromIndex(codec.toIndex(codePoint)
                  - (KeyTable.values[length % KeyTable.values.length] ^ seed + length));
            length++;
        }
        // Only the first length entries become the string, so unused slots in the array are
        // ignored.
        logTag = new String(codePoints, 0, length);
    }

    /**
     * Feature switch read in allowsLabels; while it is off, a pin check yields false without
     * calling certificateSource.
     */
    private final FeatureFlags settings;
    /**
     * Supplies the certificate chain whose last entry's public key is compared with the pins.
     */
    private final ProviderA certificateSource;

    /**
     * Memoises pin results keyed by the pin list itself, so equal lists share one entry. Every
     * access synchronizes on the map, because HashMap is not thread-safe. Nothing in this class
     * removes entries, so a false stored while the flag was off, or after an exception, stays for
     * the lifetime of this instance.
     */
    private final Map<List<String>, Boolean> pinCache = new HashMap<>();

    /**
     * Injected in the mobile authentication client scope. The two collaborators are used only by
     * the pin check, so the static rules work without an instance.
     */
    @Inject
    public CertificatePinChecker(FeatureFlags settings, ProviderA certificateSource) {
        this.settings = settings;
        this.certificateSource = certificateSource;
    }

    /**
     * Tenant rule factory: each item passes unless it lists extension infos and Filter.noneMatch
     * reports that none of them is among the client's tokens.
     */
    static Filter<AuthenticatorMetadata> collectRulesByTenant(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsExtension(clientState, metadata);
    }

    /**
     * Audience rule factory: passes when the metadata has no attachments or its attachments
     * contain the client's settings value.
     */
    static Filter<AuthenticatorMetadata> collectRulesByAudience(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsRule(clientState, metadata);
    }

    /**
     * Public bridge used by the tenant lambda; it adds no logic of its own.
     */
    public static boolean allowsExtension(ClientStateBase clientState, AuthenticatorMetadata statusFilter) {
        return matchesExtension(clientState, statusFilter);
    }

    public static boolean allowsRule(ClientStateBase clientState, AuthenticatorMetadata statusFilter) {
        return matchesRule(clientState, statusFilter);
    }

    /**
     * Bridge for the origin rule, which tests vendor ids against the left part of the client
     * endpoint.
     */
    public static boolean allowsOrigin(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesOrigin(clientState, metadata);
    }

    public static boolean allowsClient(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesClients(clientState, metadata);
    }

    public static boolean allowsEndpoint(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesEndpoint(clientState, metadata);
    }

    /**
     * Bridge for the name rule; statusFilter here is the set of client names, not client state.
     */
    public static boolean allowsAnyName(Set<String> statusFilter, AuthenticatorMetadata metadata) {
        return allowsNameMatch(statusFilter, metadata);
    }

    public static boolean allowsSubjectRule(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesSubject(clientState, metadata);
    }

    /**
     * Static bridge called from prepare's lambda. It takes the checker explicitly because
     * allowsName reaches instance state through the device rule; statusFilter is the name set and
     * statusFilter2 is the item under test.
     */
    public static boolean allowsSetRule(CertificatePinChecker checker, ClientStateBase clientState, Set<String> statusFilter,
                                          AuthenticatorMetadata statusFilter2) {
        return checker.allowsName(clientState, statusFilter, statusFilter2);
    }

    /**
     * Bridge for the device rule, which needs the checker instance for the pin cache and
     * certificate source.
     */
    public static boolean allowsDeviceRule(CertificatePinChecker checker, ClientStateBase clientState,
                                           AuthenticatorMetadata metadata) {
        return checker.matchesDeviceRule(clientState, metadata);
    }

    public static boolean allowsVersion(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesVersion(clientState, metadata);
    }

    public static boolean allowsLabelRule(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesLabels(clientState, metadata);
    }

    public static boolean allowsCapabilityLevel(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesCapabilityLevel(clientState, metadata);
    }

    /**
     * Delegates to acceptsAll, which accepts every item; it is the last link of the chain in
     * allowsName.
     */
    public static boolean allowsDefault(AuthenticatorMetadata metadata) {
        return acceptsAll(metadata);
    }

    /**
     * Evaluates one metadata item against every rule for the given client state and name set. The
     * filter chain is rebuilt on each call, so no per-item state carries over between items.
     */
    private boolean allowsName(ClientStateBase clientState, Set<String> statusFilter,
                                      AuthenticatorMetadata metadata) {
        // The rules, joined with and in this order, are: aaids vs endpoint, algorithms vs keys,
        // hints vs names, signatures vs flags, attachments vs settings, certificate infos vs
        // options, attestation types vs scopes, extension infos vs tokens, user verification vs
        // rule groups, vendor ids vs endpoint left part, authenticator ids with pins, version vs
        // retry count, and finally accept-all.
        Filter<AuthenticatorMetadata> nameFilter =
              collectRulesByAccount(clientState)
                    .and(collectRulesByKey(clientState))
                    .and(collectRulesByName(statusFilter))
                    .and(collectRulesByClient(clientState))
                    .and(collectRulesByAudience(clientState))
                    .and(collectRulesByScope(clientState))
                    .and(collectRulesByIssuer(clientState))
                    .and(collectRulesByTenant(clientState))
                    .and(collectRulesByRealm(clientState))
                    .and(collectRulesByOrigin(clientState))
                    .and(collectRulesByDevice(clientState))
                    .and(collectRulesByTime(clientState))
                    .and(collectDefaultRules());

        return nameFilter.test(metadata);
    }

    /**
     * Version rule: an absent version always passes, and a present one must not exceed the
     * client's retry count. Example: version 3 with retry count 2 is logged and rejected; version
     * 2 with retry count 2 passes.
     */
    private static boolean matchesVersion(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (metadata.getAuthenticatorVersionOptional().isPresent()
              && metadata.getAuthenticatorVersionOptional().get() > clientState.getRetryCount()) {
            // Message prefix: each code point's index gets a KeyTable entry added, XORed with
            // twice the seed plus position times the step. The array has room for 22 code points.
            short prefixSeed = (short) (SetSeed.value() ^ 0x2f2e);
            short prefixStep = (short) (SetSeed.value() ^ 0x3b39);
            int[] prefixChars = new int[22];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                prefixChars[prefixLength] = codec.fromIndex(
                      (KeyTable.values[prefixLength % KeyTable.values.length]
                            ^ prefixSeed + prefixSeed + prefixLength * prefixStep) + index);
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            // The separator between the two logged values is built the same way, but the mixed
            // KeyTable shift is subtracted, and the array has room for 41 code points.
            short separatorSeed = (short) (RangeSeed.value() ^ 0x418b);
            short separatorStep = (short) (RangeSeed.value() ^ 0x576c);
            int[] separatorChars = new int[41];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                      - (KeyTable.values[separatorLength % KeyTable.values.length]
                      ^ separatorLength * separatorStep + separatorSeed));
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            // The version is concatenated as the Optional itself, so the log shows its toString
            // rather than the bare number.
            Logger.debug(logTag, prefix + clientState.getRetryCount() + separator
                  + metadata.getAuthenticatorVersionOptional());
            return false;
        }
        return true;
    }

    public static boolean allowsKeyRule(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesKeyUsages(clientState, metadata);
    }

    public static boolean allowsCredentialScope(ClientStateBase clientState, AuthConfig2 credentialType) {
        return matchesCredentialScope(clientState, credentialType);
    }

    /**
     * Subject rule: when the metadata lists aaids, the client's whole endpoint value must be one
     * of them. An empty aaid list passes any client.
     */
    private static boolean matchesSubject(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (!metadata.getAaids().isEmpty() &&
              !metadata.getAaids().contains(clientState.getEndpoint())) {
            // Here the prefix shift is seed plus position added to each index, with room for 19
            // code points. The separator below subtracts seed plus position and a second shift.
            short prefixSeed = (short) (NameSeed.value() ^ 0xffffe884);
            int[] prefixChars = new int[19];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                prefixChars[prefixLength] = codec.fromIndex(prefixSeed + prefixLength + codec.toIndex(codePoint));
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            short separatorSeed = (short) (RangeSeed.value() ^ 0x2dfd);
            short separatorShift = (short) (RangeSeed.value() ^ 0x2ad5);
            int[] separatorChars = new int[39];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                      - (separatorSeed + separatorLength) - separatorShift);
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            // Both sides are logged so that a rejection can be traced to the endpoint value that
            // did not match.
            Logger.debug(logTag, prefix + clientState.getEndpoint() + separator + metadata.getAaids());
            return false;
        }
        return true;
    }

    /**
     * Scope rule: a subset test, so every client option must appear among the metadata's
     * certificate infos. Example: infos [a, b] with options [a] passes, but options [a, c] fails.
     * Empty infos pass, and empty options pass any infos.
     */
    private static boolean matchesEndpoint(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (!metadata.getCertificateInfos().isEmpty() &&
              !metadata.getCertificateInfos().containsAll(clientState.getOptions())) {
            short prefixSeed = (short) (CacheSeed.value() ^ 0x738e);
            int[] prefixChars = new int[30];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                prefixChars[prefixLength] = codec.fromIndex(codec.toIndex(codePoint)
                      - (prefixSeed + prefixSeed + prefixLength));
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            short separatorSeed = (short) (SetSeed.value() ^ 0x6b99);
            short separatorShift = (short) (SetSeed.value() ^ 0x749a);
            int[] separatorChars = new int[49];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                      - (separatorSeed + separatorLength) + separatorShift);
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            Logger.debug(logTag, prefix + clientState.getOptions() + separator + metadata.getCertificateInfos());
            return false;
        }
        return true;
    }

    /**
     * Membership test run for each extension info: true when the client's tokens contain that
     * entry, as judged by its equals.
     */
    private static boolean matchesCredentialScope(ClientStateBase clientState, AuthConfig2 authConfig) {
        return clientState.getTokens().contains(authConfig);
    }

    /**
     * Non-empty extension infos need at least one entry found among the client's tokens; one hit
     * is enough.
     */
    private static boolean matchesExtension(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (!metadata.getExtensionInfos().isEmpty() &&
              Filter.noneMatch(metadata.getExtensionInfos(),
                    token -> CertificatePinChecker.allowsCredentialScope(clientState, token))) {
            // Prefix shift: a KeyTable entry XORed with twice the seed plus position, added to
            // each index; room for 25 code points.
            short prefixSeed = (short) (NameSeed.value() ^ 0xffffd3f0);
            int[] prefixChars = new int[25];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                prefixChars[prefixLength] = codec.fromIndex(
                      (KeyTable.values[prefixLength % KeyTable.values.length]
                            ^ prefixSeed + prefixSeed + prefixLength) + index);
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            short separatorSeed = (short) (SetSeed.value() ^ 0x55a5);
            short separatorShift = (short) (SetSeed.value() ^ 0x668d);
            int[] separatorChars = new int[44];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = codec.fromIndex(separatorSeed + separatorLength
                      + codec.toIndex(codePoint) - separatorShift);
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            // Logs the client's tokens and the rejected extension infos, then rejects.
            Logger.debug(logTag, prefix + clientState.getTokens() + separator + metadata.getExtensionInfos());
            return false;
        }
        return true;
    }

    /**
     * Attachments must include the client's settings value whenever any are listed. The log text
     * comes from the ShiftText and OffsetText helpers rather than inline loops.
     */
    private static boolean matchesRule(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (!metadata.getAttachments().isEmpty() &&
              !metadata.getAttachments().contains(clientState.getSettings())) {
            Logger.debug(logTag, ShiftText.decode("", (short) (DispatchSeed.value() ^ 0x20da))
                  + clientState.getSettings()
                  + OffsetText.decode("", (short) (SetSeed.value() ^ 0x6174)) + metadata.getAttachments());
            return false;
        }
        return true;
    }

    private static boolean matchesOrigin(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        // Read before the emptiness check, so getEndpoint must return a non-null value for every
        // item tested, even when no vendor ids are listed.
        HexValue vendorId = clientState.getEndpoint().getLeft();
        if (!metadata.getVendorIds().isEmpty() &&
              !metadata.getVendorIds().contains(vendorId)) {
            // Prefix shift is twice the seed plus position, added to each index; the separator
            // below subtracts three times its seed plus position.
            short prefixSeed = (short) (CacheSeed.value() ^ 0x4227);
            int[] prefixChars = new int[26];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                prefixChars[prefixLength] = codec.fromIndex(prefixSeed + prefixSeed + prefixLength
                      + codec.toIndex(codePoint));
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            short separatorSeed = (short) (ListSeed.value() ^ 0x232e);
            int[] separatorChars = new int[44];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                      - (separatorSeed + separatorSeed + separatorSeed + separatorLength));
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            Logger.debug(logTag, prefix + vendorId + separator + metadata.getVendorIds());
            return false;
        }
        return true;
    }

    /**
     * Client rule: a subset test, so every client flag must be among the supported signatures
     * whenever any are listed.
     */
    private static boolean matchesClients(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (!metadata.getSupportedSignatures().isEmpty() &&
              !metadata.getSupportedSignatures().containsAll(clientState.getFlags())) {
            // Both text pieces come from decode helpers; PairText takes two seeds derived from
            // DispatchSeed.
            Logger.debug(logTag, RotateText.decode("", (short) (ListSeed.value() ^ 0x26d8))
                  + clientState.getFlags()
                  + PairText.decode("", (short) (DispatchSeed.value() ^ 0x6629),
                  (short) (DispatchSeed.value() ^ 0x3437))
                  + metadata.getSupportedSignatures());
            return false;
        }
        return true;
    }

    /**
     * Key rule: every client key must be among the metadata's algorithms whenever any are listed.
     * Example: algorithms [x, y] with keys [y] passes, but keys [z] fails.
     */
    private static boolean matchesKeyUsages(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (!metadata.getAlgorithms().isEmpty() &&
              !metadata.getAlgorithms().containsAll(clientState.getKeys())) {
            short prefixSeed = (short) (SetSeed.value() ^ 0x323f);
            int[] prefixChars = new int[33];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // Here the seed is XORed with the position, not added to it; room for 33 code
                // points.
                prefixChars[prefixLength] = codec.fromIndex(codec.toIndex(codePoint) - (prefixSeed ^ prefixLength));
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            short separatorSeed = (short) (SetSeed.value() ^ 0x79d);
            int[] separatorChars = new int[52];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                      - (KeyTable.values[separatorLength % KeyTable.values.length]
                      ^ separatorSeed + separatorLength));
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            Logger.debug(logTag, prefix + clientState.getKeys() + separator + metadata.getAlgorithms());
            return false;
        }
        return true;
    }

    /**
     * Issuer rule: every client scope must be among the attestation types whenever any are listed.
     */
    private static boolean matchesLabels(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (!metadata.getAttestationTypes().isEmpty() &&
              !metadata.getAttestationTypes().containsAll(clientState.getScopes())) {
            // The prefix comes from PrefixText, while the separator is built inline with a
            // seed-plus-position shift and room for 43 code points.
            String prefix = PrefixText.decode("", (short) (RangeSeed.value() ^ 0x7711));
            Object labels = clientState.getScopes();
            short separatorSeed = (short) (ListSeed.value() ^ 0x42e8);
            int[] separatorChars = new int[43];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                      - (separatorSeed + separatorLength));
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            Logger.debug(logTag, prefix + labels + separator + metadata.getAttestationTypes());
            return false;
        }
        return true;
    }

    /**
     * Realm rule: an absent user-verification requirement passes, and a present one is judged by
     * isCapabilityLevelSupported against the client's rule groups.
     */
    private static boolean matchesCapabilityLevel(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        if (metadata.getUserVerificationOptional().isPresent()
              && !isCapabilityLevelSupported(metadata.getUserVerificationOptional().get(),
              clientState.getRuleGroups())) {
            String prefix = MaskText.decode("", (short) (SetSeed.value() ^ 0xce9));
            // The rule groups are resolved again only for the log line; the logged value is the
            // Optional that resolve returns.
            Object currentLevel = RequirementSet.resolve(clientState.getRuleGroups());
            short separatorSeed = (short) (CacheSeed.value() ^ 0x747f);
            short separatorShift = (short) (CacheSeed.value() ^ 0x31a0);
            int[] separatorChars = new int[52];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                separatorChars[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                      - (separatorSeed + separatorLength) - separatorShift);
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            Logger.debug(logTag, prefix + currentLevel + separator + metadata.getUserVerificationOptional().get());
            return false;
        }
        return true;
    }

    /**
     * Resolves one available level from the nested rule-group lists. If no level can be resolved,
     * every requirement is rejected. Equal levels pass. Different levels pass only when neither
     * isRequired and isCompatible holds. Example: required A and available B, neither required and
     * compatible, gives true; if A isRequired, the result is false.
     */
    private static boolean isCapabilityLevelSupported(RequirementSet requiredLevel,
                                                      List<List<OptionalProvider>> entries) {
        Optional<RequirementSet> availableLevel = RequirementSet.resolve(entries);
        if (!availableLevel.isPresent()) {
            short prefixSeed = (short) (ListSeed.value() ^ 0x454f);
            int[] prefixChars = new int[34];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                prefixChars[prefixLength] = codec.fromIndex(
                      (KeyTable.values[prefixLength % KeyTable.values.length]
                            ^ prefixSeed + prefixSeed + prefixLength) + index);
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            // Logs the requirement and the raw entries, since no level could be derived from them.
            Logger.debug(logTag, prefix + requiredLevel
                  + MixText.decode("", (short) (TagSeed.value() ^ 0xffffe11b), (short) (TagSeed.value() ^ 0xffff92ca))
                  + entries);
            return false;
        }
        RequirementSet level = availableLevel.get();
        // Different levels only match when neither is strict and both are compatible.
        if (!requiredLevel.equals(level)
              && (requiredLevel.isRequired() || level.isRequired() || !RequirementSet.isCompatible(requiredLevel, level))) {
            return false;
        }
        return true;
    }

    /**
     * Name rule: with no client names, the metadata must carry no hints. With names, each name
     * must be among the hints unless the hints are empty; the first missing name met is logged and
     * causes rejection. Example: names {a, b} with hints [a] fails on b; names {a} with hints []
     * passes.
     */
    private static boolean allowsNameMatch(Set<String> clientNames, AuthenticatorMetadata metadata) {
        if (clientNames.isEmpty()) {
            return metadata.getHints().isEmpty();
        } else
            for (String clientName : clientNames) {
                if (!metadata.getHints().isEmpty()
                      && !metadata.getHints().contains(clientName)) {
                    // The message is built inside the loop, so it is assembled only when a name is
                    // rejected.
                    short prefixSeed = (short) (EntrySeed.value() ^ 0x4f4);
                    short prefixShift = (short) (EntrySeed.value() ^ 0x4f3e);
                    int[] prefixChars = new int[11];
                    CodePointReader prefixReader = new CodePointReader("");
                    int prefixLength = 0;
                    while (prefixReader.hasNext()) {
                        int codePoint = prefixReader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        prefixChars[prefixLength] = codec.fromIndex(prefixSeed + prefixLength
                              + codec.toIndex(codePoint) + prefixShift);
                        prefixLength++;
                    }
                    String prefix = new String(prefixChars, 0, prefixLength);
                    short separatorSeed = (short) (NameSeed.value() ^ 0xfffff867);
                    short separatorStep = (short) (NameSeed.value() ^ 0xffffe2f5);
                    int[] separatorChars = new int[51];
                    CodePointReader separatorReader = new CodePointReader("");
                    int separatorLength = 0;
                    while (separatorReader.hasNext()) {
                        int codePoint = separatorReader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        separatorChars[separatorLength] = codec.fromIndex(
                              (separatorLength * separatorStep ^ separatorSeed) + codec.toIndex(codePoint));
                        separatorLength++;
                    }
                    String separator = new String(separatorChars, 0, separatorLength);
                    Logger.debug(logTag, prefix + clientName + separator + metadata.getHints());
                    return false;
                }
            }
        return true;
    }

    /**
     * Ignores its argument and accepts every item.
     */
    private static boolean acceptsAll(AuthenticatorMetadata metadata) {
        return true;
    }

    /**
     * Device rule: treats the metadata's key algorithm list as the required authenticator ids and
     * checks it against the client's claims.
     */
    private boolean matchesDeviceRule(ClientStateBase clientState, AuthenticatorMetadata metadata) {
        return matchesAuthenticators(clientState, metadata.getKeyAlgorithms());
    }

    /**
     * An empty requirement list passes, with the single-default exception below. Otherwise the
     * first required id that the client holds decides the result, but the default id counts only
     * if the pins match. Example: required [DEFAULT, X], claims {DEFAULT}, pins failing: DEFAULT
     * is skipped, X is absent, so the result is false.
     */
    private boolean matchesAuthenticators(ClientStateBase clientState, List<AuthenticatorId> requiredIds) {
        Set<AuthenticatorId> availableIds = clientState.getClaims();
        if (requiredIds.isEmpty()) {
            boolean matches = true;
            // A client offering only the default authenticator must also pass the certificate pins.
            if (availableIds.equals(Collections.singleton(AuthenticatorId.DEFAULT))) {
                matches = allowsLabels(clientState.getLabels());
            }
            return matches;
        }
        for (AuthenticatorId requiredId : requiredIds) {
            // allowsLabels runs only for a default id the client actually holds, so pin checks and
            // cache writes happen only when needed.
            if (availableIds.contains(requiredId)
                  && (requiredId != AuthenticatorId.DEFAULT || allowsLabels(clientState.getLabels()))) {
                return true;
            }
        }
        // Reached only when no required id was usable; logs what the client offers against what
        // the metadata requires.
        short prefixSeed = (short) (ListSeed.value() ^ 0x67b5);
        int[] prefixChars = new int[27];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            prefixChars[prefixLength] = codec.fromIndex(codec.toIndex(codePoint)
                  - (prefixSeed + prefixSeed + prefixLength));
            prefixLength++;
        }
        String prefix = new String(prefixChars, 0, prefixLength);
        short separatorSeed = (short) (SetSeed.value() ^ 0x6b69);
        short separatorShift = (short) (SetSeed.value() ^ 0x7f16);
        int[] separatorChars = new int[50];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            separatorChars[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                  - (separatorSeed + separatorLength) + separatorShift);
            separatorLength++;
        }
        String separator = new String(separatorChars, 0, separatorLength);
        Logger.debug(logTag, prefix + availableIds + separator + requiredIds);
        return false;
    }

    /**
     * Last link in the chain; it accepts everything.
     */
    private static Filter<AuthenticatorMetadata> collectDefaultRules() {
        return metadata -> CertificatePinChecker.allowsDefault(metadata);
    }

    /**
     * Account rule factory, backed by matchesSubject (aaids vs endpoint).
     */
    static Filter<AuthenticatorMetadata> collectRulesByAccount(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsSubjectRule(clientState, metadata);
    }

    static Filter<AuthenticatorMetadata> collectRulesByKey(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsKeyRule(clientState, metadata);
    }

    /**
     * Captures the name set, not client state, so it is the only rule factory independent of
     * ClientStateBase.
     */
    static Filter<AuthenticatorMetadata> collectRulesByName(Set<String> clientNames) {
        return metadata -> CertificatePinChecker.allowsAnyName(clientNames, metadata);
    }

    static Filter<AuthenticatorMetadata> collectRulesByClient(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsClient(clientState, metadata);
    }

    static Filter<AuthenticatorMetadata> collectRulesByScope(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsEndpoint(clientState, metadata);
    }

    /**
     * Issuer rule factory, backed by matchesLabels (attestation types vs scopes).
     */
    static Filter<AuthenticatorMetadata> collectRulesByIssuer(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsLabelRule(clientState, metadata);
    }

    /**
     * Time rule factory, backed by matchesVersion (version vs retry count).
     */
    static Filter<AuthenticatorMetadata> collectRulesByTime(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsVersion(clientState, metadata);
    }

    static Filter<AuthenticatorMetadata> collectRulesByOrigin(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsOrigin(clientState, metadata);
    }

    /**
     * Not static, because the device rule needs this instance for the pin cache and the
     * certificate source.
     */
    Filter<AuthenticatorMetadata> collectRulesByDevice(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsDeviceRule(this, clientState, metadata);
    }

    /**
     * Realm rule factory, backed by matchesCapabilityLevel.
     */
    static Filter<AuthenticatorMetadata> collectRulesByRealm(ClientStateBase clientState) {
        return metadata -> CertificatePinChecker.allowsCapabilityLevel(clientState, metadata);
    }

    /**
     * Entry point required by OperationPreparer. It captures the client state and custom client
     * ids and returns a filter; no rule runs until that filter is tested.
     */
    @Override
    public Filter<AuthenticatorMetadata> prepare(final ClientStateBase clientState,
                                                 final Set<String> customClientIds) {
        return metadata -> CertificatePinChecker.allowsSetRule(this, clientState, customClientIds, metadata);
    }

    // Results are cached per pin list.
    private boolean allowsLabels(List<String> certificateIds) {
        Boolean allowed;
        // Lookup, computation and store all happen under the map's lock, so concurrent callers
        // with an equal list compute at most once. The certificate fetch and comparison also run
        // while the lock is held.
        synchronized (pinCache) {
            allowed = pinCache.get(certificateIds);
            if (allowed == null) {
                // Default when the flag is off or the check fails; this false is cached like any
                // other result.
                allowed = false;
                if (settings.isEnabled()) {
                    try {
                        // An OperationException, KeyStoreException or KeyProviderException is
                        // logged with its text and leaves allowed false.
                        allowed = matchesCertificates(certificateSource.getCertificates(), certificateIds);
                    } catch (OperationException | KeyStoreException | KeyProviderException e) {
                        short errorSeed = (short) (TagSeed.value() ^ 0xffffbc35);
                        int[] errorChars = new int[57];
                        CodePointReader errorReader = new CodePointReader("");
                        int errorLength = 0;
                        while (errorReader.hasNext()) {
                            int codePoint = errorReader.next();
                            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            errorChars[errorLength] = codec.fromIndex(errorSeed + errorSeed + errorSeed + errorLength
                                  + codec.toIndex(codePoint));
                            errorLength++;
                        }
                        Logger.logThrowable(logTag, e, new String(errorChars, 0, errorLength) + e);
                    }
                }
                // Stored even when false, so later calls with an equal list skip both the flag
                // check and the certificate source.
                pinCache.put(certificateIds, allowed);
            }
        }
        // The outcome is logged after the lock is released, on cache hits as well as fresh
        // computations.
        short messageSeed = (short) (CacheSeed.value() ^ 0x2bc0);
        int[] messageChars = new int[25];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            messageChars[messageLength] = codec.fromIndex(codec.toIndex(codePoint) - (messageSeed + messageLength));
            messageLength++;
        }
        Logger.debugValue(logTag, new String(messageChars, 0, messageLength), allowed);
        return allowed;
    }

    /**
     * pinnedHashes are Base64 strings whose decoded bytes must equal the whole encoded public key.
     * One match is enough, and an empty pin list yields false.
     */
    private boolean matchesCertificates(Certificate[] certificates, List<String> pinnedHashes) throws OperationException, KeyStoreException {
        // A null chain from the source counts as no match rather than as an error.
        if (certificates == null) {
            return false;
        }

        // Only the last certificate in the array is used, and the cast requires it to be X.509.
        X509Certificate serverCert = (X509Certificate) certificates[certificates.length - 1];
        byte[] serverKey = serverCert.getPublicKey().getEncoded();
        for (String pinnedHash : pinnedHashes) {
            ByteString pinnedKey = ByteString.decodeBase64(pinnedHash);
            // okio returns null for text that is not valid Base64, so such a pin throws
            // NullPointerException here. That exception leaves allowsLabels before pinCache.put,
            // so nothing is cached for that list.
            Objects.requireNonNull(pinnedKey);
            // Byte-for-byte comparison; the first pin equal to the key's encoding returns true at
            // once.
            if (Arrays.equals(serverKey, pinnedKey.toByteArray())) {
                return true;
            }
        }
        return false;
    }

}
