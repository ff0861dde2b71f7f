package app.auth;

public final class VerifyTask implements Runnable {
    public final PinChangeHandlerImpl handler;
    public final char[] newPin;
    public final char[] confirmPin;

    public VerifyTask(PinChangeHandlerImpl handler, char[] newPin, char[] confirmPin) {
        this.handler = handler;
        this.newPin = newPin;
        this.confirmPin = confirmPin;
    }

    @Override
    public final void run() {
        PinChangeHandlerImpl.pinsOn(this.handler, this.newPin, this.confirmPin);
    }
}
