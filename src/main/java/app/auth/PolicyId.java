package app.auth;

public abstract class PolicyId {

    protected PolicyId() {
    }

    public abstract String getValue();

    public abstract String getSecond();
}
