/*
 * Runtime environment checks: debugger detection through VMDebug, and startChecks, which adjusts
 * values through DecodingHelper and ReflectionUtils before running checkEnvironment.
 */
package app.auth;

import dalvik.system.VMDebug;

public class SecurityChecks3 {
    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void checkEnvironment() {
        if (!EnvironmentChecker.isEnabled()) {
            // reportStatus runs only when all three of the emulator, runtime and support checks
            // return false; otherwise sendDecodedSuffix runs.
            if (!ReflectionUtils3.isEmulator() && !ChecksumWriter.checkRuntime() && !InputValidator.isSupported()) {
                ReflectionHelper.reportStatus();

            } else {
                DecodingHelper.sendDecodedSuffix();
            }
        }
    }

    public static void startChecks() throws Exception {
        // Runs twice, passing 4 and then 2.
        for (int i = 4; i > 0; i -= 2) {
            DecodingHelper.addPositiveDelta(i);
        }

        Bootstrap.reapFinishedTasks();
        DecodingHelper.addPositiveDelta(ConfigDefaults.scale + ConfigDefaults.scale);
        ReflectionUtils.setLimit(new Float(ConfigDefaults.scale).intValue() % 34);
        checkEnvironment();
    }
}
