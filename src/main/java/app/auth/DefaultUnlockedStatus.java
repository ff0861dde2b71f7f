package app.auth;

final class DefaultUnlockedStatus extends UnlockedStatus {

    DefaultUnlockedStatus() {
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof UnlockedStatus;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
