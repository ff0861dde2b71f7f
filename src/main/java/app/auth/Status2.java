package app.auth;

public abstract class Status2 {

    protected Status2() {
    }

    abstract String getServerEndPoint();

    abstract String getTlsServerCertificate();

    abstract String getTlsUnique();

    abstract String getCidPubkey();

    public static Factory adapterFactory() {
        return new Factory();
    }

    public static final class Factory {

        Factory() {
        }

        public Status2 defaultInstance() {
            return new ChannelBinding(null, null, null, null) {
            };
        }
    }
}
