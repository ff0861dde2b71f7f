/*
 * Compares the device information in the stored authentication session and the local authenticator
 * records with what a server reports, and returns each difference as a DeviceInformationMismatch.
 * detectMismatches loads the session first and runs the session-based helpers in a fixed order.
 * Only after those does it read authenticator records from AuthRecordStore. The server-side device
 * information result is kept apart and passed to the server authenticator check, which skips
 * configs whose session id it names. Results go into LinkedHashSets, so order follows the checks
 * and equal entries collapse. dispatch and dispatchStatic route numeric selectors to these
 * methods.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch.DeviceNameMismatch;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch.FcmRegistrationTokenMismatch;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch.MissingAuthenticatorInMobileDevice;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch.MissingAuthenticatorInServer;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch.MissingDeviceInformationInMobileDevice;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch.MissingDeviceInformationInServer;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

/**
 * Detector for given device information mismatches
 */
@MobileAuthenticationClientScoped
public class DeviceInformationMismatchDetector {

    private final AuthRecordStore sessionConfig;
    private final AuthSessionStore sessionStore;

    @Inject
    DeviceInformationMismatchDetector(final AuthRecordStore sessionConfig,
                                      final AuthSessionStore sessionStore) {
        // Construction fails with NullPointerException if either dependency is null.
        Objects.requireNonNull(sessionConfig);
        this.sessionConfig = sessionConfig;
        Objects.requireNonNull(sessionStore);
        this.sessionStore = sessionStore;
    }

    /**
     * Detect possible mismatches
     *
     * @param settings          saved data
     * @param resolvedoAuthInfo server the mismatches are detected for
     * @return detected mismatches
     * @throws OperationException2 in case of problems with gathering mismatches info or no auth session info found
     */
    Set<DeviceInformationMismatch> detectMismatches(final ServiceSettings2 settings,
                                                    final Server resolvedoAuthInfo) throws OperationException2 {
        // An absent session becomes null so one check covers it; every helper below dereferences
        // authSession, so none may run without one.
        final RedeemRequest authSession = sessionStore.getSession().orElse(null);
        if (authSession == null) {
            short seed = (short) (MersenneRandom.seed() ^ 0xffffa68c);
            short offset = (short) (MersenneRandom.seed() ^ 0xffffb564);
            int[] codePoints = new int[27];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.fromValue(seed + length + codec.toValue(codePoint) - offset);
                length++;
            }
            // With no session, no mismatch is computed and the caller gets an OperationException2
            // instead.
            throw new OperationException2(new String(codePoints, 0, length));
        }

        Set<DeviceInformationMismatch> detectedMismatches = new LinkedHashSet<>(
                missingDeviceInformationInMobileDevice(
                        settings.getSupportedKeys(), authSession, resolvedoAuthInfo)
        );

        // Server-side results are held in their own set because missingAuthenticatorsInServer
        // later needs them to skip configs whose session id they already name.
        Set<DeviceInformationMismatch.MissingDeviceInformationInServer> serverMismatches =
                missingDeviceInformationInServer(
                        settings.getSupportedKeys(), authSession, resolvedoAuthInfo);

        detectedMismatches.addAll(serverMismatches);
        // Name and token checks compare each supported target with the single session, so a
        // session that differs from n targets yields up to n entries of each kind.
        detectedMismatches.addAll(
                deviceNameMismatches(settings.getSupportedKeys(), authSession, resolvedoAuthInfo)
        );
        detectedMismatches.addAll(
                fcmTokenMismatches(settings.getSupportedKeys(), authSession, resolvedoAuthInfo)
        );

