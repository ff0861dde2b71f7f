/*
 * Builds a FlagAndPayload from a boolean flag and a FidoException state, and routes every public
 * method through one opcode switch in handle. withFlag and withState store their value and return
 * this so calls chain. getResult refuses to build until the flag has been set, which bit 1 of
 * setBits records. When the reduced selector matches none of the cases, the call goes to the
 * superclass dispatch, so inherited behaviour is reached through the same path.
 */
package app.auth;

final class DelegatingBuilder extends AbstractStep {

    /**
     * Bit mask of the fields set so far; only bit 1, the flag, is checked before building.
     */
    private byte setBits;
    private boolean flag;
    private FidoException state;

    @Override
    AbstractStep withState(FidoException withState) {
        return (AbstractStep) handle(177574, withState);
    }

    @Override
    AbstractStep withFlag(boolean flag) {
        return (AbstractStep) handle(230096, flag);
    }

    @Override
    SessionSource getResult() {
        return (SessionSource) handle(202582);
    }

    private Object handle(int opcode, Object... args) {
        // The opcode is reduced modulo a key computed at runtime, and each public method relies on
        // its fixed opcode landing on one of the case labels below.
        int selector = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object o;
        switch (selector) {

            case 3:
                this.state = (FidoException) args[0];
                o = this;
                break;

            case 1:
                // The flag must have been set before building.
                if (setBits != 1) {
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (ConstantsA.getValue() ^ 0x2499);
                    int[] codes = new int[28];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        codes[index] = codec.decodeChar(key + key + index + codec.encodeChar(codePoint));
                        index++;
                    }
                    String message = builder.append(new String(codes, 0, index))
                            .append(ErrorTextDecoder.decode("", (short) (ConstantsA.getValue() ^ 0x7d53))).toString();
                    throw new IllegalStateException(message);
                }

                // state may still be null here, because only the flag is required before building.
                o = new FlagAndPayload(flag, state);
                break;
            case 4:
                this.flag = (Boolean) args[0];
                // OR-ing keeps the bit at 1, so calling withFlag more than once still counts as
                // set and the last value wins.
                this.setBits |= 1;
                o = this;
                break;
            default:
                return super.dispatch(selector, args);
        }
        return o;
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }
}
