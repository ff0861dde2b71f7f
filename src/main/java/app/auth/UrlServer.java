/*
 * Server endpoint wrapping a URI that must not be null. baseUrl, equals, hashCode and toString are
 * all routed through handleOperation by fixed opcodes. Equality compares this URI with another
 * ServerEndpoint's baseUrl, and the hash is the URI's hash XOR a constant.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

import java.net.URI;

abstract class UrlServer extends ServerEndpoint {
    private final URI uri;

    UrlServer(URI uri) {
        // Rejecting null here lets every later use of uri skip null checks.
        if (uri == null) {
            throw new NullPointerException(StringDecryptor.decodeWithShift("", (short) (SeedMixer.getMixedSeed() ^ 0x2152)));
        }
        this.uri = uri;
    }

    @Override // ch.nevis.mobile.sdk.api.localdata.Server
    public URI baseUrl() {
        return (URI) handleOperation(95260);
    }

    @Override
    public boolean equals(Object object) {
        return (Boolean) handleOperation(155609, object);
    }

    @Override
    public int hashCode() {
        return (Integer) handleOperation(31180);
    }

    @Override
    public String toString() {
        return (String) handleOperation(212274);
    }

    public Object dispatch(int opcode, Object... args) {
        return handleOperation(opcode, args);
    }

    private Object handleOperation(int opcode, Object... args) {
        // Each public method depends on its opcode landing on one case. A selector that matches
        // none returns null, and unboxing that null in equals or hashCode throws
        // NullPointerException.
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1168:
                // Equal URIs have equal hashes, and XOR with the same constant keeps that true, so
                // hashCode stays consistent with equals.
                return uri.hashCode() ^ 0xf4243;
            case 547: {
                Object obj = args[0];
                boolean equals = false;
                // Identity is checked first. Any object that is not a ServerEndpoint, null
                // included, compares unequal.
                if (obj == this) {
                    equals = true;
                } else if (obj instanceof ServerEndpoint) {
                    Server server = (ServerEndpoint) obj;
                    equals = uri.equals(server.baseUrl());
                }
                return equals;
            }
            case 222:
                return uri;
            case 2190:
                // The URI text is placed between two decoded strings.
                return StringDecryptor.decodeWithKeys("",
                        (short) (SeedGenerator2.getIntValue() ^ 0x4ab5), (short) (SeedGenerator2.getIntValue() ^ 0x63f1)) + uri
                        + ServiceProbe.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x7cfb));
            default:
                return null;
        }
    }
}
