/*
 * Runs environment checks in a fixed order and stops at the first one that triggers. The first
 * check returns silently, and each of the next three logs system information before returning.
 * Only when none of them triggers does StringDecryptor.invokeDecodedTarget run.
 */
package app.auth;

import dalvik.system.VMDebug;

public class SecurityChecks {
    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void runChecks()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {

        if (CipherHelper2.isEnabled()) {
            return;
        }
        if (InputValidator.isClassAbsent()) {
            RuntimeUtils.logSystemInfo();
            return;
        }
        if (ReflectionHelper.invokeBooleanMethod()) {
            RuntimeUtils.logSystemInfo();
            return;
        }
        if (ChecksumWriter.isEnabled()) {
            RuntimeUtils.logSystemInfo();
            return;
        }
        StringDecryptor.invokeDecodedTarget();
    }
}
