package app.auth;

import java.util.Set;

/**
 * Base for a requirement set made of an enabled flag and a set of Scope2 values, exposed as
 * isRequired and getRequirements. It adds value equality with any RequirementSet, a matching hash
 * and a text form. Every public method forwards a fixed selector to dispatch5. dispatch5 handles
 * the cases it knows and passes any other remainder to the superclass invoke, so this class and
 * its parent share one selector space.
 */
abstract class FlaggedSetBase extends RequirementSet {
    private final boolean enabled;
    private final Set<Scope2> scopes;

    FlaggedSetBase(boolean enabled, Set<Scope2> scopes) {
        // The flag is stored before the scopes check, but a null set still aborts construction
        // with a NullPointerException.
        this.enabled = enabled;
        if (scopes == null) {
            short key = (short) (StateMixer.getSeedHash() ^ 0x747);
            int[] chars = new int[12];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each message index is lowered by twice the key plus the character's position.
                chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + length));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        this.scopes = scopes;
    }

    // Resolves a selector to the member it stands for; unknown selectors go to the superclass.
    private Object dispatch5(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        // In the default branch the superclass receives this reduced selector, not the caller's
        // original value.
        int selector = i % (seed ^ 0xed2504f1);
        switch (selector) {
            case 2:
                return this.scopes;
            case 4:
                return Boolean.valueOf(this.enabled);
            case 547:
                boolean equal = false;
                Object obj = args[0];
                if (obj == this) {
                    equal = true;
                } else {
                    boolean isInstance = obj instanceof RequirementSet;
                    // The comparison goes through the other object's accessors, so a
                    // RequirementSet that stores its data differently still matches when both
                    // values agree.
                    if (isInstance && this.enabled == ((RequirementSet) args[0]).isRequired() && this.scopes.equals(((RequirementSet) args[0]).getRequirements())) {
                        equal = true;
                    }
                }
                return Boolean.valueOf(equal);
            case 1168:
                // The flag counts as 1231 for true and 1237 for false, as Boolean.hashCode does.
                // For true, 1231 ^ 1000003 gives 1001100, which is multiplied by 1000003 with int
                // wraparound and then XORed with the set's hash.
                return Integer.valueOf(((((!this.enabled ? 1237 : 1231) ^ 0xf4243) * 1000003) ^ this.scopes.hashCode()));
            case 2190:
                StringBuilder append = new StringBuilder().append($SystemSettings.decodePair("", (short) (KeyMask.get() ^ 0xffffe922), (short) (KeyMask.get() ^ 0xffffb9aa))).append(this.enabled);
                short key = (short) (RandomSource.nextInt2() ^ 0x2e71);
                int[] chars = new int[10];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    // Each separator character is shifted by a position-indexed ScrambleTable
                    // entry XORed with twice the key plus the position.
                    chars[length] = mapper.fromIndex((ScrambleTable.values[length % ScrambleTable.values.length] ^ key + key + length) + index);
                    length++;
                }
                StringBuilder append2 = append.append(new String(chars, 0, length)).append(this.scopes);
                short suffixKey = (short) (SeedGenerator3.getSeed() ^ 0xb36);
                short suffixOffset = (short) (SeedGenerator3.getSeed() ^ 0x4938);
                int[] suffixChars = new int[1];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    suffixChars[suffixLength] = mapper.fromIndex(suffixKey + suffixLength + mapper.toIndex(codePoint) - suffixOffset);
                    suffixLength++;
                }
                // The result joins a computed prefix, the flag, a separator, the scopes' own text
                // and a computed suffix.
                return append2.append(new String(suffixChars, 0, suffixLength)).toString();
            default:
                return super.invoke(selector, args);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch5(248146, obj)).booleanValue();
    }

    @Override
    public Object invoke(int i, Object... args) {
        return dispatch5(i, args);
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch5(96206, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch5(199769, new Object[0]);
    }

    @Override
    public boolean isRequired() {
        return ((Boolean) dispatch5(50024, new Object[0])).booleanValue();
    }

    @Override
    public Set<Scope2> getRequirements() {
        return (Set) dispatch5(205084, new Object[0]);
    }
}
