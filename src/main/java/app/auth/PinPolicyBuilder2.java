/*
 * Collects a minimum and a maximum PIN length and builds a PinLengthPolicy from them. The setters
 * and createPolicy send fixed opcodes to dispatchPolicy. The storing cases record a length and set
 * bit 1 or bit 2 of setFlags, while two other cases forward to withMinLength and withMaxLength.
 * The build case throws IllegalStateException naming each missing length unless both bits are set,
 * and a reduced opcode matching no case goes to the superclass dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy;

/**
 * {@link PinPolicy} builder.
 */
final class PinPolicyBuilder2 extends PinPolicyBuilder {
    private int minLength;
    private int maxLength;
    /**
     * Bit 1 records that minLength was set and bit 2 that maxLength was set; building needs the
     * value 3.
     */
    private byte setFlags;

    private Object dispatchPolicy(int $op, Object... args) {
        int op = $op % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 4: { minLength = (int) args[0];
                setFlags |= 1; return this;
            }
            case 3: { maxLength = (int) args[0];
                setFlags |= 2; return this;
            }
            // These two cases call the public setters, which dispatch again with their own
            // opcodes.
            case 1427: { return withMinLength((int) args[0]);
            }
            case 1415: { return withMaxLength((int) args[0]);
            }
            // Suppose only a minimum length has been set: setFlags is 1, so the first block is
            // skipped and only the maximum-length name is appended before the throw.
            case 1: { if (setFlags != 3) {
                    StringBuilder missingFields = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        // Builds the name of the missing field from a CharStream, at most 10 code
                        // points, each shifted by the seed key XORed with its position.
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x294d);
                        int[] codePoints = new int[10];
                        CharStream stream = new CharStream("");
                        int pos = 0;
                        while (stream.hasNext()) {
                            int code = stream.nextCode();
                            CharCodec codec = CharCodec.forCode(code);
                            codePoints[pos] = codec.decodeChar((key ^ pos) + codec.encodeChar(code));
                            pos++;
                        }
                        missingFields.append(new String(codePoints, 0, pos));
                    }
                    if ((setFlags & 2) == 0) {
                        // Builds the other field name, at most 10 code points. Each is shifted
                        // back by its position times step, XORed with key, since * binds tighter
                        // than ^.
                        short key = (short) (XorSeed.key() ^ 0xfffff2b1);
                        short step = (short) (XorSeed.key() ^ 0xffffce20);
                        int[] codePoints = new int[10];
                        CharStream stream = new CharStream("");
                        int pos = 0;
                        while (stream.hasNext()) {
                            int code = stream.nextCode();
                            CharCodec codec = CharCodec.forCode(code);
                            codePoints[pos] = codec.decodeChar(codec.encodeChar(code) - (pos * step ^ key));
                            pos++;
                        }
                        missingFields.append(new String(codePoints, 0, pos));
                    }
                    throw new IllegalStateException(NameDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x502b)) + missingFields);
                }
                // The flags are not cleared, so the builder keeps its lengths and later builds
                // reuse them.
                return new PinLengthPolicy(minLength, maxLength);
            }
        }

      // Passes the already reduced value on to the superclass, not the original opcode.
      return super.dispatch(op, args);

    }

    @Override
    PinPolicyBase createPolicy() {
      return (PinPolicyBase) dispatchPolicy(75031);
    }

    @Override
    public PinPolicyBuilder withMaxLength(int maxLength) {
      return (PinPolicyBuilder) dispatchPolicy(25013, maxLength);
    }

    @Override
    public PinPolicy.Builder maxLength(int maxLength) {
      return (PinPolicy.Builder) dispatchPolicy(88950, maxLength);
    }

    @Override
    public PinPolicyBuilder withMinLength(int minLength) {
      return (PinPolicyBuilder) dispatchPolicy(100044, minLength);
    }

    @Override
    public PinPolicy.Builder minLength(int minLength) {
      return (PinPolicy.Builder) dispatchPolicy(103968, minLength);
    }

    @Override
    public Object dispatch(int explain, Object... conditions) {
        return dispatchPolicy(explain, conditions);
    }
}
