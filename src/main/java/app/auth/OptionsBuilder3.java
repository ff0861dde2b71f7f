package app.auth;

final class OptionsBuilder3 extends AuthStep {

    private boolean active;
    private boolean enabled;
    private boolean flag;

    OptionsBuilder3() {
    }

    @Override
    public OsEnrollmentProvider getState() {
        return new EnrollmentState2(active, enabled, flag);
    }

    @Override
    public AuthStep withActive(boolean active) {
        this.active = active;
        return this;
    }

    @Override
    AuthStep withFlagInternal(boolean flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public AuthStep withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return null;
    }
}
