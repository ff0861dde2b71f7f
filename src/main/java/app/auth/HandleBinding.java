package app.auth;

import java.util.Objects;

final class HandleBinding extends AuthenticatorResult3 {

    private final AuthenticatorResult2 result;

    HandleBinding(AuthenticatorResult2 result) {
        this.result = Objects.requireNonNull(result);
    }

    @Override
    public AuthenticatorResult2 getResult() {
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AuthenticatorResult3)) {
            return false;
        }
        return result.equals(((AuthenticatorResult3) other).getResult());
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }
}
