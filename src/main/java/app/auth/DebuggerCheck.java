/*
 * Checks the runtime environment. isDebuggerAttached asks the VM whether a debugger is connected.
 * checkEnvironment returns at once when EnvironmentChecker reports it enabled. Otherwise it
 * launches a task if any of three checks passes, and logs a notice if none does.
 */
package app.auth;

import dalvik.system.VMDebug;

public class DebuggerCheck {
    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void checkEnvironment() throws Throwable {
        if (EnvironmentChecker.isEnabled()) {
            return;
        }
        if (ReflectionUtils.checkClassPresent()
                || IdMixer.invokeBooleanCheck()
                || FieldStrings.isSupported()) {
            ReflectiveInvoker13.launchTask();
        } else {
            FieldStrings.logNotice();
        }
    }
}
