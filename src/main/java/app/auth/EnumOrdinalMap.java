/*
 * Maps SwitchKind ordinals to dense switch labels: PRIMARY to 1 and SECONDARY to 2, with every
 * other slot left at 0.
 */
package app.auth;

class EnumOrdinalMap {
    static final int[] $SwitchMap$app$auth$SwitchKind = new int[SwitchKind.values().length];

    static {
        try {
            $SwitchMap$app$auth$SwitchKind[SwitchKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$auth$SwitchKind[SwitchKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
