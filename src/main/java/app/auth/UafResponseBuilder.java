package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

/**
 * Builder für eine {@link UafMessage}.
 */
public abstract class UafResponseBuilder {
    private Object dispatchBuild(int mixSeed, Object... __args) {
        final UafResponseBuilder uafResponseBuilder;
        switch (mixSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 6:
                uafResponseBuilder = withText((String) __args[0]);
                break;
            case 4:
                uafResponseBuilder = withPayload((AuthKey) __args[0]);
                break;
            default:
                return null;
        }
        return uafResponseBuilder;
    }

    /**
     * Setzt den Status.
     *
     * @param status status
     */
    public abstract UafResponseBuilder withStatus(UafStatusCode status);

    /**
     * Setzt den Text.
     *
     * @param msg message
     */
    public abstract UafResponseBuilder withText(String msg);

    /**
     * Setzt den Payload.
     *
     * @param auth payload
     */
    public abstract UafResponseBuilder withPayload(AuthKey auth);

    /**
     * Erstellt die {@link UafMessage}.
     *
     * @return Uaf-Message
     */
    public abstract UafMessage getResult();

    public Object dispatch(int mixSeed, Object... __args) {
        return dispatchBuild(mixSeed, __args);
    }

    public UafResponseBuilder withData(AuthKey v) {
        return (UafResponseBuilder) dispatchBuild(145062, v);
    }

    public UafResponseBuilder withMessage(String message) {
        return (UafResponseBuilder) dispatchBuild(120054, message);
    }
}
