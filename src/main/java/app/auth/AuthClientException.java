package app.auth;

import java.util.Objects;

public class AuthClientException extends Exception {

    public AuthClientException(String message, Exception innerException) {
        super(message, innerException);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) this.dispatch(88082, o);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatch(63693);
    }

    private Object dispatch(int id, Object ... data) {
        Object result;
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)){

        case 547: {
            Object o = data[0];
            result = o == this ? true : (o == null || this.getClass() != o.getClass() ? false : Objects.equals(this.getMessage(), ((AuthClientException)o).getMessage()) && Objects.equals(this.getCause(), ((AuthClientException)o).getCause()));
            return result;
        }

        case 1168: {
            result = Objects.hash(this.getMessage(), this.getCause());
            return result;
        }

        }
        return null;
    }

    public Object invoke(int code, Object ... data) {
        return this.dispatch(code, data);
    }
}
