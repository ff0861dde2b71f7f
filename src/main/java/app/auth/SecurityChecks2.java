/*
 * Checks the runtime environment: it reports whether a debugger is connected and, at startup,
 * either reports tamper status or logs a normal startup.
 */
package app.auth;

import dalvik.system.VMDebug;

public class SecurityChecks2 {

    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void verifyEnvironment() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // When EnvironmentChecker is enabled, every check below is skipped.
        if (EnvironmentChecker.isEnabled()) {
            return;
        }
        boolean debuggerAttached = FieldStrings.checkPresence();
        // If any one of the three probes fires, TamperChecks.reportStatus is called; otherwise
        // only the normal startup is logged.
        if (debuggerAttached || Probe.probeDebugger() || Probe.isRooted()) {
            TamperChecks.reportStatus();
        } else {
            SdkDiagnostics.logStartup();
        }
    }
}
