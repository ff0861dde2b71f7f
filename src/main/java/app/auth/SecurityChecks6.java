/*
 * isDebuggerAttached asks VMDebug whether a debugger is connected. runSecurityChecks returns early
 * when CipherHelper2.isEnabled() is true. Otherwise it reports a warning if any of three checks
 * returns true, and only when all three are false does it call ChecksumWriter.sendDecodedMessage.
 */
package app.auth;

import dalvik.system.VMDebug;

/** Runtime environment checks. */
public class SecurityChecks6 {
    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void runSecurityChecks()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (CipherHelper2.isEnabled()) {
            return;
        }

        // The || chain stops at the first true check, so later checks are skipped.
        if (RuntimeChecks.checkClassIntegrity()
                || InputValidator.checkStatus()
                || ReflectionUtils3.isSupported()) {
            ReflectionHelper.reportWarning();
            return;
        }

        ChecksumWriter.sendDecodedMessage();
    }
}
