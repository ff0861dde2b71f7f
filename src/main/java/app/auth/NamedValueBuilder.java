/*
 * A builder that holds one String value and turns it into a UserProfileHolder, returned as
 * JsonModel2. withName stores a non-null value and returns this. build throws
 * IllegalStateException when no value has been set. Both go through dispatchValue, whose selector
 * is reduced modulo a value derived from KeyProvider2.getSeed().
 */
package app.auth;

class NamedValueBuilder extends ResultBuilder {

    @Override
    public Object dispatch(int i, Object... args) {
        return dispatchValue(i, args);
    }

    @Override
    public ResultBuilder withName(String value) {
        return (ResultBuilder) this.dispatchValue(230094, value);
    }

    @Override
    public JsonModel2 build() {
        return (JsonModel2) this.dispatchValue(92538);
    }

    private Object dispatchValue(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                // The value is checked before construction, so this path never passes null to
                // UserProfileHolder.
                if (value == null) {

                    // The exception message joins a prefix from EnvironmentChecker with a suffix
                    // from XorDecoder.
                    String digest = EnvironmentChecker.decodeString("", ((short) (ConstantsA.getConstant() ^ 20308)), ((short) (ConstantsA.getConstant() ^ 7849)));


                    String buildResult = digest + XorDecoder.decodeString("", ((short) (EntropySource.randomInt() ^ 18946)));

                    throw new IllegalStateException(buildResult);
                }
                return new UserProfileHolder(value);
            case 2: {
                String value = (String) args[0];

                // A null argument throws NullPointerException before the assignment, so any
                // earlier value is kept.
                if (value == null) {
                    {
                        short key = (short) (MersenneRandom.nextInt() ^ 0xffffe767);
                        int[] codes = new int[10];
                        CodeCursor cursor = new CodeCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codes[count] = codec.toChar(codec.toValue(codePoint) - (key + key + key + count));
                            count++;
                        }

                        String buildResult = new String(codes, 0, count);

                        throw new NullPointerException(buildResult);
                    }
                }
                this.value = value;
                return this;
            }
        }
        return null;
    }

    /**
     * Stays null until withName succeeds; build depends on that to detect a missing value.
     */
    private String value;
}
