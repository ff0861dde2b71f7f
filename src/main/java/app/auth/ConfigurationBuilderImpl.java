/*
 * Collects the settings for an authentication configuration (package info, a base URI, request and
 * response paths, timeouts, retry settings, a lock-screen flag and a client id) and builds a
 * RegistrationConfig once every required value is present. Every public method here hands a
 * numeric id and its argument to one private handler. The handler reduces the id by a runtime
 * value and switches on the result. Most cases store one value and return this so calls chain,
 * some call back into the with... setters, and unmatched results go to the base class dispatch.
 */
package app.auth;

import android.content.pm.PackageInfo;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.internalapi.ExtendedConfiguration;

import java.net.URI;

/**
 * Each value lives in its own field that starts as null, zero or false. A later call for the same
 * value overwrites the earlier one, so the last call wins, and no case here ever clears a field
 * back to its start value except the client id case given null.
 */
final class ConfigurationBuilderImpl extends ConfigurationBuilderBase {

    /**
     * A null object field means the value was never supplied, because the setter cases for these
     * fields reject null. The build case relies on that and treats null as missing.
     */
    private PackageInfo packageInfo;
    private URI baseUrl;
    private String registrationRequestPath;
    private String authenticationRequestPath;
    private String deregistrationRequestPath;
    private String authenticationResponsePath;
    private String dispatchTargetResourcePath;
    private String registrationResponsePath;
    private String deviceResourcePath;
    /**
     * The client id is stored as given, null included. The build case never checks it and passes
     * it to RegistrationConfig as it is.
     */
    private String clientId;

    /**
     * Zero and false are legal values for these primitive fields, so their values cannot show
     * whether they were set. The bits in flags record that instead, and the build case reads those
     * bits.
     */
    private long userInteractionTimeoutInSeconds;
    private long networkTimeoutInSeconds;
    private int authenticationMaxRetries;
    private long authenticationRetryIntervalInSeconds;
    private boolean enforceLockScreenCheckInDebugFlavor;

    // Bit set of the primitive values that were set: 1 network timeout, 2 retry interval,
    // 4 max retries, 8 user interaction timeout, 16 lock screen check.
    private byte flags;

    @Override
    public ExtendedConfiguration.Builder packageInfo(PackageInfo packageInfo) {
        // Like every setter here, forwards an id and the single argument to handle and returns
        // whatever comes back, cast to the builder type.
        return (ExtendedConfiguration.Builder) handle(164264, packageInfo);
    }

    @Override
    BaseAuthCloudConfiguration newConfigurationData() {
        // Returns the handler's result cast to BaseAuthCloudConfiguration. Of the cases in handle,
        // only the build case creates a configuration object, and it either returns a
        // RegistrationConfig or throws IllegalStateException.
        return (BaseAuthCloudConfiguration) handle(140061);
    }

    @Override
    public ExtendedConfiguration.Builder deviceResourcePath(String path) {
        // Primitive and object arguments alike travel in the Object varargs array, and the case
        // that is reached casts args[0] back to the type it expects.
        return (ExtendedConfiguration.Builder) handle(200559, path);
    }

    @Override
    public ExtendedConfiguration.Builder baseUrl(URI baseUrl) {
        return (ExtendedConfiguration.Builder) handle(112765, baseUrl);
    }

    @Override
    public ExtendedConfiguration.Builder dispatchTargetResourcePath(String path) {
        return (ExtendedConfiguration.Builder) handle(15498, path);
    }

    @Override
    public ExtendedConfiguration.Builder registrationRequestPath(String registrationRequestPath) {
        return (ExtendedConfiguration.Builder) handle(141950, registrationRequestPath);
    }

    @Override
    public ExtendedConfiguration.Builder deregistrationRequestPath(String path) {
        return (ExtendedConfiguration.Builder) handle(163009, path);
    }

    @Override
    public ExtendedConfiguration.Builder authenticationRequestPath(String authenticationRequestPath) {
        return (ExtendedConfiguration.Builder) handle(150251, authenticationRequestPath);
    }

    @Override
    public ExtendedConfiguration.Builder userInteractionTimeoutInSeconds(long timeout) {
        return (ExtendedConfiguration.Builder) handle(164816, timeout);
    }

    @Override
    public ExtendedConfiguration.Builder networkTimeoutInSeconds(long timeout) {
        return (ExtendedConfiguration.Builder) handle(81502, timeout);
    }

