/*
 * Holds one authenticator outcome: a status code, a TlvNode payload, an optional name and an
 * optional Signature, all returned as given through the AuthResult accessors. The constructor
 * requires status and payload and throws NullPointerException for either, with message text
 * assembled through codec helpers. equals and hashCode use the same four fields in the same order,
 * so any AuthResult with matching accessor values counts as equal. toString interleaves
 * codec-built labels with the field values. dispatch reduces a method id by the shared key and
 * routes it to an accessor, handing unmatched ids to the superclass.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;

final class AuthenticatorResult4 extends AuthResult {

    private final AuthenticatorStatusCode status;
    private final TlvNode key;
    private final String name;
    private final Signature signature;

    AuthenticatorResult4(AuthenticatorStatusCode status, TlvNode key, String name, Signature signature) {
        // A null status is rejected first, so a missing status is reported even when the key is
        // also null.
        if (status == null) {
            short seed = (short) (MersenneRandom.nextInt() ^ 0xfffff6e6);
            short offset = (short) (MersenneRandom.nextInt() ^ 0xffffca9c);
            int[] codes = new int[15];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                // Each output code is the GlyphMapper code of the input code point, shifted by
                // seed plus the running index minus offset and mapped back through the same
                // mapper; codes holds at most 15 entries.
                codes[count] = mapper.fromCode(seed + count + mapper.toCode(codePoint) - offset);
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        this.status = status;
        // Only status and key are checked, so name and signature may be null; equals, hashCode and
        // toString all allow for that.
        if (key == null) {
            throw new NullPointerException(ServiceProbe.decodeString("", (short) (RandomSource.nextInt2() ^ 0x59f)));
        }
        this.key = key;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public AuthenticatorStatusCode getStatusCode() {
        return status;
    }

    @Override
    public TlvNode getPayload() {
        return key;
    }

    @Override
    String getName() {
        return name;
    }

    @Override
    Signature getSignature3() {
        return signature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AuthResult) {
            AuthResult that = (AuthResult) o;
            // Status and key are compared with equals directly because the constructor guarantees
            // they are non-null; name and signature are compared null-safely. Signature does not
            // override Object.equals, so two results match on that field only when they share the
            // same Signature instance or both have none.
            return (this.status.equals(that.getStatusCode()))
                    && (this.key.equals(that.getPayload()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.signature == null ? that.getSignature3() == null : this.signature.equals(that.getSignature3()))
                    ;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
        // the same order equals uses. A null name or signature adds 0, so objects that are equal
        // always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        h$ ^= key.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (signature == null) ? 0 : signature.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The text is built as label, status, label, key, then the name, signature and closing
        // parts below, each label produced by a codec call or a code-point loop.
        StringBuilder builder = new StringBuilder()
                .append(MessageCodec.decode("",
                        (short) (MaskKey.value() ^ 0xe65), (short) (MaskKey.value() ^ 0x25f)))
                .append(status)
                .append(FieldCodec.decode("",
                        (short) (ShiftKey.value() ^ 0x7aa6), (short) (ShiftKey.value() ^ 0x71cc)))
                .append(key);
        short nameSeed = (short) (RandomSource.nextInt2() ^ 0x65de);
        short nameOffset = (short) (RandomSource.nextInt2() ^ 0x42ca);
        int[] nameCodes = new int[25];
        CodePointReader nameReader = new CodePointReader("");
        int nameCount = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The name label shifts each code by nameSeed plus the index plus nameOffset.
            nameCodes[nameCount] = mapper.fromCode(nameSeed + nameCount + mapper.toCode(codePoint) + nameOffset);
            nameCount++;
        }
        builder.append(new String(nameCodes, 0, nameCount)).append(name);
        short signatureSeed = (short) (SaltKey.value() ^ 0x747a);
        short signatureStep = (short) (SaltKey.value() ^ 0x19aa);
        int[] signatureCodes = new int[20];
        CodePointReader signatureReader = new CodePointReader("");
        int signatureCount = 0;
        while (signatureReader.hasNext()) {
            int codePoint = signatureReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The signature label multiplies the index by signatureStep, XORs in signatureSeed and
            // adds the mapper code.
            signatureCodes[signatureCount] = mapper.fromCode((signatureCount * signatureStep ^ signatureSeed) + mapper.toCode(codePoint));
            signatureCount++;
        }
        builder.append(new String(signatureCodes, 0, signatureCount)).append(signature);
        short endSeed = (short) (SaltKey.value() ^ 0x7f9);
        int[] endCodes = new int[1];
        CodePointReader endReader = new CodePointReader("");
        int endCount = 0;
        while (endReader.hasNext()) {
            int codePoint = endReader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The closing text XORs endSeed with the index before adding the mapper code.
            endCodes[endCount] = mapper.fromCode((endSeed ^ endCount) + mapper.toCode(codePoint));
            endCount++;
        }
        return builder.append(new String(endCodes, 0, endCount)).toString();
    }

    @Override public Object dispatch(int methodId, Object... args) {
        // Method ids are reduced by the shared key before they are matched.
        int id = methodId % (SeedKey.value() ^ 0xed2504f1);
        // Cases 2402, 547, 1, 2190, 1168 and 2 call the matching public methods; case 3 returns
        // the key field directly, the same value getPayload gives. Any other reduced id goes to
        // super.dispatch already reduced.
        switch (id) {
            case 2402:
                return getStatusCode();
            case 547:
                return equals(args[0]);
            case 1:
                return getName();
            case 2190:
                return toString();
            case 1168:
                return hashCode();
            case 2:
                return getSignature3();
            case 3:
                return key;
            default:
                return super.dispatch(id, args);
        }
    }
}
