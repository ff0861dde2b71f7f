/*
 * Abstract factory in which fromId and createByName are concrete shortcuts: route forwards their
 * string to the subclass's fromString and fromUrl respectively. getSession and fromServer are left
 * wholly to subclasses.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

public abstract class ProtocolFactory {

    /**
     * Package-private, so only classes in app.auth can subclass it.
     */
    ProtocolFactory() {}

    ProtocolFactory fromId(String id) {
        return (ProtocolFactory) route(40018, id);
    }

    abstract ProtocolFactory fromUrl(String url);

    ProtocolFactory createByName(String name) {
        return (ProtocolFactory) route(235097, name);
    }

    abstract FcmTokenMismatchBase getSession();

    abstract ProtocolFactory fromString(String string);

    abstract ProtocolFactory fromServer(Server server);

    private Object route(int opcode, Object... operands) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2: // fromId
                return fromString((String) operands[0]);
            case 3: // createByName
                return fromUrl((String) operands[0]);
            // An unmatched remainder returns null rather than throwing.
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... operands) {
        return route(opcode, operands);
    }
}
