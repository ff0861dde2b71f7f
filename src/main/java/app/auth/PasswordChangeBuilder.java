/*
 * Fluent PasswordChange operation that collects a username, a PasswordChanger and success and
 * error callbacks, then hands them to an EnrollmentCallbacks delegate. Each setter checks its
 * argument for null, stores it and returns this for chaining. execute checks that all four values
 * are set and only then calls start, which forwards them to delegate.changePasswordCallback. All
 * methods route through one private dispatch selected by the opcode modulo a divisor derived from
 * SeedGenerator3.getSeed().
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChange;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class PasswordChangeBuilder implements PasswordChange {

      private final EnrollmentCallbacks delegate;
      /**
       * The four configuration fields stay null until their setters run, and later calls overwrite
       * them. They are not cleared after execute, so a second execute repeats the delegate call
       * with the same values.
       */
      private String username;
      private PasswordChanger changer;
      private Runnable onSuccessCallback;
      private Consumer<PasswordChangeError> onErrorCallback;

      public PasswordChangeBuilder(EnrollmentCallbacks delegate) {

            Objects.requireNonNull(delegate);
            this.delegate = delegate;
      }

      @Override
      public PasswordChange username(String username) {
            return (PasswordChange) this.dispatchPrivate(109799, username);
      }

      @Override
      public PasswordChange passwordChanger(PasswordChanger changer) {
            return (PasswordChange) this.dispatchPrivate(104255, changer);
      }

      @Override
      public PasswordChange onSuccess(Runnable runnable) {
            return (PasswordChange) this.dispatchPrivate(54189, runnable);
      }

      @Override
      public PasswordChange onError(Consumer<PasswordChangeError> consumer) {
            return (PasswordChange) this.dispatchPrivate(19083, consumer);
      }

      @Override
      public void execute() {
            this.dispatchPrivate(63087);
      }

      private void start(String username, PasswordChanger changer, Consumer<PasswordChangeError> consumer, Runnable runnable) {
            this.dispatchPrivate(120050, username, changer, consumer, runnable);
      }

      private Object dispatchPrivate(int opcode, Object... args) {
            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object result = null;
            switch (operation) {
            case 2:
                  // Argument order follows start's signature: username, changer, error consumer,
                  // then success runnable.
                  String name = (String) args[0];
                  PasswordChanger passwordChanger = (PasswordChanger) args[1];
                  Consumer errorConsumer = (Consumer) args[2];
                  Runnable successRunnable = (Runnable) args[3];
                  // The delegate takes the success runnable before the error consumer, the reverse
                  // of start's order.
                  this.delegate.changePasswordCallback(name, passwordChanger, successRunnable, errorConsumer);
                  break;
            case 562:
                  // Checks run in a fixed order: username, changer, error callback, then success
                  // callback. The first one missing throws NullPointerException with its own
                  // message, and the delegate is never reached.
                  Objects.requireNonNull(this.username, EnvironmentChecker
                        .decodeString("", (short) (ConstantsA.value() ^ 14785),
                              (short) (ConstantsA.value() ^ 20515)));
                  Objects.requireNonNull(this.changer, SdkBootstrap
                        .buildText("", (short) (EntropySource.randomInt() ^ 9526),
                              (short) (EntropySource.randomInt() ^ 15543)));
                  Objects.requireNonNull(this.onErrorCallback, ProbeHelper
                        .decodeString("", (short) (RandomSource.nextInt2() ^ 9639),
                              (short) (RandomSource.nextInt2() ^ 30874)));
                  Runnable successCallback = this.onSuccessCallback;
                  // The message for the missing success callback is decoded from encoded text.
                  short key = (short) (MersenneRandom.nextInt() ^ 0xffffcb86);
                  // The buffer limits the message to 14 characters.
                  int[] codes = new int[14];
                  CharCursor cursor = new CharCursor("");
                  int count = 0;

                  while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes[count] = codec.decodeChar((key ^ count) + codec.encodeChar(code));
                        ++count;
                  }

                  Objects.requireNonNull(successCallback, new String(codes, 0, count));
                  // The success callback is read from the field again rather than from the local
                  // that was checked; both hold the same value at this point.
                  start(this.username, this.changer, this.onErrorCallback, this.onSuccessCallback);
                  break;
            case 1576:
                  // Each setter case rejects null with NullPointerException and then leaves the
                  // previous value in place.
                  Consumer consumer = (Consumer) args[0];
                  Objects.requireNonNull(consumer);
                  this.onErrorCallback = consumer;
                  result = this;
                  break;
            case 1668:
                  Runnable runnable = (Runnable) args[0];
                  Objects.requireNonNull(runnable);
                  this.onSuccessCallback = runnable;
                  result = this;
                  break;
            case 1714:
                  PasswordChanger newChanger = (PasswordChanger) args[0];
                  Objects.requireNonNull(newChanger);
                  this.changer = newChanger;
                  result = this;
                  break;
            case 2256:
                  String newUsername = (String) args[0];
                  Objects.requireNonNull(newUsername);
                  this.username = newUsername;
                  result = this;
                  break;
            default:
                  return null;
            }

            // Setter cases return this. The execute and start cases return null, which execute and
            // start discard.
            return result;
      }

      public Object dispatch(int opcode, Object... args) {
            return this.dispatchPrivate(opcode, args);
      }

}
