package app.auth;

public abstract class Status2 extends ChannelBindingData {

    protected Status2() {
    }

    public abstract String getServerEndPoint();

    public abstract String getTlsServerCertificate();

    public abstract String getTlsUnique();

    public abstract String getCidPubkey();

    public static Factory defaultFactory() {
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
