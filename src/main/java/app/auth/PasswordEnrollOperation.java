/*
 * Collects a password, a PasswordEnroller, a result consumer and a done callback through chained
 * setters, then on execute hands all four to EnrollmentCallbacks.enrollPasswordCallback. Each
 * setter rejects null immediately, and execute rejects any value that was never set, so the host
 * is called only with a complete set. All public methods forward to one integer-keyed dispatch
 * switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.Operation;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class PasswordEnrollOperation implements Operation {
    /**
     * Required at construction and never replaced; it performs the actual enrollment.
     */
    private final EnrollmentCallbacks operationHost;

    /**
     * The four fields below stay null until their setters run, and execute checks each before
     * calling the host.
     */
    private Runnable onDone;
    private Consumer<SdkFailure> onResult;

    private PasswordEnroller enroller;
    private String password;

    public PasswordEnrollOperation(EnrollmentCallbacks operationHost) {
        this.operationHost = Objects.requireNonNull(operationHost);
    }

    @Override
    public void execute() {
        dispatch(30574);
    }

    public PasswordEnrollOperation withPassword(String password) {
        return (PasswordEnrollOperation) dispatch(85038, password);
    }

    public PasswordEnrollOperation withEnroller(PasswordEnroller enroller) {
        return (PasswordEnrollOperation) dispatch(167570, enroller);
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }

    private Object dispatch(final int i, Object... args) {
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1:
                // Setter cases store a non-null argument and return this so that calls can be
                // chained; a null argument throws NullPointerException and leaves the previous
                // value in place.
                this.onResult = Objects.requireNonNull((Consumer) args[0]);
                return this;
            case 2:
                this.onDone = Objects.requireNonNull((Runnable) args[0]);
                return this;
            case 3:
                this.enroller = Objects.requireNonNull((PasswordEnroller) args[0]);
                return this;
            case 4:
                this.password = Objects.requireNonNull((String) args[0]);
                return this;
            // The checks run in this order, so the first unset field (password, then enroller,
            // consumer, done callback) names the NullPointerException message; the host is called
            // only after all four pass.
            case 562:
                Objects.requireNonNull(this.password, StringDecryptor.decodeWithKey("", (short) (ConstantPool.nextInt2() ^ 0x5ccd)));
                Objects.requireNonNull(this.enroller, StringDecryptor.decodeWithShift("", (short) (EntropySource.randomInt() ^ 0x14c0)));
                Objects.requireNonNull(this.onResult, StringDecryptor.decodeWithOffsets("", (short) (MersenneRandom.nextInt() ^ 0xffff98d1), (short) (MersenneRandom.nextInt() ^ 0xffffd60d)));
                Objects.requireNonNull(this.onDone, ServiceProbe.decodeString("", (short) (EntropySource.randomInt() ^ 0x35f1)));
                this.operationHost.enrollPasswordCallback(this.password, this.enroller, this.onDone, this.onResult);
                return null;
            default:
                return null;
        }
    }

    public PasswordEnrollOperation withResultConsumer(Consumer<SdkFailure> consumer) {
        return (PasswordEnrollOperation) dispatch(47520, consumer);
    }

    public PasswordEnrollOperation withDoneCallback(Runnable runnable) {
        return (PasswordEnrollOperation) dispatch(247601, runnable);
    }
}
