/*
 * Collects a name, an AuthContext and a list of DataResponse steps, then builds a ListedPayload
 * from them. Each setter rejects null and returns the builder itself, so calls can be chained in
 * any order. build checks that all three values are set, reports every missing one in a single
 * IllegalStateException, and otherwise creates the payload. All public methods go through dispatch
 * using fixed codes.
 */
package app.auth;

import java.util.List;

class OperationBuilder  extends ChallengeBuilder3{
    /**
     * Stays null until set; build fails while it is null.
     */
    private String name;

    private AuthContext settings;

    private List<DataResponse> items;

    // Operation codes are reduced modulo a runtime key before dispatching.
    private Object dispatch( int op, Object... args) {
        Object result = null;
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // Inside dispatch, name refers to the field, because the argument is read from args
            // into newName.
            case (1):{
                String newName = (String) args[0];
                if (newName == null) {
                    throw new NullPointerException(WordDecoder.decode("", (short) (CharSeed.getSeed() ^ 0x4338)));
                }
                this.name = newName;
                result = this;
                break;
            }
            // Accepts the policy only if it is non-null and keeps the same instance; it is passed
            // unchanged to ListedPayload.
            case (2):{
                AuthContext policy = (AuthContext) args[0];
                if (policy == null) {
                    throw new NullPointerException(PairedKeyDecoder.decode("", (short) (OffsetSeed.getSeed() ^ 0xffff8441),
                            (short) (OffsetSeed.getSeed() ^ 0xffffa829)));
                }
                this.settings = policy;
                result = this;
                break;
            }
            case (3):{
                // Checks all three fields at once so a single exception can name every missing
                // value instead of only the first one.
                if (this.settings == null || name == null || this.items == null) {
                    StringBuilder reasons = new StringBuilder();
                    if (this.settings == null) {
                        // Builds the reason for a missing policy by lowering each code point by
                        // this key XOR its index.
                        short key = (short) (BaseSeed.getSeed() ^ 0x6016);
                        int[] codes = new int[16];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
                            length++;
                        }
                        reasons.append(new String(codes, 0, length));
                    }
                    if (name == null) {
                        reasons.append(PhraseDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x3e90)));
                    }
                    if (this.items == null) {
                        reasons.append(ReasonDecoder.decode("", (short) (XorSeed.getSeed() ^ 0x44dd)));
                    }
                    // Builds the message prefix by lowering each code point by the key plus its
                    // index. The reasons are appended after it.
                    short key = (short) (MaskSeed.getSeed() ^ 0x5d84);
                    int[] codes = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length));
                        length++;
                    }
                    throw new IllegalStateException(new String(codes, 0, length) + reasons);
                }

                // Returns directly, skipping result. The builder keeps its fields, so calling
                // build again creates another payload from the same values.
                return new ListedPayload(this.settings, name, this.items);
            }
            // Stores the list reference as given, so later changes made through that reference are
            // seen by a later build.
            case (4):{
                List<DataResponse> steps = (List<DataResponse>) args[0];
                if (steps == null) {
                    throw new NullPointerException(NoteDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x63ed)));
                }
                this.items = steps;
                result = this;
                break;
            }
        }
        return result;
    }

    @Override
    public ChallengeBuilder3 setPolicy(AuthContext policy){
        return (ChallengeBuilder3) dispatch(165068, policy);
    }

    @Override
    public ChallengeBuilder3 setSteps(List<DataResponse> steps){
        return (ChallengeBuilder3) dispatch(145062, steps);
    }

    @Override
    public SerializableInfo build(){
        return (SerializableInfo) dispatch(7506);
    }

    @Override
    public Object invoke(int op, Object... args){
        return dispatch(op, args);
    }

    @Override
    public ChallengeBuilder3 setName(String name){
        return (ChallengeBuilder3) dispatch(20009, name);
    }
}
