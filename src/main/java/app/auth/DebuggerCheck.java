package app.auth;

import dalvik.system.VMDebug;

public class DebuggerCheck {
    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }

    public static void checkEnvironment() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (EnvironmentChecker.isEnabled()) {
            return;
        }
        if (StringDecoderF.checkClass()
                || LookupStringDecoderB.invokeBooleanCheck()
                || FieldStrings.isSupported()) {
            ReflectiveInvoker13.launchTask();
        } else {
            FieldStrings.logNotice();
        }
    }
}
