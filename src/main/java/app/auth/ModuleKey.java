package app.auth;

import java.util.Objects;

final class ModuleKey extends OobMessage {
    private final int version;
    private final AuthConfig2 header;
    private final Authenticator2 trailer;

    ModuleKey(int version, AuthConfig2 header, Authenticator2 trailer) {
        this.version = version;
        this.header = Objects.requireNonNull(header);
        this.trailer = Objects.requireNonNull(trailer);
    }

    @Override
    public AuthConfig2 getHeader() {
        return header;
    }

    @Override
    public Authenticator2 getTrailer() {
        return trailer;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OobMessage)) {
            return false;
        }
        OobMessage that = (OobMessage) o;
        return version == that.getVersion() && header.equals(that.getHeader()) && trailer.equals(that.getTrailer());
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, header, trailer);
    }
}
