package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class BiometricPromptOptionsBase implements BiometricPromptOptions, DevicePasscodePromptOptions {

  protected BiometricPromptOptionsBase() {
  }

  private Object dispatch2524(int stackId, Object... args) {
    if (stackId % (DispatchSeed.value() ^ 0xed2504f1) != 459) {
      return null;
    }
    return Optional.ofNullable(this.descriptionText());
  }

  public static PromptOptionsBuilder getDefaultOptions() {
    return (PromptOptionsBuilder) staticDispatch(235099);
  }

  public static Object staticDispatch(int stackId, Object... args) {
    if (stackId % (DispatchSeed.value() ^ 0xed2504f1) != 5) {
      return null;
    }
    return new PromptOptionsBuilder2();
  }

  @Override public Optional<String> description() {
    return (Optional) dispatch2524(70487);
  }

  public Object dispatch(int stackId, Object... args) {
    return dispatch2524(stackId, args);
  }

  abstract String descriptionText();
}
