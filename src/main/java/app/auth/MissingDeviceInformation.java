/*
 * Immutable value pairing a device id and username with a server. Equality and hashing use both
 * fields, and equals accepts any ServerDeviceInfoMissing through its accessors. toString joins
 * three computed text pieces around the pair and the server: a prefix, a separator and a suffix.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

final class MissingDeviceInformation extends ServerDeviceInfoMissing {
    private final DeviceInformation.IdUsernamePair idUsernamePair;
    private final Server server;

    /**
     * Exposes the id and username pair.
     * @return the id and username pair.
     */
    @Override
    public DeviceInformation.IdUsernamePair idUsernamePair() {
        return idUsernamePair;
    }
    /**
     * Exposes the server configurations.
     * @return server details.
     */
    @Override
    public Server server() {
        return server;
    }

    /**
     * Both arguments must be non-null, since equals and hashCode dereference them without checks.
     */
    MissingDeviceInformation(final DeviceInformation.IdUsernamePair idUsernamePair, final Server server) {
        this.idUsernamePair = idUsernamePair;
        this.server = server;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServerDeviceInfoMissing) {
            // The cast target is the SDK interface type, so only idUsernamePair() and server() are
            // compared, not the concrete class.
            DeviceInformationMismatch.MissingDeviceInformationInServer that = (ServerDeviceInfoMissing) o;
            return idUsernamePair.equals(that.idUsernamePair()) && server.equals(that.server());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mixing scheme as the other value types here: pair hash XOR 0xf4243, times 1000003,
        // XOR server hash.
        return (idUsernamePair.hashCode() ^ 0xf4243) * 1000003 ^ server.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // each text part is decoded at runtime
        short prefixSeed = (short) (MessageSeed.value() ^ 0x7274);
        // The prefix buffer holds up to 55 code points; each is the KeyTable entry at its position
        // (wrapping) XOR twice prefixSeed plus the position, then added to the decoded code point,
        // because Java applies the additions before the XOR.
        int[] prefixChars = new int[55];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int decoded = codec.decode(codePoint);
            prefixChars[prefixLength] = codec.encode(
                    (KeyTable.values[prefixLength % KeyTable.values.length] ^ prefixSeed + prefixSeed + prefixLength) + decoded);
            prefixLength++;
        }
        StringBuilder withPair = builder.append(new String(prefixChars, 0, prefixLength)).append(idUsernamePair);
        short separatorBase = (short) (NameSeed.value() ^ 0xffffaf05);
        short separatorOffset = (short) (NameSeed.value() ^ 0xffffa31a);
        // Separator of up to 9 code points, each shifted by separatorBase plus its position minus
        // separatorOffset.
        int[] separatorChars = new int[9];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            separatorChars[separatorLength] = codec.encode(separatorBase + separatorLength + codec.decode(codePoint) - separatorOffset);
            separatorLength++;
        }
        StringBuilder withServer = withPair.append(new String(separatorChars, 0, separatorLength)).append(server);
        short suffixSeed = (short) (TailSeed.value() ^ 0x71b4);
        short suffixStep = (short) (TailSeed.value() ^ 0x572f);
        int[] suffixChars = new int[1];
        // The suffix source holds one character, matching the one-slot array; a longer source
        // would overflow it.
        CodePointReader suffixReader = new CodePointReader("\f");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int decoded = codec.decode(codePoint);
            suffixChars[suffixLength] = codec.encode(
                    (KeyTable.values[suffixLength % KeyTable.values.length] ^ suffixSeed + suffixSeed + suffixLength * suffixStep) + decoded);
            suffixLength++;
        }
        return withServer.append(new String(suffixChars, 0, suffixLength)).toString();
    }
}
