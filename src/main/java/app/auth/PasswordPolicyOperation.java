/*
 * Runs PasswordPolicy checks on an executor and blocks the caller until a result arrives.
 * enrollPassword and changePassword each pass a task holding the policy, the password and a
 * PostingValueHolder to the ExecutorHook, wait on the holder, and wrap its stored error in an
 * Optional. The AbstractAuthFlow overrides route tryOpen and tryFinish to these two methods and
 * createResult to protectionStatus. The static helpers call the policy's validation methods with
 * two callbacks that both receive the holder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PasswordPolicyOperation extends AbstractAuthFlow {

  private final ExecutorHook client;
  private final List<Integer> delays;
  /**
   * Four values returned as-is by getSteps; Arrays.asList gives a fixed-size list, so add or
   * remove through it throws UnsupportedOperationException.
   */
  private static final List<Integer> defaultDelays =
      Arrays.asList(0, 0, 60, 180);

  @Inject
  public PasswordPolicyOperation(ExecutorHook client) {
    this(client, defaultDelays);
  }

  /**
   * requireNonNull fails at construction with NullPointerException rather than on first use of the
   * field.
   */
  public PasswordPolicyOperation(ExecutorHook client, List<Integer> delays) {
    this.client = Objects.requireNonNull(client);
    this.delays = Objects.requireNonNull(delays);
  }

  public Optional<PasswordEnrollmentError> enrollPassword(
      char[] newPassword, PasswordPolicy policy) throws InterruptedException {
    PostingValueHolder holder = new PostingValueHolder<>();
    getClient().execute(new EnrollmentCheckTask(policy, newPassword, holder));
    // Blocks until the holder is filled; an interrupt ends the wait with InterruptedException,
    // which propagates.
    holder.await();
    // A null holder value becomes an empty Optional.
    return Optional.ofNullable((PasswordEnrollmentError) holder.value);
  }

  public Optional<PasswordChangeRecoverableError> changePassword(
      char[] newPassword, PasswordPolicy policy) throws InterruptedException {
    PostingValueHolder holder = new PostingValueHolder<>();
    getClient().execute(new ChangeCheckTask(policy, newPassword, holder));
    holder.await();
    return Optional.ofNullable((PasswordChangeRecoverableError) holder.value);
  }

  protected PasswordAuthenticatorProtectionStatus protectionStatus(
      Strength strength, int attempts, Delay callback) {
    // LOCKED gives a locked-out status and UNLOCKED an unlocked one; any other strength, null
    // included, reports a failed last attempt and reads callback.getSeconds(), so callback must be
    // non-null in that case.
    if (strength == Strength.LOCKED) {
      return ProtectionStatusFactory.createPasswordLockedOut();
    } else if (strength == Strength.UNLOCKED) {
      return ProtectionStatusFactory.createPasswordUnlocked();
    } else {
      return ProtectionStatusFactory.createPasswordLastAttemptFailed(
          attempts, callback.getSeconds());
    }
  }

  @Override
  public List<Integer> getSteps() {
    return delays;
  }

  @Override
  public AbstractAuthFlow withStep() {
    return copy();
  }

  @Override
  public Optional tryOpen(char[] password, Object flowState) throws InterruptedException {
    return enrollPassword(password, (PasswordPolicy) flowState);
  }

  @Override
  protected Object createResult(Strength strength, int number, Delay callback) {
    return protectionStatus(strength, number, callback);
  }

  ExecutorHook getClient() {
    return client;
  }

  /**
   * The one-argument constructor always uses defaultDelays: an instance built with a custom list
   * yields a copy whose getSteps returns the four defaults instead.
   */
  public PasswordPolicyOperation copy() {
    return new PasswordPolicyOperation(client);
  }

  @Override
  public Optional tryFinish(char[] oldPassword, Object flowState) throws InterruptedException {
    return changePassword(oldPassword, (PasswordPolicy) flowState);
  }

  /**
   * Does the same as validateEnrollment: both callbacks write into the same holder that
   * enrollPassword waits on.
   */
  public static void enrollAsync(
        PasswordPolicy unlimitedAccuracy, char[] value, PostingValueHolder limit) {
      unlimitedAccuracy.validatePasswordForEnrollment(
          value,
          new ActionRunnable2(limit),
          new PasswordEnrollmentConsumer(limit));
    }

  public static void changeAsync(
        PasswordPolicy unlimitedAccuracy, char[] value, PostingValueHolder action) {
      unlimitedAccuracy.validatePasswordForPasswordChange(
          value,
          new RefreshTask(action),
          new PasswordChangeHandler2(action));
    }

  private static void validateEnrollment(PasswordPolicy unlimitedAccuracy, char[] value, PostingValueHolder limit) {
    unlimitedAccuracy.validatePasswordForEnrollment(
        value,
        new ActionRunnable2(limit),
        new PasswordEnrollmentConsumer(limit));
  }

  private static void validateChange(PasswordPolicy unlimitedAccuracy, char[] value, PostingValueHolder action) {
    unlimitedAccuracy.validatePasswordForPasswordChange(
        value,
        new RefreshTask(action),
        new PasswordChangeHandler2(action));
  }

  // Routes an encoded static member id to the matching method.
  public static Object invokeStatic(int num, Object... args) {
    // Remainders 16 and 21 run the change check and 17 and 22 the enrollment check; every
    // remainder returns null.
    switch (num % (DispatchKey.value() ^ 0xed2504f1)) {
      case 16:
      case 21:
        validateChange((PasswordPolicy) args[0], (char[]) args[1], (PostingValueHolder) args[2]);
        break;
      case 17:
      case 22:
        validateEnrollment((PasswordPolicy) args[0], (char[]) args[1], (PostingValueHolder) args[2]);
        break;
    }
    return null;
  }

  // Routes an encoded member id to the matching method; unknown ids go to the superclass.
  private Object dispatch(int num, Object... args) {
    try {
      // Unmatched ids reach the superclass as this remainder, not as the original number.
      int index = num % (DispatchKey.value() ^ 0xed2504f1);
      switch (index) {
        case 1:
        case 6:
          return protectionStatus((Strength) args[0], (Integer) args[1], (Delay) args[2]);
        case 2:
        case 11:
          return copy();
        case 3:
          return client;
        case 4:
        case 14:
          return changePassword((char[]) args[0], (PasswordPolicy) args[1]);
        case 5:
        case 15:
          return enrollPassword((char[]) args[0], (PasswordPolicy) args[1]);
        case 13:
          return delays;
        default:
          return super.invoke(index, args);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Object invoke(int selector, Object... args) {
      return dispatch(selector, args);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
