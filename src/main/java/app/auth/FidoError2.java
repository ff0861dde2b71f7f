/*
 * An immutable value holding a description, a FIDO error code and an optional cause exception. Its
 * equals, hashCode and toString are all implemented as branches of route. Equality compares
 * against any OperationNotSupported through that type's accessors, so another subclass carrying
 * the same values compares equal. Remainders with no branch go to the superclass dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoError2
extends OperationNotSupported {
    private final String description;
    private final FidoErrorCode errorCode;
    /**
     * May be null. Equality and hashing both handle a null cause explicitly.
     */
    private final Exception cause;

    FidoError2(String string, FidoErrorCode fidoErrorCode, Exception exception) {
        this.description = string;
        this.errorCode = fidoErrorCode;
        this.cause = exception;
    }

    private Object route(int n, Object ... objectArray2) {
        int index = n % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (index) {
            case 1: {
                return this.cause;
            }
            case 547: {
                Object e = objectArray2[0];
                // An identity check returns true before any fields are read.
                if (e == this) {
                    return true;
                }
                if (!(e instanceof OperationNotSupported)) {
                    return false;
                }
                OperationNotSupported o = (OperationNotSupported)e;
                // Both fields are dereferenced here, so a null description or error code on this
                // instance throws NullPointerException.
                if (!this.description.equals(o.description()) || !this.errorCode.equals(o.errorCode())) {
                    return false;
                }
                Exception exception2 = this.cause;
                // The other object's cause is read through createException. Two null causes count
                // as equal.
                Exception exception = o.createException();
                return exception2 == null ? exception == null : exception2.equals(exception);
            }
            case 551: {
                return this.errorCode;
            }
            case 460: {
                return this.description;
            }
            case 2190: {
                // Decoded labels are joined with the description, error code and cause, in that
                // order.
                StringBuilder builder = new StringBuilder()
                        .append(CipherHelper.decodeString("", (short)(SeedGenerator2.getIntValue() ^ 0x5EC4), (short)(SeedGenerator2.getIntValue() ^ 0x205E)))
                        .append(this.description)
                        .append(HookLauncher.decodeString("", (short)(ConstantsA.getInt() ^ 0x1DE7)))
                        .append(this.errorCode);
                short s = (short)(EntropySource.randomInt() ^ 0x158B);
                int[] codes = new int[16];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int c = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    codes[count] = codec.decodeChar(codec.encodeChar(c)
                            - (KeyTable.values[count % KeyTable.values.length] ^ s + count));
                    count++;
                }
                StringBuilder builder1 = builder.append(new String(codes, 0, count)).append(this.cause);
                short s1 = (short)(SeedSource.getSeed() ^ 0xFFFFDE13);
                int[] codes1 = new int[1];
                CodePointIterator iterator1 = new CodePointIterator("");
                int count1 = 0;
                while (iterator1.hasNext()) {
                    int c = iterator1.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    codes1[count1] = codec.decodeChar(s1 + s1 + s1 + count1 + codec.encodeChar(c));
                    count1++;
                }
                return builder1.append(new String(codes1, 0, count1)).toString();
            }
            case 1168: {
                // The description hash is XORed with 0xF4243 and multiplied by 1000003. The error
                // code hash is then XORed in and the result multiplied by 1000003 again. Equal
                // values therefore produce equal hashes.
                int hash = ((this.description.hashCode() ^ 0xF4243) * 1000003 ^ this.errorCode.hashCode()) * 1000003;
                Exception exception = this.cause;
                // A null cause contributes 0, which matches equals treating two null causes as
                // equal.
                return hash ^ (exception != null ? exception.hashCode() : 0);
            }
        }
        // Passes the reduced index rather than n, so the superclass receives the remainder.
        return super.dispatch(index, objectArray2);
    }

    @Override
    public Object dispatch(int n, Object ... objectArray) {
        return this.route(n, objectArray);
    }

    @Override
    Exception createException() {
        return (Exception)this.route(22510, new Object[0]);
    }

    @Override
    public String description() {
        return (String)this.route(163025, new Object[0]);
    }

    @Override
    public FidoErrorCode errorCode() {
        return (FidoErrorCode)this.route(200631, new Object[0]);
    }

    @Override
    public String toString() {
        return (String)this.route(187264, new Object[0]);
    }

    @Override
    public int hashCode() {
        return (Integer)this.route(176238, new Object[0]);
    }

    @Override
    public boolean equals(Object object) {
        return (Boolean)this.route(133100, object);
    }
}
