/*
 * Abstract builder for an exponential retry policy that adapts the SDK's
 * RetryPolicy.Exponential.Builder setters to abstract with-methods left to subclasses. Each setter
 * and build pass a fixed key and any value to one keyed dispatcher. The validating branch gets the
 * policy from newPolicy and checks it before returning it. Arguments are boxed for the dispatcher
 * and unboxed there, so each setter's primitive type must match the cast in its branch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

public abstract class RetryPolicyBuilder implements RetryPolicy.Exponential.Builder {
  @Override
  public RetryPolicy.Exponential.Builder initialDelayInSeconds(long initialDelayInSeconds) {
    // The long is boxed to Long here and unboxed again in the matching dispatcher branch.
    return (RetryPolicy.Exponential.Builder) dispatchBuilder(38727,
                                                 initialDelayInSeconds);
  }
  public abstract RetryPolicyBuilder withInitialDelay(long timeDelay);

  @Override
  public RetryPolicy.Exponential.Builder maximumDelayInSeconds(long maximumDelayInSeconds) {
    return (RetryPolicy.Exponential.Builder) dispatchBuilder(113965,
                                                 maximumDelayInSeconds);
  }
  public abstract RetryPolicyBuilder withMaximumDelay(long maximumDelay);

  @Override
  public RetryPolicy.Exponential.Builder multiplier(double multiplier) {
    return (RetryPolicy.Exponential.Builder) dispatchBuilder(58976,
                                                 multiplier);
  }
  public abstract RetryPolicyBuilder withMultiplier(double multiFactor);

  @Override
  public RetryPolicy.Exponential.Builder maxRetries(int maxRetries) {
    return (RetryPolicy.Exponential.Builder) dispatchBuilder(141474,
                                                 maxRetries);
  }
  public abstract RetryPolicyBuilder withMaxRetries(int retryNumber);

  /**
   * Each case either forwards a single boxed argument to a with-method or builds and checks the
   * policy, and the remainder of key modulo the SeedGenerator3-derived value decides which.
   */
  private Object dispatchBuilder(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1212:
        return withInitialDelay(((Long) args[0]).longValue());
      case 1453:
        return withMultiplier(((Double) args[0]).doubleValue());
      case 1420:
        return withMaximumDelay(((Long) args[0]).longValue());
      case 1418:
        return withMaxRetries(((Integer) args[0]).intValue());
      case 2:
        // Build the policy and reject negative or inconsistent values
        final ExponentialRetryBase baseConfig = this.newPolicy();
        // Checks run in the order maxRetries, initial delay, maximum delay, multiplier, then the
        // relation between the delays, so only the first failing rule is reported.
        final int maxRetries = baseConfig.maxRetries();
        if (maxRetries < 0) throw new IllegalArgumentException(ProbeHelper.decodeStr("",
                                                                                     (short) (EntropySource.randomInt() ^ 0x3ea8),
                                                                                     (short) (EntropySource.randomInt() ^ 0x1691)));
        // Zero is accepted by each sign check, for example an initial delay of 0 seconds; only
        // negative values are rejected.
        final long initialDelayInSeconds = baseConfig.initialDelayInSeconds();
        if (initialDelayInSeconds < 0L) throw new IllegalArgumentException(SdkBootstrap.buildText("",
                                                                                                  (short) (RandomSource.nextInt2() ^ 0x7e37),
                                                                                                  (short) (RandomSource.nextInt2() ^ 0x1fff)));
        final long maximumDelayInSeconds = baseConfig.maximumDelayInSeconds();
        if (maximumDelayInSeconds < 0L) throw new IllegalArgumentException(EnvironmentChecker.decodeStr("",
                                                                                                        (short) (MersenneRandom.nextInt() ^ 0xffffc09b),
                                                                                                        (short) (MersenneRandom.nextInt() ^ 0xffff82c0)));
        // A multiplier between 0 and 1, such as 0.5, passes, since only values below 0.0 are
        // rejected.
        final double multiplier = baseConfig.multiplier();
        if (multiplier < 0.0D) throw new IllegalArgumentException(ClassProbe.decodeStr("",
                                                                                       (short) (ConstantsA.getConstant() ^ 0x3f01),
                                                                                       (short) (ConstantsA.getConstant() ^ 0x5497)));
        // The delays are read again from the policy: a maximum of 10 with an initial delay of 30
        // throws, while equal values such as 30 and 30 pass.
        long maximumDelayInSeconds5 = baseConfig.maximumDelayInSeconds();
        long initialDelayInSeconds6 = baseConfig.initialDelayInSeconds();
        if (maximumDelayInSeconds5 < initialDelayInSeconds6) throw new IllegalArgumentException(InvokeStrings.decode("",
                                                                                                                     (short) (SeedGenerator2.getIntValue() ^ 0x7fbe),
                                                                                                                     (short) (SeedGenerator2.getIntValue() ^ 0x2782)));
        // Returns the same object newPolicy produced once every check has passed.
        return baseConfig;
      case 241:
        return createPolicy();
    }
    return null;
  }
  /**
   * Supplies the policy that the validating branch checks, and is called once each time that
   * branch runs.
   */
  protected abstract ExponentialRetryBase newPolicy();
  @Override
  public RetryPolicy.Exponential build() {
    return (RetryPolicy.Exponential) dispatchBuilder(222830);
  }
  /**
   * Goes through the same dispatcher as build, under a different key.
   */
  public ExponentialRetryBase createPolicy() {
    return (ExponentialRetryBase) dispatchBuilder(217589);
  }

  public Object dispatch(int key, Object... args) {
    return dispatchBuilder(key,
                           args);
  }
}
