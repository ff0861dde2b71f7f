package app.auth;

public abstract class PayloadBuilder2 {
    public abstract PayloadBuilder2 setAppId(String appId);

    public abstract PayloadBuilder2 setTimestamp(long timestamp);

    public abstract PayloadBuilder2 setLabel(String label);

    public abstract Object dispatch(int index, Object ... args);

    public abstract RequestMetadata build();
}
