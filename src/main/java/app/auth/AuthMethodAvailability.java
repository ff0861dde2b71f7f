/*
 * Decides, for each authentication method name, whether that method can be used on this device,
 * and packs the answers into a PolicyCodec. The three-argument constructor probes the device once.
 * It counts authenticator-related system features and checks biometric status, then stores both
 * results in final fields that later checks read. Each check method passes a fixed selector and
 * its arguments to one of two dispatchers. Each dispatcher takes the remainder of the selector
 * modulo a seed-derived divisor and branches on it. Instance branches share the context, the
 * version checker, the manufacturer, the level and the availability fields.
 */
package app.auth;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AuthMethodAvailability {
    /**
     * Log tag, set once when the class loads and used only when case 7 logs its message.
     */
    private static String tag;
    private final Context context;
    /**
     * Version checker; its isSupported and isEnabled answers gate several branches, including the
     * feature count taken at construction.
     */
    private final SdkVersionChecker deviceInfo;
    /**
     * Build.MANUFACTURER unless the package-private constructor is given another value; it may be
     * null, and case 11 then reports false.
     */
    private final String manufacturer;
    /**
     * Number of authenticator-related system features found at construction, in the range 0 to 3,
     * as tallied by dispatchStatic case 12.
     */
    private final int authenticatorLevel;
    /**
     * Result of the level-based biometric probe at construction; cases 1 and 13 read it, and case
     * 13 combines it with authenticatorLevel.
     */
    private final boolean available;

    static {
        tag = "";
        // Replaces the placeholder assigned just above; the tag is built from a literal and a mask
        // derived from MersenneRandom.
        tag = ServiceProbe.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff91dd));
    }

    /**
     * Injection entry point; passes the platform-reported manufacturer to the constructor that
     * does the device probing.
     */
    @Inject
    AuthMethodAvailability(Context context, SdkVersionChecker deviceInfo) {
        this(context, deviceInfo, Build.MANUFACTURER);
    }

    /**
     * Instance dispatcher. The remainder picks a branch, and that branch casts args by position,
     * so a wrong count or type throws ClassCastException or ArrayIndexOutOfBoundsException.
     * Boolean branches start from true and clear result when any condition fails. A remainder with
     * no branch returns null, which a Boolean-casting wrapper would unbox into a
     * NullPointerException.
     */
    private Object dispatch(int selector, Object... args) {
        int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
        boolean result = true;
        // Returned by case 11 when no manufacturer is known.
        boolean noManufacturer = false;
        if (caseId != 1) {
            // Reads the six arguments that createResult passes. Method availability is computed
            // first and goes straight into setPersistent, and each other policy check takes it as
            // an input, so every builder flag depends on it.
            if (caseId == 2) {
                String method = (String) args[0];
                AbstractOperationFactory factory = (AbstractOperationFactory) args[1];
                boolean firstFlag = (Boolean) args[2];
                boolean secondFlag = (Boolean) args[3];
                boolean thirdFlag = (Boolean) args[4];
                String label = (String) args[5];
                boolean methodAvailable = isMethodAvailable(method, firstFlag);
                return PolicyCodec.builder().setPersistent(methodAvailable)
                        .setVerified(isPolicyAllowed(method, methodAvailable, secondFlag, thirdFlag))
                        .setSecure(isCheckPassed(method, methodAvailable, thirdFlag))
                        .setCached(isFlagEnabled(method, methodAvailable))
                        .setEnabled(isStateMatched(method, methodAvailable))
                        .setToken(label).setAuthenticator(factory.getResolver())
                        .setConfig(factory.getRegistry()).build();
            }
            if (caseId != 6) {
                // Case 7 takes a Context. It stays true only when isDeviceSecure holds and
                // hasSecureHardware also holds; the second check runs only if the first passed.
                // When both pass, it also logs a message before returning true.
                if (caseId == 7) {
                    Context context = (Context) args[0];
                    if (!isDeviceSecure() || !hasSecureHardware(context)) {
                        result = false;
                    }
                    if (result) {
                        String logTag = AuthMethodAvailability.tag;
                        short mask = (short) (RandomSource.nextInt2() ^ 0x7c89);
                        short step = (short) (RandomSource.nextInt2() ^ 0x4cd8);
                        // The message buffer holds up to 109 characters, and position indexes it
                        // directly.
                        int[] decoded = new int[109];
                        CharCursor cursor = new CharCursor("");
                        int position = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(code);
                            int value = codec.encodeChar(code);
                            // Each character is offset by a key-table entry chosen cyclically by
                            // position, plus a doubled mask and a position-scaled step.
                            decoded[position] = codec.decodeChar(
                                    (KeyTable.entries[position % KeyTable.entries.length] ^ mask + mask + position * step)
                                            + value);
                            position++;
                        }
                        SdkLogger.log(logTag, new String(decoded, 0, position));
                    }
                } else if (caseId != 9) {
                    // Case 11 reports whether the lowercased manufacturer contains a fixed
                    // substring; Locale.ROOT keeps the lowercasing independent of the device
                    // language.
                    if (caseId == 11) {
                        String manufacturer = this.manufacturer;
                        return manufacturer != null
                                ? manufacturer.toLowerCase(Locale.ROOT)
                                .contains(TextDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x2252)))
                                : noManufacturer;
                    }
                    if (caseId != 13) {
                        if (caseId != 14) {
                            // Remainders that no branch handles yield null.
                            return null;
                        }
                        // Case 14 takes a name and a flag. It is true only when the name differs
                        // from both rebuilt names and the flag is false. The comparisons here are
                        // case-sensitive, unlike those in cases 1, 6 and 13.
                        String method = (String) args[0];
                        boolean flag = (Boolean) args[1];
                        short mask = (short) (RandomSource.nextInt2() ^ 0x7c04);
                        int[] decoded = new int[9];
                        CharCursor cursor = new CharCursor("");
                        int position = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(code);
                            decoded[position] = codec.decodeChar(mask + mask + position + codec.encodeChar(code));
                            position++;
                        }
                        if (!new String(decoded, 0, position).equals(method)) {
                            short otherMask = (short) (MaskSource.value() ^ 0xfffff6bb);
                            int[] otherDecoded = new int[9];
                            CharCursor otherCursor = new CharCursor("");
                            int otherPosition = 0;
                            while (otherCursor.hasNext()) {
                                int code = otherCursor.nextChar();
                                CharCodec codec = CharCodec.forCode(code);
                                otherDecoded[otherPosition] = codec.decodeChar(
                                        codec.encodeChar(code) - (otherMask + otherMask + otherMask + otherPosition));
                                otherPosition++;
                            }
                            if (new String(otherDecoded, 0, otherPosition).equals(method) || flag) {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        // Case 13 takes a name and a flag. Names that match either of the first
                        // two rebuilt names, ignoring case, are unavailable. A third name is
                        // available only while isDeviceAdminActive is false. A fourth name follows
                        // deviceInfo.isEnabled.
                        String method = (String) args[0];
                        boolean flag = (Boolean) args[1];
                        if (!method.equalsIgnoreCase(SymbolDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x2959)))
                                && !method.equalsIgnoreCase(NameDecoder.decode("",
                                (short) (StateMixer.getSeedHash() ^ 0x16d2)))) {
                            if (method.equalsIgnoreCase(LiteralDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x7b15)))) {
                                result = !isDeviceAdminActive(this.context);
                            } else {
                                short mask = (short) (RandomSource.nextInt2() ^ 0x7cd9);
                                short offset = (short) (RandomSource.nextInt2() ^ 0x259c);
                                int[] decoded = new int[9];
                                CharCursor cursor = new CharCursor("");
                                int position = 0;
                                while (cursor.hasNext()) {
                                    int code = cursor.nextChar();
                                    CharCodec codec = CharCodec.forCode(code);
                                    decoded[position] = codec.decodeChar(codec.encodeChar(code) - (mask + position) - offset);
                                    position++;
                                }
                                if (method.equalsIgnoreCase(new String(decoded, 0, position))) {
                                    result = deviceInfo.isEnabled();
                                } else if (!deviceInfo.isSupported() || isDeviceAdminActive(this.context) || flag
                                        || available && authenticatorLevel <= 1) {
                                    result = false;
                                }
                            }
                        } else {
                            result = false;
                        }
                    }
                } else {
                    // Case 9 takes a name, a flag and a gate. A false gate makes the result false
                    // at once. Otherwise the result is false if the name equals a rebuilt name
                    // (case-sensitive) or if the nested isFlagEnabled call returns false.
                    String method = (String) args[0];
                    boolean flag = (Boolean) args[1];
                    if ((Boolean) args[2]) {
                        short mask = (short) (OffsetSource.value() ^ 0xd53);
                        short offset = (short) (OffsetSource.value() ^ 0x5e1e);
                        int[] decoded = new int[9];
                        CharCursor cursor = new CharCursor("");
                        int position = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(code);
                            decoded[position] = codec.decodeChar(mask + position + codec.encodeChar(code) + offset);
                            position++;
                        }
                        if (method.equals(new String(decoded, 0, position)) || !isFlagEnabled(method, flag)) {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
            } else {
                // Case 6 takes a name, the method's availability and two flags. It is true only
                // when the name matches a rebuilt name ignoring case and firstFlag is set, unless
                // secondFlag is set while the method is unavailable. Example: a matching name with
                // firstFlag=true, secondFlag=true and availability false gives false.
                String method = (String) args[0];
                boolean methodAvailable = (Boolean) args[1];
                boolean firstFlag = (Boolean) args[2];
                boolean secondFlag = (Boolean) args[3];
                if (!method.equalsIgnoreCase(PairKeyDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffb273),
                        (short) (MersenneRandom.nextInt() ^ 0xffffb1da))) || !firstFlag || secondFlag && !methodAvailable) {
                    result = false;
                }
            }
        } else {
            // Case 1 takes a name and a flag. It is true only when the name matches a rebuilt name
            // ignoring case, the flag is set, and the construction-time probe stored in available
            // succeeded.
            String method = (String) args[0];
            boolean flag = (Boolean) args[1];
            short mask = (short) (MaskSource.value() ^ 0xfffff159);
            int[] decoded = new int[9];
            CharCursor cursor = new CharCursor("");
            int position = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                decoded[position] = codec.decodeChar(codec.encodeChar(code) - (mask + mask + position));
                position++;
            }
            if (!method.equalsIgnoreCase(new String(decoded, 0, position)) || !flag || !available) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Static dispatcher used by the constructor probes. count is a feature tally in case 12 and a
     * boolean in cases 8 and 10, where it is returned as count != 0.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
        int count = 0;
        if (caseId != 8) {
            if (caseId != 10) {
                if (caseId != 12) {
                    return null;
                }
                // Case 12 counts up to three system features. The first and third count only when
                // the checker reports support; the second is always checked. Example: an
                // unsupported checker with only the second feature present gives 1.
                Context context = (Context) args[0];
                SdkVersionChecker checker = (SdkVersionChecker) args[1];
                if (checker.isSupported()) {
                    PackageManager packageManager = context.getPackageManager();
                    short mask = (short) (StateMixer.getSeedHash() ^ 0x2189);
                    short step = (short) (StateMixer.getSeedHash() ^ 0x7e41);
                    int[] decoded = new int[32];
                    CharCursor cursor = new CharCursor("");
                    int position = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        decoded[position] = codec.decodeChar(codec.encodeChar(code) - (position * step ^ mask));
                        position++;
                    }
                    if (packageManager.hasSystemFeature(new String(decoded, 0, position))) {
                        // Plain assignment is enough because count is still 0 at this point.
                        count = 1;
                    }
                }
                if (context.getPackageManager()
                        .hasSystemFeature(FeatureDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x1f)))) {
                    count++;
                }
                return checker.isSupported() && context.getPackageManager()
                        .hasSystemFeature(FlagDecoder.decode("", (short) (OffsetSource.value() ^ 0x721e)))
                        ? count + 1 : count;
            }
            // Case 10 is true when some active admin's package is a profile owner according to
            // DevicePolicyUtil. A missing service or a null admin list gives false.
            DevicePolicyManager policyManager = (DevicePolicyManager) ((Context) args[0])
                    .getSystemService(ProbeHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff8a7e),
                    (short) (MersenneRandom.nextInt() ^ 0xffff8a05)));
            if (policyManager != null) {
                List<ComponentName> activeAdmins = policyManager.getActiveAdmins();
                if (activeAdmins != null) {
                    Iterator<ComponentName> iterator = activeAdmins.iterator();
                    // Walks the admins until it finds a profile owner. If the list runs out first,
                    // it returns false immediately, since count is still 0.
                    do {
                        if (!iterator.hasNext()) {
                            return count != 0;
                        }
                    } while (!DevicePolicyUtil.isProfileOwner(policyManager, iterator.next().getPackageName()));
                    count = 1;
                }
            }
        } else {
            // Case 8 maps a level. A level of 0 gives false and a level above 1 gives true. A
            // level of 1 or below that is not 0 gives false when the checker is disabled;
            // otherwise it asks the biometric manager.
            Context context = (Context) args[0];
            SdkVersionChecker checker = (SdkVersionChecker) args[1];
            int level = (Integer) args[2];
            if (level != 0) {
                if (level <= 1) {
                    if (checker.isEnabled()) {
                        // The biometric manager is asked with the value 15; a status of 0 or 11
                        // sets count to 1 before the toggle.
                        int status = BiometricAvailability.canAuthenticate(
                                BiometricManagerCast2.asBiometricManager(context.getSystemService(EnvironmentChecker.decodeString("",
                                (short) (EntropySource.randomInt() ^ 0x554b), (short) (EntropySource.randomInt() ^ 0x43e1)))), 15);
                        if (status == 11 || status == 0) {
                            count = 1;
                        }
                        // The toggle inverts the match: status 0 or 11 ends as false, and any
                        // other status ends as true.
                        count ^= 1;
                    }
                } else {
                    count = 1;
                }
            }
        }
        return count != 0;
    }

    /**
     * Lets callers holding only a raw selector reach the same branches as the named checks.
     */
    public Object invoke(int selector, Object... args) {
        return this.dispatch(selector, args);
    }

    public boolean isMethodAvailable(String method, boolean flag) {
        return (Boolean) this.dispatch(170069, method, flag);
    }

    PolicyCodec createResult(String method, AbstractOperationFactory factory, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, String label) {
        return (PolicyCodec) this.dispatch(77533, method, factory, firstFlag, secondFlag, thirdFlag, label);
    }

    private boolean isFlagEnabled(String method, boolean flag) {
        return (Boolean) this.dispatch(130065, method, flag);
    }

    private boolean isStateMatched(String method, boolean flag) {
        return (Boolean) this.dispatch(42531, method, flag);
    }

    private boolean isCheckPassed(String method, boolean methodAvailable, boolean flag) {
        return (Boolean) this.dispatch(175079, method, methodAvailable, flag);
    }

    private boolean isDeviceAdminActive(Context context) {
        return (Boolean) this.dispatch(192584, context);
    }

    private boolean isDeviceSecure() {
        return (Boolean) this.dispatch(137566);
    }

    private boolean isPolicyAllowed(String method, boolean methodAvailable, boolean firstFlag, boolean secondFlag) {
        return (Boolean) this.dispatch(7509, method, methodAvailable, firstFlag, secondFlag);
    }

    private static boolean class2AuthenticationMethodAvailable(Context context, SdkVersionChecker checker, int level) {
        return (Boolean) dispatchStatic(205090, context, checker, level);
    }

    private static boolean hasSecureHardware(Context context) {
        return (Boolean) dispatchStatic(130062, context);
    }

    private static int computeAuthenticatorLevel(Context context, SdkVersionChecker checker) {
        return (Integer) dispatchStatic(112557, context, checker);
    }

    /**
     * The level must be computed before the class-2 probe, because the probe reads it. Both fields
     * are final, so they reflect the device at construction only.
     */
    AuthMethodAvailability(Context context, SdkVersionChecker deviceInfo, String manufacturer) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.manufacturer = manufacturer;
        this.authenticatorLevel = computeAuthenticatorLevel(context, deviceInfo);
        this.available = class2AuthenticationMethodAvailable(context, deviceInfo, authenticatorLevel);
    }
}
