/*
 * Finds the enrollment status that matches a named operation and checks whether the device state
 * allows that kind of operation. Any failed check becomes a FidoException carrying a specific
 * error code. runOperation boxes its arguments into an Object array and hands them to
 * dispatchOperation. That method matches the operation name against each status's policy endpoint,
 * then calls validateOperation or validateRegistration, and both of those route through the static
 * dispatch. Every Throwable raised inside the dispatchers is passed through sneakyThrow, so
 * checked FidoExceptions escape without a throws clause. The class keeps no per-instance state;
 * the only shared field is the static log tag, set once when the class loads.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AuthOperationRunner {

    /**
     * The tag passed to every Logger.debug call in dispatch; the static block below replaces the
     * empty value once at class initialisation.
     */
    private static String logTag = "";

    static {
        logTag = InvokeStrings.decode("", (short) (KeyProvider2.getSeed() ^ 29716), (short) (KeyProvider2.getSeed() ^ 28690));
    }

    @Inject
    public AuthOperationRunner() {
    }

    /**
     * Returns the code of the matching enrollment status. The booleans are boxed because the
     * dispatcher takes Object varargs, and the branch reads them back by index: 0 policy name, 1
     * operation name, 2 kind, 3 and 5 the flags, 4 the statuses.
     */
    public int runOperation(String operationPolicyName, String operationName, AuthKey operation, boolean mustHaveEnrolled, Set<EnrollmentStatus> expectedAppIds, boolean deregisterOnFailure) throws FidoException {
        return ((Integer) dispatchOperation(175071, operationPolicyName, operationName, operation, Boolean.valueOf(mustHaveEnrolled), expectedAppIds, Boolean.valueOf(deregisterOnFailure))).intValue();
    }

    // The selector is reduced modulo a runtime key before it picks a branch.
    private Object dispatchOperation(int i, Object... objArr) {
        // The whole switch is wrapped so that FidoExceptions thrown by the validators, and cast or
        // null failures, all leave through sneakyThrow unchanged.
        try {
            switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1:
                    String operationPolicyName = (String) objArr[0];
                    String operationName = (String) objArr[1];
                    AuthKey uafOperation = (AuthKey) objArr[2];
                    boolean mustHaveEnrolled = ((Boolean) objArr[3]).booleanValue();
                    Set<EnrollmentStatus> statuses = (Set) objArr[4];
                    boolean deregisterOnFailure = ((Boolean) objArr[5]).booleanValue();
                    // operationPolicyName is not checked here and may be null; it only travels on
                    // to the validators as the user name.
                    Objects.requireNonNull(operationName);
                    Objects.requireNonNull(uafOperation);
                    Objects.requireNonNull(statuses);
                    EnrollmentStatus enrollmentStatus = null;
                    // There is no break, so if several statuses match the name (compared ignoring
                    // case), the last one the Set iterates wins.
                    for (EnrollmentStatus candidate : statuses) {
                        if (candidate.getPolicy().getEndpoint().toString().equalsIgnoreCase(operationName)) {
                            enrollmentStatus = candidate;
                        }
                    }
                    // With no match, control falls past this block to the IllegalArgumentException
                    // that includes the operation name.
                    if (enrollmentStatus != null) {
                        switch (uafOperation) {
                            case DEFAULT:
                                validateOperation(enrollmentStatus, operationPolicyName, mustHaveEnrolled, deregisterOnFailure);
                                break;
                            // Deregistration runs no checks, so the code of the matched status is
                            // returned as is.
                            case DEREGISTRATION:
                                break;
                            case REGISTRATION:
                                validateRegistration(enrollmentStatus, operationPolicyName, mustHaveEnrolled, deregisterOnFailure);
                                break;
                            // Any other kind value is rejected, and the kind is appended to the
                            // exception message.
                            default:
                                throw new IllegalArgumentException(StringDecoderG.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x5a4d)) + uafOperation);
                        }
                        // Reached only when the validator returned without throwing.
                        return enrollmentStatus.getCode();
                    }
                    // The message is a runtime-built prefix, then the operation name, then a
                    // second runtime-built suffix.
                    StringBuilder sb = new StringBuilder()
                            .append(StringDecoderA.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 914)))
                            .append(operationName);
                    short offset = (short) (ConstantPool.nextInt2() ^ 31762);
                    int[] codePoints = new int[11];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        codePoints[length] = codec.decodeChar(offset + length + codec.encodeChar(codePoint));
                        length++;
                    }
                    sb.append(new String(codePoints, 0, length));
                    throw new IllegalArgumentException(sb.toString());
                // Selectors that reduce to any other value return null.
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public route into the same dispatcher; the caller must supply the selector and arguments in
     * the index order the branch reads.
     */
    public Object invoke(int i, Object... objArr) {
        return dispatchOperation(i, objArr);
    }

    /**
     * The two flags arrive at dispatch as array indices 2 and 3, where they are read by position,
     * not by name.
     */
    private static void validateOperation(EnrollmentStatus status, String designatedUserName, boolean mustHaveEnrolled, boolean deregisterOnFailure) throws FidoException {
        dispatch(55027, status, designatedUserName, Boolean.valueOf(mustHaveEnrolled), Boolean.valueOf(deregisterOnFailure));
    }

    /**
     * Arguments go by position: runOperation passes its mustHaveEnrolled as the third argument and
     * deregisterOnFailure as the fourth, and dispatch reads them as indices 2 and 3.
     */
    private static void validateRegistration(EnrollmentStatus status, String designatedUserName, boolean deregisterOnFailure, boolean allowOtherUser) throws FidoException {
        dispatch(110048, status, designatedUserName, Boolean.valueOf(deregisterOnFailure), Boolean.valueOf(allowOtherUser));
    }

    public static Object dispatch(int i, Object... objArr) {
        try {
            switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                // Checks run in a fixed order (active, enrolled for the user, registered at the
                // source, third flag), and the first one to fail decides the error code. For
                // example, a status that is active, enrolled and registered, with the third flag
                // false, still ends in NO_SUITABLE_AUTHENTICATOR.
                case 4: {
                    EnrollmentStatus status = (EnrollmentStatus) objArr[0];
                    String designatedUserName = (String) objArr[1];
                    boolean deregisterOnFailure = ((Boolean) objArr[2]).booleanValue();
                    boolean allowOtherUser = ((Boolean) objArr[3]).booleanValue();
                    // An inactive status is logged with a message built at runtime and rejected as
                    // INSUFFICIENT_AUTHENTICATOR_RESOURCES before any enrollment lookup.
                    if (!status.isActive()) {
                        String tag = logTag;
                        short first = (short) (KeyProviderE.getSeedHash() ^ 0x79d7);
                        short step = (short) (KeyProviderE.getSeedHash() ^ 5147);
                        int[] codePoints = new int[57];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codePoints[length] = codec.decodeChar((length * step ^ first) + codec.encodeChar(codePoint));
                            length++;
                        }
                        Logger.debug(tag, new String(codePoints, 0, length));
                        throw new FidoException(FidoErrorCode.INSUFFICIENT_AUTHENTICATOR_RESOURCES);
                    }
                    // The fourth argument is passed to the enrollment check as its last parameter.
                    if (!EnrollmentChecker.isEnrolledFor(status.getEnrollment(), designatedUserName, allowOtherUser)) {
                        Logger.debug(logTag, StringDecoderE.buildText("", (short) (ConfigValues.randomInt() ^ 31947), (short) (ConfigValues.randomInt() ^ 26119)));
                        throw new FidoException(FidoErrorCode.USER_NOT_ENROLLED);
                    } else if (!status.getSource().isRegistered(designatedUserName)) {
                        String tag = logTag;
                        short first = (short) (KeyProviderD.getKey() ^ 15243);
                        short step = (short) (KeyProviderD.getKey() ^ 27745);
                        int[] codePoints = new int[43];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codePoints[length] = codec.decodeChar(codec.encodeChar(codePoint) - (KeyTable.keys[length % KeyTable.keys.length] ^ ((length * step) + first)));
                            length++;
                        }
                        Logger.debug(tag, new String(codePoints, 0, length));
                        throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
                    } else if (deregisterOnFailure) {
                        return null;
                    } else {
                        String tag = logTag;
                        short first = (short) (ConstantPool.nextInt2() ^ 0x3980);
                        short step = (short) (ConstantPool.nextInt2() ^ 26111);
                        int[] codePoints = new int[58];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            int encoded = codec.encodeChar(codePoint);
                            codePoints[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ ((first + first) + (length * step))) + encoded);
                            length++;
                        }
                        Logger.debug(tag, new String(codePoints, 0, length));
                        throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
                    }
                }
                // Registration-style checks: unlike the branch above, this one passes only when
                // the user is not yet registered at the source.
                case 5: {
                    EnrollmentStatus status = (EnrollmentStatus) objArr[0];
                    String designatedUserName = (String) objArr[1];
                    boolean deregisterOnFailure = ((Boolean) objArr[2]).booleanValue();
                    boolean allowOtherUser = ((Boolean) objArr[3]).booleanValue();
                    if (!status.isActive()) {
                        Logger.debug(logTag, StatusStrings.decode("", (short) (KeyProviderC.getKey() ^ 0xffffaef2)));
                        throw new FidoException(FidoErrorCode.INSUFFICIENT_AUTHENTICATOR_RESOURCES);
                    }
                    // Enrollment fails only if both checks fail; isEnrolled2 on the enrollment
                    // alone is accepted as an alternative.
                    if (!EnrollmentChecker.isEnrolledFor(status.getEnrollment(), designatedUserName, allowOtherUser) && !EnrollmentChecker.isEnrolled2(status.getEnrollment())) {
                        Logger.debug(logTag, LookupStringDecoderF.decodeString("", (short) (KeyProvider2.getSeed() ^ 984)));
                        throw new FidoException(FidoErrorCode.USER_NOT_ENROLLED);
                    } else if (status.getSource().isRegistered(designatedUserName)) {
                        Logger.debug(logTag, ErrorLabels.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 10330)));
                        throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
                    } else {
                        // Not registered with the third argument false throws the same code as an
                        // existing registration, but logs a different message; with it true the
                        // method returns null.
                        if (!deregisterOnFailure) {
                            String tag = logTag;
                            short first = (short) (KeySourceE.nextInt() ^ 0xffffca08);
                            short step = (short) (KeySourceE.nextInt() ^ 51080);
                            int[] codePoints = new int[58];
                            CodePointIterator iterator = new CodePointIterator("");
                            int length = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                codePoints[length] = codec.decodeChar(codec.encodeChar(codePoint) - (first ^ (length * step)));
                                length++;
                            }
                            Logger.debug(tag, new String(codePoints, 0, length));
                            throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
                        }
                    }
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers of validateOperation or validateRegistration
            // see the original FidoException type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