        Set<SdkConfig> configRecords;
        try {
            // Records are read only after the session checks, so a failure here discards the
            // mismatches gathered so far.
            configRecords = sessionConfig.getRecords();
        } catch (AsmException e) {
            StringBuilder builder = new StringBuilder();
            short seed = (short) (KeyProviderE.getSeed() ^ 0x418e);
            int[] codePoints = new int[71];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                codePoints[length] = codec.fromValue(
                        (DecodeKeys.table[length % DecodeKeys.table.length] ^ seed + seed + length) + value);
                length++;
            }
            // The AsmException is wrapped with a run-time built prefix followed by its toString,
            // and it is kept as the cause.
            throw new OperationException2(
                    builder.append(new String(codePoints, 0, length)).append(e).toString(), e);
        }


        detectedMismatches.addAll(missingAuthenticatorsInMobileDevice(
                settings.getSchemes(), configRecords, resolvedoAuthInfo)
        );
        // A config whose session id appears in serverMismatches is not reported as a missing
        // authenticator in the server.
        detectedMismatches.addAll(missingAuthenticatorsInServer(
                settings.getSchemes(), configRecords, resolvedoAuthInfo, serverMismatches)
        );

        return detectedMismatches;
    }

    /**
     * Resolves an indexed call to {@link #detectMismatches(ServiceSettings2, Server)}.
     */
    public Object dispatch(int i, Object... args) {
        // Only remainder 1 reaches detectMismatches; other selectors give null.
        try {
            if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1) {
                return null;
            }
            return detectMismatches((ServiceSettings2) args[0], (Server) args[1]);
        } catch (Throwable thrown) {
            // Checked exceptions such as OperationException2 leave unchanged through sneakyThrow,
            // although dispatch declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves an indexed call to one of the static helpers.
     */
    public static Object dispatchStatic(int i, Object... args) {
        // Remainders 2 to 7 and 16 to 21 reach the private comparison helpers, two remainders
        // each. Remainder 9 reaches hasMissingDeviceInfo, 10 to 15 the set builders, and 22
        // credentialCode. A wrongly typed argument fails at its cast.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2:
            case 17:
                return detailsMatchKeyId((RequestPayload) args[0], (SdkConfig) args[1]);
            case 3:
            case 16:
                return isMissingServerInfo((SdkConfig) args[0], (MissingDeviceInformationInServer) args[1]);
            case 4:
            case 21:
                return pairTargetMatches((AbstractUsernamePair) args[0], (TargetConfig) args[1]);
            case 5:
            case 20:
                return sourceMatchesPairId((TargetConfig) args[0], (AbstractUsernamePair) args[1]);
            case 6:
            case 18:
                return pairBaseUrlMatches((Server) args[0], (SdkConfig) args[1]);
            case 7:
            case 19:
                return pairKeyIdMatches((SdkConfig) args[0], (RequestPayload) args[1]);
            case 9:
                return hasMissingDeviceInfo((SdkConfig) args[0],
                        (Set<MissingDeviceInformationInServer>) args[1]);
            case 10:
                return deviceNameMismatches((Set<TargetConfig>) args[0], (RedeemRequest) args[1],
                        (Server) args[2]);
            case 11:
                return fcmTokenMismatches((Set<TargetConfig>) args[0], (RedeemRequest) args[1],
                        (Server) args[2]);
            case 12:
                return missingAuthenticatorsInMobileDevice((Set<RequestPayload>) args[0],
                        (Set<SdkConfig>) args[1], (Server) args[2]);
            case 13:
                return missingAuthenticatorsInServer((Set<RequestPayload>) args[0],
                        (Set<SdkConfig>) args[1], (Server) args[2],
                        (Set<MissingDeviceInformationInServer>) args[3]);
            case 14:
                return missingDeviceInformationInMobileDevice((Set<TargetConfig>) args[0],
                        (RedeemRequest) args[1], (Server) args[2]);
            case 15:
                return missingDeviceInformationInServer((Set<TargetConfig>) args[0],
                        (RedeemRequest) args[1], (Server) args[2]);
            case 22:
                return credentialCode((Integer) args[0]);
            default:
                return null;
        }
    }

    /**
     * A target is reported when no session item satisfies the PredicateAdapter built for it; the
     * entry carries the server and the target's source as its name.
     */
    private static Set<MissingDeviceInformationInMobileDevice> missingDeviceInformationInMobileDevice(
            final Set<TargetConfig> targets, final RedeemRequest authSession, final Server resolvedoAuthInfo) {

        Set<MissingDeviceInformationInMobileDevice> missing = new LinkedHashSet<>();

        for (TargetConfig target : targets) {
            if (Filter.noneMatch(authSession.getItems(), new PredicateAdapter(target))) {
                missing.add(
                        MobileComponentBase.sharedInstance()
                                .withServer(resolvedoAuthInfo).withName(target.getSource())
                                .createHandler()
                );
            }
        }

        return missing;
    }

    /**
     * Labels are compared case-sensitively against the one session label. For session label A and
     * target labels A and B, only B produces an entry, with A as client id and B as client secret.
     */
    private static Set<DeviceNameMismatch> deviceNameMismatches(Set<TargetConfig> records, RedeemRequest authSession, Server server) {
        Set<DeviceNameMismatch> result = new LinkedHashSet<>();
        for (TargetConfig record : records) {
            if (!record.getLabel().equals(authSession.getLabel())) {
                result.add(DeviceNameMismatchBase.createDefault()
                        .withClientId(authSession.getLabel())
                        .withClientSecret(record.getLabel())
                        .withServer(server)
                        .build());
            }
        }
        return result;
    }

    private static Set<FcmRegistrationTokenMismatch> fcmTokenMismatches(Set<TargetConfig> records, RedeemRequest authSession, Server server) {
        Set<FcmRegistrationTokenMismatch> result = new LinkedHashSet<>();
        for (TargetConfig record : records) {
            // Both sides are Optionals compared with equals, so two empty values match and an
            // empty one never matches a present one; the entry receives the unwrapped values, null
            // where empty.
            if (!record.getValidatedTarget().equals(authSession.getOptionalTarget())) {
                result.add(FcmTokenMismatchBase.getHelper()
                        .fromUrl(authSession.getOptionalTarget().orElse(null))
                        .fromString(record.getValidatedTarget().orElse(null))
                        .fromServer(server)
                        .getSession()
                );
            }
        }
        return result;
    }

    /**
     * Only records accepted by a ServerMatcher for the given server are examined. A record is
     * reported when its session id is not named in the server-side set and no payload satisfies
     * the DeviceMatcher built for it.
     */
    private static Set<MissingAuthenticatorInServer> missingAuthenticatorsInServer(
            final Set<RequestPayload> pairs, final Set<SdkConfig> records,
            final Server resolvedoAuthInfo,
            final Set<MissingDeviceInformationInServer> missingDeviceInformationInServer) {

        Set<MissingAuthenticatorInServer> missing = new LinkedHashSet<>();

        for (SdkConfig sdkConfig : (Set<SdkConfig>) Filter.filterAll(records, new ServerMatcher(resolvedoAuthInfo))) {


            if (hasMissingDeviceInfo(sdkConfig, missingDeviceInformationInServer)
                    && Filter.noneMatch(pairs, new DeviceMatcher(sdkConfig))) {

                // The entry's name is the CredentialType name for the record's getMaxRetries
                // value, its id is the key id, and its account uses the session id as alias with
                // the given server.
                missing.add(
                        MissingAuthenticatorBase.createAccount()
                                .withAccount(AccountBase.getAccountInstance().
                                        setAlias(sdkConfig.getSessionId())
                                        .setServer(resolvedoAuthInfo)
                                        .build())
                                .withName(credentialCode(sdkConfig.getMaxRetries()))
                                .withId(sdkConfig.getKeyId())
                                .build()
                );
            }

        }

        return missing;

    }

    // true when no entry of the set refers to the session id of the config
    private static boolean hasMissingDeviceInfo(
            SdkConfig sdkConfig,
            Set<MissingDeviceInformationInServer> missingDeviceInformationInServer) {
        return Filter.noneMatch(missingDeviceInformationInServer,
                info -> matchesMissingServerInfo(sdkConfig, info));
    }

    /**
     * This public wrapper and the others like it forward unchanged to private helpers; the lambdas
     * in the set builders call these wrappers.
     */
    public static boolean matchesMissingServerInfo(final SdkConfig sdkConfig,
                                                   final MissingDeviceInformationInServer info) {
        return isMissingServerInfo(sdkConfig, info);
    }

    private static boolean isMissingServerInfo(final SdkConfig sdkConfig,
                                               final MissingDeviceInformationInServer info) {
        // Exact, case-sensitive equality between the config's session id and the username of the
        // entry's pair.
        return sdkConfig.getSessionId().equals(info.idUsernamePair().username());
    }

    /**
     * The int read from getMaxRetries is resolved through CredentialType.fromValue, and only its
     * name is kept.
     */
    private static String credentialCode(int maxRetries) {
        return CredentialType.fromValue(maxRetries).name();
    }

    public static boolean keyIdMatchesDetails(final RequestPayload pair,
                                              final SdkConfig sdkConfig) {
        return detailsMatchKeyId(pair, sdkConfig);
    }

    /**
     * Key id and payload details are compared ignoring case, so ABC matches abc; pairKeyIdMatches
     * applies the same rule with its arguments swapped.
     */
    private static boolean detailsMatchKeyId(final RequestPayload pair,
                                             final SdkConfig sdkConfig) {
        return sdkConfig.getKeyId().equalsIgnoreCase(pair.describeDetails());
    }

    public static boolean baseUrlMatches(final Server account, final SdkConfig sdkConfig) {
        return pairBaseUrlMatches(account, sdkConfig);
    }

    public static boolean pairSourceMatches(final AbstractUsernamePair pair,
                                            final TargetConfig target) {
        return pairTargetMatches(pair, target);
    }

    private static Set<MissingAuthenticatorInMobileDevice> missingAuthenticatorsInMobileDevice(
            final Set<RequestPayload> pairs, final Set<SdkConfig> records,
            final Server resolvedoAuthInfo) {

        Set<MissingAuthenticatorInMobileDevice> missing = new LinkedHashSet<>();

        for (RequestPayload pair : pairs) {
            // Unlike the server direction, records are not narrowed to the server here. A payload
            // is reported when no record of any server has its details as key id.
            if (Filter.noneMatch(records, sdkConfig -> keyIdMatchesDetails(pair, sdkConfig))) {

                // The entry takes describe() as app id and describeDetails() as key id.
                missing.add(
                        AuthenticatorBase.getAuthenticator()
                                .setServer(resolvedoAuthInfo)
                                .setAppId(pair.describe())
                                .setKeyId(pair.describeDetails())
                                .build()
                );
            }
        }

        return missing;
    }

    public static boolean configMatchesDetails(SdkConfig sdkConfig, RequestPayload pair) {
        return pairKeyIdMatches(sdkConfig, pair);
    }

    public static boolean targetMatchesPair(TargetConfig target, AbstractUsernamePair pair) {
        return sourceMatchesPairId(target, pair);
    }

    /**
     * Same case-insensitive source-to-id comparison as pairTargetMatches, with the parameter order
     * reversed.
     */
    private static boolean sourceMatchesPairId(TargetConfig target, AbstractUsernamePair pair) {
        return target.getSource().equalsIgnoreCase(pair.id());
    }

    /**
     * The config's URI must equal the server's base URL by equals, with no case folding.
     */
    private static boolean pairBaseUrlMatches(Server account, SdkConfig sdkConfig) {
        return sdkConfig.getUri().equals(account.baseUrl());
    }

    private static boolean pairKeyIdMatches(SdkConfig sdkConfig, RequestPayload pair) {
        return sdkConfig.getKeyId().equalsIgnoreCase(pair.describeDetails());
    }

    private static boolean pairTargetMatches(AbstractUsernamePair pair, TargetConfig target) {

        return target.getSource().equalsIgnoreCase(pair.id());
    }


    private static Set<MissingDeviceInformationInServer> missingDeviceInformationInServer(
            Set<TargetConfig> records, RedeemRequest authSession, Server server) {

        Set<MissingDeviceInformationInServer> result = new LinkedHashSet<>();

        for (AbstractUsernamePair item : authSession.getItems()) {

            // Only items whose account belongs to the given server are checked. Such an item is
            // reported when no target's source equals its id ignoring case, and the item itself
            // becomes the entry's pair.
            if (item.userAccount().server().equals(server)
                    && Filter.noneMatch(records, record -> pairSourceMatches(item, record))) {
                result.add(
                        ServerDeviceInfoMissing.handler()
                                .withServer(server)
                                .withIdUsernamePair(item)
                                .getResult()
                );
            }
        }

        return result;
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is unchecked after erasure,
     * so the original throwable is thrown unchanged. The return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
