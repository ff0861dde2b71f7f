/*
 * Environment checks. One method reports whether a debugger is connected. When EnvironmentChecker
 * is not enabled, verifyEnvironment runs one of two routines, depending on whether any of three
 * probes returns true.
 */
package app.auth;

import dalvik.system.VMDebug;

public class IntegrityChecks {

    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void verifyEnvironment() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (!EnvironmentChecker.isEnabled()) {
            if (StringDecryptor.checkFlag() || SdkDiagnostics.isEmulator() || IdMixer.checkReflectively()) {
                ReflectionUtils3.bootstrapB();
            } else {
                StringDecoderA.sendDecodedPair();
            }
        }
    }
}
