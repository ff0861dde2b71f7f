/*
 * Lists the known authenticators, each with the stored credentials that belong to it. The dispatch
 * switch holds all the steps. It reads every record from the injected AuthRecordStore and groups
 * the records under each BiometricDevice from the AuthenticatorSet. It then turns each group into
 * an EnrollmentStatus whose nested registration info is built from that group's records. The
 * public listAuthenticatorKeys and the private helpers only pass an id and arguments into
 * dispatch, where the id modulo a seed-derived value selects the case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AuthenticatorRegistry implements AuthenticatorProvider {
    /**
     * Set once by the static initializer below and used as the tag for every log call in this
     * class.
     */
    private static String logTag = "";

    static {
        // Decodes the log tag at class load time
        short offset = (short) (MersenneRandom.nextInt() ^ 0xffff83aa);
        short shift = (short) (MersenneRandom.nextInt() ^ 0xffff9eba);
        // The buffer holds at most 27 characters. Only the first index entries become the string,
        // so a shorter input leaves the unused slots out.
        int[] decoded = new int[27];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            decoded[index] = codec.decodeChar(codec.encodeChar(code) - (offset + index) + shift);
            ++index;
        }
        logTag = new String(decoded, 0, index);
    }

    private final AuthRecordStore credentialStore;
    /**
     * Supplies the authenticators, and its iteration order fixes the order of both the grouped map
     * and the returned set.
     */
    private final AuthenticatorSet authenticatorSource;

    @Inject
    AuthenticatorRegistry(AuthRecordStore store, AuthenticatorSet authenticatorSource) {
        this.credentialStore = store;
        this.authenticatorSource = authenticatorSource;
    }

    private Map<BiometricDevice, Set<SdkConfig>> loadCredentialsByAuthenticator() throws FidoException {
        return (Map) dispatch(207586);
    }

    private EnrollmentStatus buildAuthenticatorInfo(BiometricDevice device, Set<SdkConfig> credentials) {
        return (EnrollmentStatus) dispatch(117551, device, credentials);
    }

    /**
     * Each branch reads its inputs from args by position, and a remainder with no case leaves
     * result null. Any Throwable, including FidoException, leaves through sneakyThrow, so callers
     * see the original checked type unwrapped.
     */
    private Object dispatch(int methodId, Object... args) {
        try {
            Object result = null;
            switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 3: {
                    Logger.debug(logTag, ServiceProbe.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffa7fd)), new Object[0]);
                    long startTime = System.currentTimeMillis();
                    try {
                        // A failed read surfaces as AsmException3, which the catch below logs and
                        // turns into a FidoException with code UNKNOWN. In that case the
                        // elapsed-time log after the try never runs.
                        Set<SdkConfig> credentials = credentialStore.getRecords();

                        // LinkedHashMap keeps the authenticators in source order, and the result
                        // set built later follows that order.
                        Map<BiometricDevice, Set<SdkConfig>> credentialsByAuthenticator = new LinkedHashMap<>();

                        for (BiometricDevice authenticator : authenticatorSource.authenticators()) {
                            Set<SdkConfig> selectedCredentials = new LinkedHashSet<>();

                            for (SdkConfig credential : credentials) {
                                // A record belongs to an authenticator when its getMaxRetries
                                // equals the device's getMaxVersion; for example, a record
                                // returning 2 joins only devices that return 2. A record that
                                // matches no device is dropped, and one that matches several
                                // devices appears under each of them. A device with no matches
                                // still gets an empty set.
                                if (credential.getMaxRetries() == authenticator.getMaxVersion()) {
                                    selectedCredentials.add(credential);
                                }
                            }

                            credentialsByAuthenticator.put(authenticator, selectedCredentials);
                        }

                        result = credentialsByAuthenticator;
                    } catch (AsmException3 ex) {
                        Logger.logThrowable(logTag, ex, ClassNames.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffe4bb), (short) (MersenneRandom.nextInt() ^ 0xffffb342)) + ex);
                        throw new FidoException(FidoErrorCode.UNKNOWN, ex);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    Logger.debug(logTag, RuntimeUtils.decode("", (short) (StateMixer.getSeedHash() ^ 0x67ef), (short) (StateMixer.getSeedHash() ^ 0x4c1d)) + elapsedTime + ClassProbe.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffd4d6), (short) (SeedGenerator.getSeedInt() ^ 0xffffad01)));
                    break;
                }
                case 5: {
                    // Builds one account per record: username from getAppId, alias from
                    // getSessionId, server parsed from getUri, display name from getKeyId, and the
                    // enabled flag copied. The LinkedHashSet keeps record order.
                    Set<SdkConfig> credentials = (Set<SdkConfig>) args[0];
                    Set<AccountStore2> registrationInfoAccounts = new LinkedHashSet<>();

                    for (SdkConfig credential : credentials) {
                        registrationInfoAccounts.add(AccountStore2
                                .getDefault()
                                .setUsername(credential.getAppId())
                                .setAccount(AccountBase
                                        .getAccountInstance()
                                        .setAlias(credential.getSessionId())
                                        .setServer(ServerEndpoint.fromUri(credential.getUri()))
                                        .build())
                                .setDisplayName(credential.getKeyId())
                                .setEnabled(credential.isEnabled())
                                .build());
                    }
                    result = AbstractRegistrationInfo.create(registrationInfoAccounts);
                    break;
                }
                case 4: {
                    BiometricDevice authenticator = (BiometricDevice) args[0];
                    Set<SdkConfig> credentials = (Set<SdkConfig>) args[1];
                    // Copies the device's version, enrollment data, key store and hardware and OS
                    // support flags into the status, and nests the registration info built from
                    // the matched records.
                    result = EnrollmentStatus
                            .instance()
                            .setCode(authenticator.getMaxVersion())
                            .setPending(authenticator.isEnrolled())
                            .setEnrollment(authenticator.userEnrollment())
                            .setPolicy(authenticator.getKeyStore())
                            .setAuthenticator(buildCredentialList(credentials))
                            .setEnabled(authenticator.isSupportedByHardware())
                            .setReady(authenticator.isSupportedByOs())
                            .build();
                    break;
                }
                case 2420: {
                    // The timer covers both loading and conversion; the elapsed milliseconds are
                    // logged first, then the whole result set.
                    long startTime = System.currentTimeMillis();
                    Set<EnrollmentStatus> authenticatorInfoList = new LinkedHashSet<>();

                    // A FidoException from loading leaves here before anything is logged.
                    for (Map.Entry<BiometricDevice, Set<SdkConfig>> entry : loadCredentialsByAuthenticator().entrySet()) {
                        EnrollmentStatus authenticatorInfo = buildAuthenticatorInfo(entry.getKey(), entry.getValue());
                        authenticatorInfoList.add(authenticatorInfo);
                    }

                    short timingOffset = (short) (MersenneRandom.nextInt() ^ 0xffffcf3c);
                    short timingShift = (short) (MersenneRandom.nextInt() ^ 0xfffff0e6);
                    int[] timingChars = new int[29];
                    CharCursor timingCursor = new CharCursor("");
                    int timingIndex = 0;
                    while (timingCursor.hasNext()) {
                        int code = timingCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        timingChars[timingIndex] = codec.decodeChar(timingOffset + timingIndex + codec.encodeChar(code) + timingShift);
                        timingIndex++;
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    StringBuilder message = new StringBuilder().append(new String(timingChars, 0, timingIndex)).append(elapsedTime);

                    short suffixKey = (short) (ConstantsA.getConstant() ^ 0x12a2);
                    short suffixStep = (short) (ConstantsA.getConstant() ^ 0x2406);
                    int[] suffixChars = new int[3];
                    CharCursor suffixCursor = new CharCursor("");
                    int suffixIndex = 0;
                    while (suffixCursor.hasNext()) {
                        int code = suffixCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        suffixChars[suffixIndex] = codec.decodeChar((suffixIndex * suffixStep ^ suffixKey) + codec.encodeChar(code));
                        suffixIndex++;
                    }

                    Logger.debug(logTag, message.append(new String(suffixChars, 0, suffixIndex)).toString());
                    Logger.debug(logTag,
                            HostsFileParser.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x1303)) + authenticatorInfoList);

                    result = authenticatorInfoList;
                    break;
                }
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private AbstractRegistrationInfo buildCredentialList(Set<SdkConfig> credentials) {
        return (AbstractRegistrationInfo) dispatch(2506, credentials);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatch(methodId, args);
    }

    @Override
    public Set<EnrollmentStatus> listAuthenticatorKeys() throws FidoException {
        return (Set) dispatch(57442);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the original Throwable is thrown unchanged
        // and the method never returns normally. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
