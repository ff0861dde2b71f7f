package app.auth;

public abstract class OptionsBuilder2 {
    public abstract OptionsBuilder2 setUseCache(boolean value);

    public abstract OptionsBuilder2 setForceReset(boolean value);

    public abstract Object invoke(int i, Object... args);

    public abstract FeatureFlags2 build();

    public abstract OptionsBuilder2 setStoreKey(boolean value);

    public abstract OptionsBuilder2 setVerifyUser(boolean value);

    public abstract OptionsBuilder2 setCheckTimestamp(boolean value);

    public abstract OptionsBuilder2 setSilent(boolean value);

    public abstract OptionsBuilder2 setStrict(boolean value);

    public abstract OptionsBuilder2 setAllowBackup(boolean value);

    public abstract OptionsBuilder2 setLogEnabled(boolean value);
}
