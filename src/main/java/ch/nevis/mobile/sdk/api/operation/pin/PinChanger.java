package ch.nevis.mobile.sdk.api.operation.pin;

public interface PinChanger extends PinPolicyProvider {

    void changePin(PinChangeContext pinChangeContext, PinChangeHandler pinChangeHandler);
}