    @Override
    public ExtendedConfiguration.Builder registrationResponsePath(String path) {
        return (ExtendedConfiguration.Builder) handle(29408, path);
    }

    @Override
    public ExtendedConfiguration.Builder authenticationResponsePath(String authenticationResponsePath) {
        return (ExtendedConfiguration.Builder) handle(182767, authenticationResponsePath);
    }

    @Override
    public ExtendedConfiguration.Builder authenticationMaxRetries(int maxRetries) {
        return (ExtendedConfiguration.Builder) handle(42706, maxRetries);
    }

    @Override
    public ExtendedConfiguration.Builder authenticationRetryIntervalInSeconds(long intervalInSeconds) {
        return (ExtendedConfiguration.Builder) handle(130251, intervalInSeconds);
    }

    /**
     * Each _2 method takes the same argument type as its counterpart but passes a different id.
     * The reduced value, and so the case reached, can therefore differ.
     */
    public ExtendedConfiguration.Builder packageInfo_2(PackageInfo packageInfo) {
        return (ExtendedConfiguration.Builder) handle(106742, packageInfo);
    }

    public ExtendedConfiguration.Builder deviceResourcePath_2(String path) {
        return (ExtendedConfiguration.Builder) handle(60504, path);
    }

    public ExtendedConfiguration.Builder deregistrationRequestPath_2(String path) {
        return (ExtendedConfiguration.Builder) handle(2946, path);
    }

    public ExtendedConfiguration.Builder authenticationResponsePath_2(String authenticationResponsePath) {
        return (ExtendedConfiguration.Builder) handle(72724, authenticationResponsePath);
    }

    public ExtendedConfiguration.Builder dispatchTargetResourcePath_2(String path) {
        return (ExtendedConfiguration.Builder) handle(15499, path);
    }

    public ExtendedConfiguration.Builder baseUrl_2(URI baseUrl) {
        return (ExtendedConfiguration.Builder) handle(67748, baseUrl);
    }

    public ExtendedConfiguration.Builder authenticationRequestPath_2(String authenticationRequestPath) {
        return (ExtendedConfiguration.Builder) handle(217779, authenticationRequestPath);
    }

    public ExtendedConfiguration.Builder registrationResponsePath_2(String path) {
        return (ExtendedConfiguration.Builder) handle(61922, path);
    }

    public ExtendedConfiguration.Builder registrationRequestPath_2(String registrationRequestPath) {
        return (ExtendedConfiguration.Builder) handle(99434, registrationRequestPath);
    }

    public ExtendedConfiguration.Builder networkTimeoutInSeconds_2(long timeout) {
        return (ExtendedConfiguration.Builder) handle(126521, timeout);
    }

    public ExtendedConfiguration.Builder authenticationMaxRetries_2(int maxRetries) {
        return (ExtendedConfiguration.Builder) handle(80222, maxRetries);
    }

    public ExtendedConfiguration.Builder authenticationRetryIntervalInSeconds_2(long intervalInSeconds) {
        return (ExtendedConfiguration.Builder) handle(217787, intervalInSeconds);
    }

    public ExtendedConfiguration.Builder userInteractionTimeoutInSeconds_2(long timeout) {
        return (ExtendedConfiguration.Builder) handle(189827, timeout);
    }

    @Override
    public ExtendedConfiguration.Builder enforceLockScreenCheckInDebugFlavor(boolean enforce) {
        // The boolean is boxed into the varargs array on the way in. The lock-screen case unboxes
        // it again and sets bit 16 in flags.
        return (ExtendedConfiguration.Builder) handle(213121, enforce);
    }

    @Override
    public ConfigurationBuilderBase withBaseUri(URI baseUri) {
        // These with... setters return the ConfigurationBuilderBase type. Several handler cases
        // call them, so one value can pass through handle twice, each time with a different id.
        return (ConfigurationBuilderBase) handle(7509, baseUri);
    }

    @Override
    public ConfigurationBuilderBase withDispatchTargetPath(String dispatchTargetResourcePath) {
        return (ConfigurationBuilderBase) handle(50030, dispatchTargetResourcePath);
    }

    @Override
    public ConfigurationBuilderBase withDeviceResourcePath(String path) {
        return (ConfigurationBuilderBase) handle(42526, path);
    }

