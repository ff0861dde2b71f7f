package app.auth;

final class LockedOutImpl extends LockedOutState {

    LockedOutImpl() {
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof LockedOutState;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
