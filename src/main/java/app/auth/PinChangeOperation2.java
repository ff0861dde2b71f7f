/*
 * Builder for a PIN change. The fluent setters store the username, PinChanger and the success and
 * error callbacks, each rejecting null, and execute hands them to the EnrollmentCallbacks backend.
 * execute first confirms all four were set. It throws NullPointerException with a decoded message
 * for the first missing one, checking username, changer, onError and onSuccess in that order.
 * dispatch maps seed-reduced codes to the same setters, to execute and to performChange.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChange;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class PinChangeOperation2 implements PinChange {
    /**
     * Set once in the constructor and never null; every change is carried out through it.
     */
    private final EnrollmentCallbacks backend;
    /**
     * These four fields stay null until their setter runs. Each setter returns this so calls can
     * be chained, and calling one again replaces the earlier value.
     */
    private String username;
    private PinChanger changer;
    private Consumer<PinChangeError> onError;
    private Runnable onSuccess;

    public PinChangeOperation2(EnrollmentCallbacks backend) {
        this.backend = Objects.requireNonNull(backend);
    }

    @Override
    public PinChange username(String username) {
        this.username = Objects.requireNonNull(username);
        return this;
    }

    @Override
    public PinChange pinChanger(PinChanger pinChanger) {
        this.changer = Objects.requireNonNull(pinChanger);
        return this;
    }

    @Override
    public PinChange onSuccess(Runnable onSuccess) {
        this.onSuccess = Objects.requireNonNull(onSuccess);
        return this;
    }

    @Override
    public PinChange onError(Consumer<PinChangeError> onError) {
        this.onError = Objects.requireNonNull(onError);
        return this;
    }

    @Override
    public void execute() {
        // Builds the null-check message from encoded code points.
        short base = (short) (MaskSource.getMask() ^ 0x4f25);
        // Each code point of the encoded text is shifted through GlyphShifter by three times the
        // mask-derived base plus its position. The array holds at most 13 code points.
        int[] usernameMessage = new int[13];
        CodePointScanner usernameScanner = new CodePointScanner("");
        int usernameLength = 0;
        while (usernameScanner.hasNext()) {
            int codePoint = usernameScanner.next();
            GlyphShifter shifter = GlyphShifter.of(codePoint);
            usernameMessage[usernameLength] = shifter.fromValue(base + base + base + usernameLength + shifter.toValue(codePoint));
            usernameLength++;
        }
        // Only the first usernameLength entries form the message, so unused array slots are
        // ignored.
        Objects.requireNonNull(this.username, new String(usernameMessage, 0, usernameLength));
        // All four checks run before any backend call, so a builder with a missing field never
        // reaches the backend.
        Objects.requireNonNull(this.changer, StringDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x440e)));
        Objects.requireNonNull(this.onError, ReflectionUtils.transformText("", (short) (AuthLog.computeHash() ^ 0xfffff2bc)));
        short offset = (short) (SeedGenerator3.getSeed() ^ 0x64ea);
        short shift = (short) (SeedGenerator3.getSeed() ^ 0x179d);
        int[] onSuccessMessage = new int[14];
        CodePointScanner onSuccessScanner = new CodePointScanner("");
        int onSuccessLength = 0;
        while (onSuccessScanner.hasNext()) {
            int codePoint = onSuccessScanner.next();
            GlyphShifter shifter = GlyphShifter.of(codePoint);
            // Unlike the username loop, this one subtracts the position-dependent offset and the
            // shift from each code point's value. The array fits at most 14 code points.
            onSuccessMessage[onSuccessLength] = shifter.fromValue(shifter.toValue(codePoint) - (offset + onSuccessLength) - shift);
            onSuccessLength++;
        }
        Objects.requireNonNull(this.onSuccess, new String(onSuccessMessage, 0, onSuccessLength));
        // Reached only when every field is non-null.
        performChange(this.username, this.changer, this.onError, this.onSuccess);
    }

    private void performChange(String username, PinChanger changer, Consumer<PinChangeError> onError, Runnable onSuccess) {
        // The backend takes onSuccess before onError, the reverse of this method's parameter
        // order.
        backend.changePinCallback(username, changer, onSuccess, onError);
    }

    // Routes an encoded call code to the matching operation.
    @SuppressWarnings("unchecked")
    public Object dispatch(int code, Object... args) {
        // The cases cast args to the expected types, so a wrong argument type raises
        // ClassCastException. Case 2 calls performChange directly and skips the null checks done
        // in execute.
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2:
                performChange((String) args[0], (PinChanger) args[1], (Consumer<PinChangeError>) args[2], (Runnable) args[3]);
                return null;
            case 562:
                execute();
                return null;
            case 1577:
                return onError((Consumer<PinChangeError>) args[0]);
            case 1669:
                return onSuccess((Runnable) args[0]);
            case 1742:
                return pinChanger((PinChanger) args[0]);
            case 2257:
                return username((String) args[0]);
            default:
                return null;
        }
    }
}
