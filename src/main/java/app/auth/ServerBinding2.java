/*
 * Builder for a ServerBinding from a required Server and an optional username and password. Public
 * methods send fixed codes through dispatch into dispatchInternal, which reduces each code modulo
 * a value derived from SeedGenerator3.getSeed() to select a case. Only the Server setter rejects
 * null, and building throws IllegalStateException when no Server was set. Username and password
 * may stay null and are passed to ServerBinding as they are.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

final class ServerBinding2 extends ProtocolFactory {
    private String username;
    private String password;
    private Server server;

    private Object dispatchInternal(int code, Object... args) {
        int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        switch (selector) {
            case 4:
                // No null check here, unlike the Server case, so calling with null clears a
                // password set earlier.
                this.password = (String) args[0];
                result = this;
                break;
            case 1:
                // Only the Server is required; a missing username or password does not stop the
                // build.
                if (this.server == null) {
                    throw new IllegalStateException(RuntimeUtils.decode("", (short) (StateMixer.getSeedHash() ^ 2596), (short) (StateMixer.getSeedHash() ^ 13041)) + ClassProbe.decodeString("", (short) (MersenneRandom.nextInt() ^ 44423), (short) (MersenneRandom.nextInt() ^ 43866)));
                }

                result = new ServerBinding(this.server, this.username, this.password);
                break;
            case 5:
                // Also unchecked, so null is stored as given.
                this.username = (String) args[0];
                result = this;
                break;
            case 6:
                Server value = (Server) args[0];
                if (value == null) {
                    throw new NullPointerException(EnvironmentChecker.decodeString("", (short) (MersenneRandom.nextInt() ^ 35422), (short) (MersenneRandom.nextInt() ^ 58581)));
                }

                this.server = value;
                result = this;
                break;
            default:
                // The parent receives the already reduced selector, not the original code, so
                // ProtocolFactory's cases must match remainders.
                result = super.dispatch(selector, args);
        }

        return result;
    }

    @Override
    ProtocolFactory fromServer(final Server server) {
        return (ProtocolFactory) this.dispatch(200086, server);
    }

    @Override
    ProtocolFactory fromUrl(final String username) {
        return (ProtocolFactory) this.dispatch(150065, username);
    }

    @Override
    ProtocolFactory fromString(final String password) {
        return (ProtocolFactory) this.dispatch(120052, password);
    }

    /**
     * Returns whatever the build case produces, or the parent's result if the code falls
     * elsewhere.
     */
    @Override
    FcmTokenMismatchBase getSession() {
        return (FcmTokenMismatchBase) this.dispatch(177572, new Object[0]);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return this.dispatchInternal(code, args);
    }
}
