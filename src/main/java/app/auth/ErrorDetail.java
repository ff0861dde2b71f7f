/*
 * Holds a description and a possibly null Exception cause for a ValidationErrorBase. It answers
 * getCause, description, equals, hashCode and toString through one dispatcher keyed by an op code
 * reduced modulo a seed-derived divisor. The constructor checks neither field, and hashing and
 * equality handle a null cause. Op codes that match none of its cases are passed, already reduced,
 * to the parent's invoke.
 */
package app.auth;

final class ErrorDetail extends ValidationErrorBase {
    private final String description;
    private final Exception cause;

    ErrorDetail(String description, Exception cause) {
        this.description = description;
        this.cause = cause;
    }

    @Override
    Exception getCause() {
        return (Exception) dispatch(147560);
    }

    @Override
    public String description() {
        return (String) dispatch(200540);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) dispatch(158110, o);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(141224);
    }

    @Override
    public String toString() {
        return (String) dispatch(109733);
    }

    private Object dispatch(int op, Object... args) {
        Object result = null;
        // The default case forwards this reduced value, not the original op, to the parent.
        int code = op % (DispatchSeed.value() ^ 0xed2504f1);

        switch (code) {
            case 460:
                result = description;
                break;
            case 1:
                result = cause;
                break;
            // Text form: three built pieces wrap the description and the cause. StringBuilder
            // appends a null cause as the text null.
            case 2190: {
                short headKeyA = (short) (GammaSeed.value() ^ 0xffffaf90);
                short headKeyB = (short) (GammaSeed.value() ^ 0xffffeb39);
                int[] headCodes = new int[54];
                CodePointReader headReader = new CodePointReader("");
                int headCount = 0;
                while (headReader.hasNext()) {
                    int codePoint = headReader.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    headCodes[headCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (headCount * headKeyB ^ headKeyA));
                    headCount++;
                }
                String head = new String(headCodes, 0, headCount);
                short middleKey = (short) (ZetaSeed.value() ^ 0x3d79);
                int[] middleCodes = new int[16];
                CodePointReader middleReader = new CodePointReader("");
                int middleCount = 0;
                while (middleReader.hasNext()) {
                    int codePoint = middleReader.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    middleCodes[middleCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (middleKey ^ middleCount));
                    middleCount++;
                }
                String middle = new String(middleCodes, 0, middleCount);
                short tailKey = (short) (EpsilonSeed.value() ^ 0x74d6);
                int[] tailCodes = new int[1];
                CodePointReader tailReader = new CodePointReader("");
                int tailCount = 0;
                while (tailReader.hasNext()) {
                    int codePoint = tailReader.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    tailCodes[tailCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (KeyTable.values[tailCount % KeyTable.values.length] ^ tailKey + tailCount));
                    tailCount++;
                }
                String tail = new String(tailCodes, 0, tailCount);
                result = new StringBuilder().append(head).append(description).append(middle).append(cause).append(tail).toString();
                break;
            }
            case 1168:
                // A null cause contributes 0, which leaves ((descriptionHash ^ 1000003) * 1000003)
                // with int wrap-around.
                result = (description.hashCode() ^ 1000003) * 1000003 ^ (cause != null ? cause.hashCode() : 0);
                break;
            case 547:
                Object other = args[0];
                // The same reference is equal at once; null or a non-ValidationErrorBase stays
                // false.
                result = true;
                if (other == this) {
                    break;
                }
                result = false;
                if (other instanceof ValidationErrorBase) {
                    ValidationErrorBase po = (ValidationErrorBase) other;
                    // Causes are compared only when the descriptions match. Two null causes count
                    // as equal; a null and a non-null cause do not.
                    result = description.equals(po.description());
                    if (result.equals(true)) {
                        Exception ownCause = cause;
                        Exception otherCause = po.getCause();
                        result = ownCause == null ? otherCause == null : ownCause.equals(otherCause);
                    }
                }
                break;
            default:
                // Forwards to ValidationErrorBase.invoke with the reduced code and the original
                // arguments.
                result = super.invoke(code, args);
        }

        return result;
    }

    @Override
    public Object invoke(int op, Object ... args) {
        return dispatch(op, args);
    }
}
