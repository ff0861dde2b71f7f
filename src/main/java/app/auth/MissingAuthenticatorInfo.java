package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

final class MissingAuthenticatorInfo extends AuthenticatorBase {

    private final String keyId;
    private final String aaid;
    private final Server server;

    MissingAuthenticatorInfo(String keyId, String aaid, Server server) {
        this.keyId = keyId;
        this.aaid = aaid;
        this.server = server;
    }

    @Override
    public String keyId() {
        return keyId;
    }

    @Override
    public String aaid() {
        return aaid;
    }

    @Override
    public Server server() {
        return server;
    }

    @Override
    public String toString() {
        return DualKeyCipher.decode("", (short) (XorSeed.value() ^ 0xe48), (short) (XorSeed.value() ^ 0x6d2f))
                + keyId
                + PairCipher.decode("", (short) (MaskSeed.value() ^ 0x7020), (short) (MaskSeed.value() ^ 0x1e5d))
                + aaid
                + WideCipher.decode("", (short) (ShiftSeed.value() ^ 0xffff8294), (short) (ShiftSeed.value() ^ 0xffffce2b))
                + server
                + ShortCipher.decode("", (short) (BoundSeed.value() ^ 0x166f));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AuthenticatorBase)) {
            return false;
        }
        DeviceInformationMismatch.MissingAuthenticatorInMobileDevice that = (AuthenticatorBase) obj;
        return this.keyId.equals(that.keyId()) && this.aaid.equals(that.aaid()) && this.server.equals(that.server());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= keyId.hashCode();
        h *= 1000003;
        h ^= aaid.hashCode();
        h *= 1000003;
        h ^= server.hashCode();
        return h;
    }

}
