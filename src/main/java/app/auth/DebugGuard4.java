/*
 * Reports whether a debugger is attached through the VM debug API, and runs an integrity check
 * that either reports a detection or falls through to a default dispatch.
 */
package app.auth;

import dalvik.system.VMDebug;

public class DebugGuard4 {

  public static boolean isDebuggerAttached() {
    return VMDebug.isDebuggerConnected();
  }

  public static void verifyIntegrity() throws Throwable {
    // When EnvironmentChecker.isEnabled() is true, the check returns at once and neither detection
    // nor the default path runs.
    if (EnvironmentChecker.isEnabled()) {
      return;
    }
    // The || chain short-circuits, so the later checks run only while the earlier ones return
    // false.
    if (
      StringDecoderF.detectHook()
      || LookupStringDecoderF.invokeBooleanMethod()
      || ChecksumUtils.isEnabled()
    ) {
      SecurityChecks4.reportDetection();
    } else {
      LookupStringDecoderF.dispatchDefault();
    }
  }

}