    @Override
    public ConfigurationBuilderBase withAuthenticationResponsePath(String authenticationResponsePath) {
        return (ConfigurationBuilderBase) handle(55025, authenticationResponsePath);
    }

    @Override
    public ConfigurationBuilderBase withAuthenticationRequestPath(String authenticationRequestPath) {
        return (ConfigurationBuilderBase) handle(137557, authenticationRequestPath);
    }

    @Override
    public ConfigurationBuilderBase withRegistrationRequestPath(String registrationRequestPath) {
        return (ConfigurationBuilderBase) handle(210099, registrationRequestPath);
    }

    @Override
    public ConfigurationBuilderBase withPackageInfo(PackageInfo packageInfo) {
        return (ConfigurationBuilderBase) handle(120062, packageInfo);
    }

    @Override
    public ConfigurationBuilderBase withUserInteractionTimeout(long userInteractionTimeout) {
        return (ConfigurationBuilderBase) handle(72546, userInteractionTimeout);
    }

    @Override
    public ConfigurationBuilderBase withRegistrationResponsePath(String registrationResponsePath) {
        return (ConfigurationBuilderBase) handle(195094, registrationResponsePath);
    }

    @Override
    public ConfigurationBuilderBase withAuthenticationMaxRetries(int maxRetries) {
        // 1 % m is 1 for any divisor m whose magnitude exceeds 1. So whenever the runtime divisor
        // is larger than 1 in magnitude, this call lands on case 1, which stores the max retries.
        return (ConfigurationBuilderBase) handle(1, maxRetries);
    }

    @Override
    public ConfigurationBuilderBase withAuthenticationRetryInterval(long retryInterval) {
        return (ConfigurationBuilderBase) handle(185078, retryInterval);
    }

    public ConfigurationBuilderBase setEnforceLockScreenCheckInDebugFlavor(boolean enforce) {
        // Not marked as an override, yet one handler case calls it directly with the unboxed
        // boolean.
        return (ConfigurationBuilderBase) handle(167585, enforce);
    }

    @Override
    public ConfigurationBuilderBase withNetworkTimeout(long networkTimeout) {
        return (ConfigurationBuilderBase) handle(65039, networkTimeout);
    }

    @Override
    ConfigurationBuilderBase applyFacetId(String clientId) {
        // Stores the client id through the handler. Unlike the other object setters, the client id
        // case performs no null check.
        return (ConfigurationBuilderBase) handle(240108, clientId);
    }

    @Override
    public ConfigurationBuilderBase withDeregistrationRequestPath(String deregistrationRequestPath) {
        return (ConfigurationBuilderBase) handle(70036, deregistrationRequestPath);
    }

