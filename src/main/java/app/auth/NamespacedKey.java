/*
 * An immutable name-value pair implementing ClientCredentials with value semantics: equality,
 * hashing and the text form all depend on both fields. Every accessor and Object override passes
 * an id to one dispatch switch, where the id modulo a seed-derived value picks the branch.
 */
package app.auth;

abstract class NamespacedKey extends ClientCredentials {
    private final String name;
    private final String value;

    NamespacedKey(String name, String value) {
        // name must not be null, because equals and hashCode call methods on it without a check;
        // value may be null.
        if (name == null) {
            throw new NullPointerException(CipherHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff8250), (short) (MersenneRandom.nextInt() ^ 0xffffe3f5)));
        } else {
            this.name = name;
            this.value = value;
        }
    }

    private Object dispatch(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1 -> {
                yield this.value;
            }
            case 547 -> {
                Object obj = args[0];
                boolean equal = true;
                if (obj != this) {
                    // Compares against any ClientCredentials through getFirst and getSecond, not
                    // only against other NamespacedKey objects, so another implementation holding
                    // the same pair counts as equal. Two null values count as equal.
                    if (obj instanceof ClientCredentials) {
                        ClientCredentials credentials = (ClientCredentials) obj;
                        if (this.name.equals(credentials.getFirst())) {
                            String otherValue = credentials.getSecond();
                            if (this.value == null ? otherValue != null : !this.value.equals(otherValue)) {
                                equal = false;
                            }
                        } else {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                yield equal;
            }
            case 1168 -> {
                // The name hash is XORed with 1000003 and multiplied by 1000003 with int
                // wraparound, then XORed with the value hash, which is 0 for a null value. Equal
                // pairs therefore always hash alike, as equals requires.
                yield (((this.name.hashCode() ^ 1000003) * 1000003) ^ (this.value == null ? 0 : this.value.hashCode()));
            }
            case 2190 -> {
                yield ReflectionChecks.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x11ac)) + this.name + ChecksumUtils.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x5e15)) + this.value + HookLauncher.decodeString("", (short) (ConstantsA.getConstant() ^ 0x8f3));
            }
            case 2 -> {
                yield name;
            }
            default ->null;
            };
    }

    @Override
    public boolean equals(Object obj) {
        return (boolean) dispatch(230639, obj);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(183741);
    }

    @Override
    public String toString() {
        return (String) dispatch(112234);
    }

    @Override
    public String getFirst() {
        return (String) dispatch(52523);
    }

    @Override
    public String getSecond() {
        return (String) dispatch(72530);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatch(methodId, args);
    }
}
