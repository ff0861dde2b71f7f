/*
 * Declares an abstract fluent builder in which each setter takes one collaborator and returns a
 * ConfigBuilder7, so calls can be chained before build produces the UafAsmHandler; invoke takes an
 * integer code with varargs.
 */
package app.auth;

public abstract class ConfigBuilder7 {

    public abstract ConfigBuilder7 setRequestFactory(NetworkModule request2);

    public abstract ConfigBuilder7 setRouter(AuthenticatorSet dispatcher6);

    public abstract Object invoke(int code, Object... args);

    public abstract ConfigBuilder7 setStorage(FlagDecoder storage5);

    public abstract ConfigBuilder7 setNetwork(Base64Codec network);

    public abstract ConfigBuilder7 setCrypto(AsmAuthenticator crypto);

    public abstract ConfigBuilder7 setLogger(FacetFormatter logger2);

    public abstract ConfigBuilder7 setClock(AuthRecordStore clock);

    public abstract ConfigBuilder7 setCallbacks(MessageFormatter callbacks2);

    public abstract UafAsmHandler build();
}
