package app.auth;

public interface HardwareSupport {

    boolean isSupportedByHardware();
}