    // Routes every builder call by id; the id is reduced modulo a key computed at runtime.
    private Object handle(int id, Object... args) {
        // Java's % keeps the sign of the dividend, so for the positive ids passed here the result
        // is zero or positive and smaller than the divisor's magnitude. For example, an id of 7
        // with a divisor of 5 reduces to 2.
        int reduced = id % (KeyOrigin.key() ^ 0xed2504f1);
        switch (reduced) {
            case 1:
                // Unboxes the Integer and sets bit 4, so the build case knows the value was
                // supplied even when it is zero.
                authenticationMaxRetries = ((Integer) args[0]).intValue();
                flags = (byte) (flags | 4);
                return this;
            case 2: {
                String path = (String) args[0];
                // Null is rejected with a NullPointerException whose message is decoded with a
                // runtime key. The field keeps its previous value.
                if (path == null) {
                    String message = SealedText.decode("",
                            (short) (KeyBasis.key() ^ 0x40c0));
                    throw new NullPointerException(message);
                }
                authenticationRequestPath = path;
                return this;
            }
            case 3: {
                String path = (String) args[0];
                // Same null rule as the case above, with a two-key decode for the message.
                if (path == null) {
                    String message = HiddenText.decode("",
                            (short) (KeyAnchor.key() ^ 0xffffbec7),
                            (short) (KeyAnchor.key() ^ 0xffff8bc1));
                    throw new NullPointerException(message);
                }
                authenticationResponsePath = path;
                return this;
            }
            case 4:
                // Sets bit 2. Repeating the call leaves flags unchanged, because OR with a bit
                // that is already set is idempotent.
                authenticationRetryIntervalInSeconds = ((Long) args[0]).longValue();
                flags = (byte) (flags | 2);
                return this;
            case 5: {
                // 31 is 1|2|4|8|16, so all five primitive values must have been set, plus nine
                // non-null object fields. Example: with only the network timeout and retry
                // interval set, flags is 3, the test fails, and bits 4, 8 and 16 each append a
                // missing-value text below.
                if (flags == 31 && packageInfo != null && baseUrl != null
                        && registrationRequestPath != null && registrationResponsePath != null
                        && authenticationRequestPath != null && authenticationResponsePath != null
                        && dispatchTargetResourcePath != null && deregistrationRequestPath != null
                        && deviceResourcePath != null) {
                    // Argument order differs from field order. After the deregistration path come
                    // the network timeout, retry interval, max retries, user interaction timeout
                    // and lock-screen flag, then the device resource path, and the client id last.
                    return new RegistrationConfig(packageInfo, baseUrl, registrationRequestPath,
                            registrationResponsePath, authenticationRequestPath, authenticationResponsePath,
                            dispatchTargetResourcePath, deregistrationRequestPath, networkTimeoutInSeconds,
                            authenticationRetryIntervalInSeconds, authenticationMaxRetries,
                            userInteractionTimeoutInSeconds, enforceLockScreenCheckInDebugFlavor,
                            deviceResourcePath, clientId);
                }
                // Collects a description of every missing value.
                StringBuilder builder = new StringBuilder();
                // Each missing value appends its own decoded text, in a fixed order: the object
                // fields first, then flag bits 1 through 16, then the device resource path.
                if (packageInfo == null) {
                    builder.append(MaskedText.decode("",
                            (short) (KeySeed.key() ^ 0x3ff3)));
                }
                if (baseUrl == null) {
                    builder.append(ScrambledText.decode("",
                            (short) (KeyBasis.key() ^ 0x6e1e)));
                }
                if (registrationRequestPath == null) {
                    // Inline decode. Each code point from the iterator is encoded by its
                    // CharCodec, shifted back by twice the key plus its index, and decoded again.
                    // Only the first count entries form the appended string.
                    short key = (short) (KeyOrigin.key() ^ 0x664a);
                    int[] chars = new int[24];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[count] = codec.decodeChar(codec.encodeChar(codePoint)
                                - (key + key + count));
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                if (registrationResponsePath == null) {
                    short key = (short) (KeyRoot.key() ^ 0x42d1);
                    // Shifts back by the key plus the index, then forward by a second runtime
                    // offset.
                    short offset = (short) (KeyRoot.key() ^ 0x15e6);
                    int[] chars = new int[25];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[count] = codec.decodeChar(codec.encodeChar(codePoint)
                                - (key + count) + offset);
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                if (authenticationRequestPath == null) {
                    builder.append(CodedText.decode("",
                            (short) (KeyPivot.key() ^ 0x30c3)));
                }
                if (authenticationResponsePath == null) {
                    // Here the key and index are added before the offset is subtracted, so the
                    // shift runs the other way from the decode for the registration response path.
                    short key = (short) (KeyBasis.key() ^ 0x313a);
                    short offset = (short) (KeyBasis.key() ^ 0x4c78);
                    int[] chars = new int[27];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint)
                                - offset);
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                if (dispatchTargetResourcePath == null) {
                    short key = (short) (KeyCore.key() ^ 0xffffd52e);
                    short step = (short) (KeyCore.key() ^ 0xffff9ecd);
                    int[] chars = new int[27];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        // Java's + binds tighter than ^, so the table entry (cycled by count
                        // modulo the table length) is XORed with key + key + count * step before
                        // the encoded value is added.
                        chars[count] = codec.decodeChar((KeyTable.entries[count
                                % KeyTable.entries.length] ^ key + key + count * step)
                                + encoded);
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                if (deregistrationRequestPath == null) {
                    builder.append(PackedText.decode("",
                            (short) (KeyBasis.key() ^ 0x3ee7),
                            (short) (KeyBasis.key() ^ 0x9f4)));
                }
                // Bit 1 is set only by the network timeout case, so this text appears whenever
                // that value was never supplied.
                if ((flags & 1) == 0) {
                    builder.append(WrappedText.decode("",
                            (short) (KeySeed.key() ^ 0x45b8),
                            (short) (KeySeed.key() ^ 0x18c6)));
                }
                if ((flags & 2) == 0) {
                    short key = (short) (KeyRoot.key() ^ 0x5eed);
                    short step = (short) (KeyRoot.key() ^ 0x39ed);
                    int[] chars = new int[37];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        // Multiplication binds tighter than ^, so this is (count * step) XOR key,
                        // added to the encoded code point.
                        chars[count] = codec.decodeChar((count * step ^ key)
                                + codec.encodeChar(codePoint));
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                // Bit 4 belongs to the max-retries case.
                if ((flags & 4) == 0) {
                    builder.append(VeiledText.decode("",
                            (short) (KeyRoot.key() ^ 0x3b81)));
                }
                // Bit 8 belongs to the user interaction timeout case.
                if ((flags & 8) == 0) {
                    builder.append(GuardedText.decode("",
                            (short) (KeyAnchor.key() ^ 0xffffe8fd),
                            (short) (KeyAnchor.key() ^ 0xffff88bd)));
                }
                if ((flags & 0x10) == 0) {
                    short key = (short) (KeyAnchor.key() ^ 0xffff8c68);
                    int[] chars = new int[36];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        // The shift key ^ count changes with each index, so identical code points
                        // at different positions decode differently.
                        chars[count] = codec.decodeChar(codec.encodeChar(codePoint)
                                - (key ^ count));
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                // The device resource path is checked last, after the flag bits, although it is an
                // object field.
                if (deviceResourcePath == null) {
                    builder.append(ObscuredText.decode("",
                            (short) (KeyHinge.key() ^ 0x42d6)));
                }
                // A decoded prefix followed by everything appended above. Reaching this point
                // means at least one check appended its text, because flags only ever receives the
                // five bits and every null field is tested.
                String message = CloakedText.decode("",
                        (short) (KeyCore.key() ^ 0xffffc817))
                        + builder;
                // Nothing is reset on failure, so a caller can supply the missing values and build
                // again.
                throw new IllegalStateException(message);
            }
            case 6: {
                URI uri = (URI) args[0];
                // The base URI follows the same rule: null throws and leaves the stored URI as it
                // was.
                if (uri == null) {
                    String message = EncodedText.decode("",
                            (short) (KeyPivot.key() ^ 0x6185));
                    throw new NullPointerException(message);
                }
                baseUrl = uri;
                return this;
            }
            case 8: {
                String path = (String) args[0];
                if (path == null) {
                    String message = SealedText.decode("",
                            (short) (KeyOrigin.key() ^ 0x3565));
                    throw new NullPointerException(message);
                }
                deregistrationRequestPath = path;
                return this;
            }
            case 9: {
                String path = (String) args[0];
                // Here the non-null path stores and returns first. Null falls through to decoding
                // a message and throwing NullPointerException, the same outcome as the cases that
                // test for null first.
                if (path != null) {
                    deviceResourcePath = path;
                    return this;
                }
                short key = (short) (KeyOrigin.key() ^ 0x765c);
                short offset = (short) (KeyOrigin.key() ^ 0x3364);
                int[] chars = new int[23];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[count] = codec.decodeChar(codec.encodeChar(codePoint)
                            - (key + count) - offset);
                    count++;
                }
                String message = new String(chars, 0, count);
                throw new NullPointerException(message);
            }
            case 10: {
                String path = (String) args[0];
                if (path != null) {
                    dispatchTargetResourcePath = path;
                    return this;
                }
                short key = (short) (KeyOrigin.key() ^ 0x2adb);
                int[] chars = new int[31];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Adds twice the key plus the index to the encoded value, the reverse
                    // direction from the registration request path case.
                    chars[count] = codec.decodeChar(key + key + count
                            + codec.encodeChar(codePoint));
                    count++;
                }
                String message = new String(chars, 0, count);
                throw new NullPointerException(message);
            }
            case 12:
                // No null check. Casting null to String succeeds, so passing null clears any
                // client id stored before.
                clientId = (String) args[0];
                return this;
            case 13:
                // Sets bit 1, the bit the build case checks for the network timeout.
                networkTimeoutInSeconds = ((Long) args[0]).longValue();
                flags = (byte) (flags | 1);
                return this;
            case 14: {
                PackageInfo info = (PackageInfo) args[0];
                // Null package info throws before anything is stored, so a previous value
                // survives.
                if (info == null) {
                    String message = ScrambledText.decode("",
                            (short) (KeySeed.key() ^ 0x1381));
                    throw new NullPointerException(message);
                }
                packageInfo = info;
                return this;
            }
            case 15: {
                String path = (String) args[0];
                if (path != null) {
                    registrationRequestPath = path;
                    return this;
                }
                short key = (short) (KeyOrigin.key() ^ 0x1a7a);
                // A null registration request path throws with a message decoded by subtracting
                // twice the key plus the index.
                int[] chars = new int[28];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[count] = codec.decodeChar(codec.encodeChar(codePoint)
                            - (key + key + count));
                    count++;
                }
                String message = new String(chars, 0, count);
                throw new NullPointerException(message);
            }
            case 16: {
                String path = (String) args[0];
                if (path != null) {
                    registrationResponsePath = path;
                    return this;
                }
                short key = (short) (KeySeed.key() ^ 0x1a85);
                short offset = (short) (KeySeed.key() ^ 0x55b0);
                // A null registration response path throws with a message decoded by shifting back
                // by the key plus the index, then forward by the offset.
                int[] chars = new int[29];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[count] = codec.decodeChar(codec.encodeChar(codePoint)
                            - (key + count) + offset);
                    count++;
                }
                String message = new String(chars, 0, count);
                throw new NullPointerException(message);
            }
            case 17:
                // Sets bit 8 for the user interaction timeout.
                userInteractionTimeoutInSeconds = ((Long) args[0]).longValue();
                flags = (byte) (flags | 8);
                return this;
            case 18:
                // Sets bit 16 (0x10), the last of the five bits needed for flags to reach 31.
                enforceLockScreenCheckInDebugFlavor = ((Boolean) args[0]).booleanValue();
                flags = (byte) (flags | 0x10);
                return this;
            // These cases forward to the with... setters, which reenter handle with their own ids.
            // Adjacent pairs of results share one target, and only the lock-screen setter has a
            // single case.
            case 189:
                return withAuthenticationMaxRetries(((Integer) args[0]).intValue());
            case 190:
                return withAuthenticationMaxRetries(((Integer) args[0]).intValue());
            case 191:
                return withAuthenticationRequestPath((String) args[0]);
            case 192:
                return withAuthenticationRequestPath((String) args[0]);
            case 194:
                return withAuthenticationResponsePath((String) args[0]);
            case 195:
                return withAuthenticationResponsePath((String) args[0]);
            case 199:
                return withAuthenticationRetryInterval(((Long) args[0]).longValue());
            case 200:
                return withAuthenticationRetryInterval(((Long) args[0]).longValue());
            case 220:
                return withBaseUri((URI) args[0]);
            case 221:
                return withBaseUri((URI) args[0]);
            case 444:
                return withDeregistrationRequestPath((String) args[0]);
            case 445:
                return withDeregistrationRequestPath((String) args[0]);
            case 479:
                return withDeviceResourcePath((String) args[0]);
            case 480:
                return withDeviceResourcePath((String) args[0]);
            case 492:
                return withDispatchTargetPath((String) args[0]);
            case 493:
                return withDispatchTargetPath((String) args[0]);
            case 536:
                return setEnforceLockScreenCheckInDebugFlavor(((Boolean) args[0]).booleanValue());
            case 1470:
                return withNetworkTimeout(((Long) args[0]).longValue());
            case 1471:
                return withNetworkTimeout(((Long) args[0]).longValue());
            case 1699:
                return withPackageInfo((PackageInfo) args[0]);
            case 1700:
                return withPackageInfo((PackageInfo) args[0]);
            case 1894:
                return withRegistrationRequestPath((String) args[0]);
            case 1895:
                return withRegistrationRequestPath((String) args[0]);
            case 1897:
                return withRegistrationResponsePath((String) args[0]);
            case 1898:
                return withRegistrationResponsePath((String) args[0]);
            case 2251:
                return withUserInteractionTimeout(((Long) args[0]).longValue());
            case 2252:
                return withUserInteractionTimeout(((Long) args[0]).longValue());
            // Any result with no case here, such as 0, 7 or 11, goes to the base class dispatch
            // with the reduced value rather than the original id.
            default:
                return super.dispatch(reduced, args);
        }
    }

    @Override
    public Object dispatch(int id, Object... parameters) {
        // Runs the same switch as the setters. The default case calls super.dispatch, not this
        // method, so an unmatched id does not loop back here.
        return handle(id, parameters);
    }
}
