/*
 * Declares the passcode prompt data type and a static factory that creates a
 * PasscodePromptBuilder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;

public abstract class DevicePasscodeConfig {

    protected DevicePasscodeConfig() {
    }

        public static PasscodePromptBuilder2 getInstance() {
            return (PasscodePromptBuilder2) newInstance(37521, new Object[0]);
        }

  public static Object newInstance(int code, Object... extras) {
          // Only a key whose remainder is 6 yields a builder. Any other key gives null, which
          // getInstance returns after its cast.
          if ((code % (KeyProvider2.getSeed() ^ 0xed2504f1)) != 6) {
              return null;
          }
          return new PasscodePromptBuilder();
      }

  public abstract Object dispatch(int selector, Object... args);

  public abstract SessionContext getPasscodeResult();

  /**
   * Returns the passcode prompt options.
   *
   * @return the prompt options
   */
  public abstract DevicePasscodePromptOptions getPasscodePromptOptions();

}
