package app.auth;

import java.util.Objects;

public class AuthException extends Exception {
    public AuthException(String message, Exception ex) {
        // A null message throws NullPointerException here, before the exception is built.
        super(Objects.requireNonNull(message), ex);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) dispatch(35561, o);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(173737);
    }

    public Object dispatch(int disp, Object... args) {
        // The selector is reduced by the runtime key: 547 is equality, 1168 is the hash.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            // Equality compares only class and cause, and the hash likewise uses only the cause, so
            // equal objects hash the same.
            case 547:
                Object other1 = args[0];
                return this == other1 || other1 != null && this.getClass().equals(other1.getClass()) && Objects.equals(this.getCause(), ((AuthException) other1).getCause());

            case 1168:
                return Objects.hash(this.getCause());

        }
        
        return null;
    }

}
