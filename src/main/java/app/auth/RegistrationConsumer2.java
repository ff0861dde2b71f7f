/*
 * Consumer for OutOfBandRegistration values. accept passes its argument to the dispatcher with a
 * fixed key. One branch calls handleRegistration, which calls the dispatcher again with a
 * different key. The other branch casts the argument and then throws an IllegalStateException
 * whose message is built at runtime. Any argument that is not an OutOfBandRegistration fails the
 * cast in either branch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration;
import ch.nevis.mobile.sdk.api.util.Consumer;

class RegistrationConsumer2 implements Consumer {
    RegistrationConsumer2() {

    }

    @Override
    public void accept(Object param) {
        dispatchInternal(5113, new Object[]{param});
    }

    public Object invoke(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }

    // Routes a call to the registration handler selected by the key.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                OutOfBandRegistration registration = (OutOfBandRegistration) dispatchArgs[0];
                short base = (short) (SeedGenerator.getSeedInt() ^ 0xffffa7a3);
                int[] codePoints = new int[97];
                CharCursor cursor = new CharCursor("");
                int total = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec charCodec = CharCodec.forCode(code);
                    // Each code point is shifted down by a seed-derived base plus its index; this
                    // branch always throws and never returns.
                    codePoints[total] = charCodec.decodeChar(charCodec.encodeChar(code) - (base + total));
                    total++;
                }
                throw new IllegalStateException(new String(codePoints, 0, total));
            case 111:
                handleRegistration((OutOfBandRegistration) dispatchArgs[0]);
                // handleRegistration returns nothing, so this branch reports null to its caller.
                return null;
            default:
                return null;
        }
    }

    public void handleRegistration(OutOfBandRegistration param) {
        dispatchInternal(85035, new Object[]{param});
    }
}
