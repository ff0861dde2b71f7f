/*
 * Enrolls and changes PINs against a PinPolicy and turns attempt results into protection statuses.
 * Each public method passes a numeric code to dispatch, or to dispatchStatic for the static
 * validation helpers. That code is reduced modulo a seed-derived divisor to run the matching
 * branch, and many branches re-enter other public methods. Enrollment and change first reject a
 * PIN that fails the policy's length pattern. Otherwise they hand a validation task to the
 * injected ExecutorHook and block until the task's PostingValueHolder is filled; an empty result
 * means no error.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;
import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PinOperations extends AbstractAuthFlow {
   private static final String decodedLabel;
   private static final String secondaryLabel;
   /**
    * Retry delays used by the injected constructor and by every instance made through the copy
    * branch.
    */
   private static final List<Integer> DEFAULT_RETRY_DELAYS;
   private final List<Integer> delays;
   private final ExecutorHook operationContext;

   static {
      short labelKey = (short)(ConstantsA.getConstant() ^ 0x53fc);
      int[] labelChars = new int[19];
      CodePointReader reader = new CodePointReader("");
      int length = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         labelChars[length] = codec.decodeChar((labelKey ^ length) + codec.encodeChar(codePoint));
         length++;
      }
      decodedLabel = new String(labelChars, 0, length);
      secondaryLabel = CipherHelper.decodeString("", (short)(SeedGenerator2.getIntValue() ^ 7887), (short)(SeedGenerator2.getIntValue() ^ 4086));
      DEFAULT_RETRY_DELAYS = Arrays.asList(0, 0, 60, 180);
   }

   @Inject
   public PinOperations(ExecutorHook operationContext) {
      this(operationContext, DEFAULT_RETRY_DELAYS);
   }

   public PinOperations(ExecutorHook operationContext, List<Integer> delays) {
      // Both arguments are required, so a null context or delay list fails here with
      // NullPointerException rather than later.
      this.operationContext = Objects.requireNonNull(operationContext);
      this.delays = Objects.requireNonNull(delays);
   }

   public static void runEnrollmentCheck(PinPolicy policy, char[] pin, PostingValueHolder callback) {
      dispatchStatic(5018, policy, pin, callback);
   }

   private static void runPinChangeCheck(PinPolicy policy, char[] pin, PostingValueHolder callback) {
      dispatchStatic(195102, policy, pin, callback);
   }

   private static void runEnrollmentCheckAsync(PinPolicy policy, char[] pin, PostingValueHolder callback) {
      dispatchStatic(160087, policy, pin, callback);
   }

   public static void runPinChangeCheckAsync(PinPolicy policy, char[] pin, PostingValueHolder callback) {
      dispatchStatic(82550, policy, pin, callback);
   }

   public Optional<PinEnrollmentError> enrollPin(char[] pin, PinPolicy policy) throws InterruptedException {
      return (Optional) this.dispatch(135059, pin, policy);
   }

   public Optional<PinChangeRecoverableError> changePin(char[] pin, PinPolicy policy) throws InterruptedException {
      return (Optional) this.dispatch(137559, pin, policy);
   }

   private boolean violatesPolicy(char[] pin, PinPolicy policy) {
      return (Boolean) this.dispatch(10026, pin, policy);
   }

   private String buildPinRegex(PinPolicy policy) {
      return (String) this.dispatch(21, policy);
   }

   protected PinAuthenticatorProtectionStatus getProtectionStatus(Strength strength, int remainingAttempts, Delay delay) {
      return (PinAuthenticatorProtectionStatus) dispatch(210085, strength, remainingAttempts, delay);
   }

   ExecutorHook getOperationContext() {
      return (ExecutorHook) this.dispatch(22512);
   }

   @Override
   public List<Integer> getSteps() {
      return (List) this.dispatch(235107);
   }

   @Override
   public AbstractAuthFlow withStep() {
      return (AbstractAuthFlow) this.dispatch(95049);
   }

   public PinOperations copy() {
      return (PinOperations) dispatch(232595);
   }

   private Object dispatch(int code, Object... args) {
      // The catch passes any Throwable through unwrapped, including checked ones such as
      // InterruptedException.
      try {
         int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
         switch(index) {
         case 1: {
            Strength strength = (Strength) args[0];
            int remainingAttempts = ((Integer) args[1]).intValue();
            Delay delay = (Delay) args[2];
            // LOCKED_OUT and UNLOCKED each map to a fixed status. Any other strength reports the
            // remaining attempts and the delay in seconds.
            if(strength == Strength.LOCKED_OUT) {
               return ProtectionStatusFactory.createPinLockedOut();
            } else {
               return strength == Strength.UNLOCKED?ProtectionStatusFactory.createPinUnlocked():ProtectionStatusFactory.createPinLastAttemptFailed(remainingAttempts, delay.getSeconds());
            }
         }
         case 2:
            // Builds a new instance on the same operation context. It gets the default retry
            // delays, not this instance's delays.
            return new PinOperations(this.operationContext);
         case 3:
            return this.operationContext;
         case 4: {
            char[] pin = (char[]) args[0];
            PinPolicy policy = (PinPolicy) args[1];
            // A PIN that fails the length pattern is rejected at once, without consulting the
            // policy's own validator.
            if(this.violatesPolicy(pin, policy)) {
               return Optional.of(InvalidPinFormatError.instance());
            } else {
               PostingValueHolder callback = new PostingValueHolder();
               this.getOperationContext().cancelTask(new PinValidationTask(policy, pin, callback));
               // Blocks until the task posts a result; a null value becomes an empty Optional,
               // meaning no error.
               callback.await();
               PinChangeRecoverableError error = (PinChangeRecoverableError)callback.value;
               return Optional.ofNullable(error);
            }
         }
         case 5: {
            char[] pin = (char[]) args[0];
            PinPolicy policy = (PinPolicy) args[1];
            if(this.violatesPolicy(pin, policy)) {
               return Optional.of(InvalidPinFormatBase.invalidFormat());
            } else {
               PostingValueHolder callback = new PostingValueHolder();
               // Same flow as the change branch, but with a PinVerificationTask and a
               // PinEnrollmentError result.
               this.getOperationContext().cancelTask(new PinVerificationTask(policy, pin, callback));
               callback.await();
               PinEnrollmentError error = (PinEnrollmentError)callback.value;
               return Optional.ofNullable(error);
            }
         }
         case 6:
            return this.getProtectionStatus((Strength) args[0], ((Integer) args[1]).intValue(), (Delay) args[2]);
         case 11:
            return this.copy();
         case 13:
            return this.delays;
         case 14:
            return this.changePin((char[]) args[0], (PinPolicy) args[1]);
         case 15:
            return this.enrollPin((char[]) args[0], (PinPolicy) args[1]);
         case 21: {
            PinPolicy policy = (PinPolicy) args[0];
            // minLength and maxLength are substituted, together with a decoded three-character
            // fragment, into a decoded format string. The result is the regex used by the format
            // check.
            Integer minLength = policy.minLength();
            Integer maxLength = policy.maxLength();
            short nameKey = (short)(StringDecoder.getDecodeKey() ^ 0xffff93b9);
            int[] nameChars = new int[3];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
               int codePoint = reader.nextCodePoint();
               CharCodec codec = CharCodec.forCodePoint(codePoint);
               nameChars[length] = codec.decodeChar(codec.encodeChar(codePoint) - (nameKey ^ length));
               length++;
            }
            return String.format(ChecksumUtils.decodeString("", (short)(ConstantsA.getConstant() ^ 22018)), new Object[]{new String(nameChars, 0, length), minLength, maxLength});
         }
         case 22: {
            char[] pin = (char[]) args[0];
            PinPolicy policy = (PinPolicy) args[1];
            // String.matches needs the whole PIN to match, so extra or missing characters count as
            // a violation. A true result means the PIN breaks the policy.
            return !new String(pin).matches(this.buildPinRegex(policy));
         }
         default:
            return super.invoke(index, args);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   protected Object createResult(Strength strength, int remainingAttempts, Delay delay) {
      // remainingAttempts is boxed because the branch that builds the status reads it back through
      // an Integer cast.
      return this.dispatch(245104, strength, Integer.valueOf(remainingAttempts), delay);
   }

   @Override
   public Optional tryOpen(char[] pin, Object policy) throws InterruptedException {
      return (Optional)this.dispatch(47534, pin, policy);
   }

   @Override
   public Optional tryFinish(char[] pin, Object policy) throws InterruptedException {
      return (Optional)this.dispatch(40030, pin, policy);
   }

   @Override
   public Object invoke(int code, Object... args) {
      return this.dispatch(code, args);
   }

   public static Object dispatchStatic(int code, Object... args) {
      // Codes with no branch fall to the default, do nothing and return null.
      switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 16:
         runEnrollmentCheckAsync((PinPolicy) args[0], (char[]) args[1], (PostingValueHolder) args[2]);
         return null;
      case 17:
         runPinChangeCheck((PinPolicy) args[0], (char[]) args[1], (PostingValueHolder) args[2]);
         return null;
      case 23: {
         PinPolicy policy = (PinPolicy) args[0];
         char[] pin = (char[]) args[1];
         PostingValueHolder callback = (PostingValueHolder) args[2];
         // The callback is checked for null before the policy runs, so a missing holder fails
         // before any validation starts.
         Objects.requireNonNull(callback);
         RunnableTask4 onValid = new RunnableTask4(callback);
         Objects.requireNonNull(callback);
         // Both wrappers are built around the same holder, so success and error outcomes land in
         // one place.
         policy.validatePinForPinChange(pin, onValid, new PinChangeErrorHandler(callback));
         return null;
      }
      case 24: {
         PinPolicy policy = (PinPolicy) args[0];
         char[] pin = (char[]) args[1];
         PostingValueHolder callback = (PostingValueHolder) args[2];
         Objects.requireNonNull(callback);
         ActionRunnable onValid = new ActionRunnable(callback);
         Objects.requireNonNull(callback);
         policy.validatePinForEnrollment(pin, onValid, new PinEnrollmentCallback(callback));
         return null;
      }
      default:
         return null;
      }
   }

   /**
    * Rethrows any Throwable unchanged. The unchecked cast lets checked exceptions escape without a
    * throws clause, and the RuntimeException return type lets callers write throw rethrow(t).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
