package app.auth;

public abstract class OptionsBuilder2 {
    public abstract OptionsBuilder2 setAllowCancel(boolean value);

    public abstract OptionsBuilder2 setAllowFallback(boolean value);

    public abstract Object invoke(int i, Object... args);

    public abstract FeatureFlags2 build();

    public abstract OptionsBuilder2 setAllowSkip(boolean value);

    public abstract OptionsBuilder2 setRequireConfirm(boolean value);

    public abstract OptionsBuilder2 setAllowRetry(boolean value);

    public abstract OptionsBuilder2 setAllowAll(boolean value);

    public abstract OptionsBuilder2 setRequireReset(boolean value);

    public abstract OptionsBuilder2 setAllowBackup(boolean value);

    public abstract OptionsBuilder2 setRequireLocal(boolean value);
}
