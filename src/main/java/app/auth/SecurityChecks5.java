/*
 * Runs environment checks: a debugger query, plus a routine that exits early when
 * EnvironmentChecker is enabled and otherwise either logs a warning or runs a startup task.
 * resetSession updates shared counters, clears settings when a computed name matches, and always
 * ends by running the checks.
 */
package app.auth;

import dalvik.system.VMDebug;

public class SecurityChecks5 {

  public static boolean isDebuggerAttached() {
    return VMDebug.isDebuggerConnected();
  }

  public static void runChecks() {
    if (EnvironmentChecker.isEnabled()){
      return;
    }
    // The conditions are evaluated left to right and stop at the first true one; any true result
    // logs a warning instead of running the startup task.
    if (EnvironmentChecker.probeEnvironment() || RuntimeUtils.isEmulator() || StringDecoderB.checkFlag()) {
      FieldStrings.logWarning();
    }
    else {
      ClassNames.runStartupTask();
    }
  }

  public static void resetSession() throws Exception {

    String sec_id = DefaultSettings.text;
    // A null text leaves retryCount unchanged.
    if (sec_id != null) SharedDefaults.retryCount = sec_id.hashCode();

    Bootstrap.reapFinishedTasks();

    // decode the name to check against
    short key = (short) (ConstantPool.nextInt2() ^ 0xefe47b0d ^ KeyProviderB.getIntValue());
    int[] chars = new int[10];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasMore()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint));
      count++;
    }
    // On a match, the shared text, counter and scale are cleared before runChecks runs.
    if (RuntimeChecks.matchesConfigName(new String(chars, 0, count)))
    {
      DefaultSettings.text = "";
      AppConstants.counter = 0;
      ClockConstants.scale = 0;
    }
    runChecks();
  }


}
