package app.auth;

import dalvik.system.VMDebug;

public class EnvironmentCheck {

    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void enforceIntegrity() throws Throwable {
        if (EnvironmentChecker.isEnabled()) {
            return;
        }
        if (!LookupStringDecoderB.isFeatureEnabled() && !ReflectiveInvoker13.evaluateFlag() && !ReflectiveInvoker13.isReady()) {
            Probe.logStartup();
        } else {
            SdkDiagnostics.logDeviceInfo();
        }
    }
}
