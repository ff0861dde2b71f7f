/*
 * Hashes Android app signing material and parses nested tag-length blocks. Every public instance
 * operation calls one private dispatcher with a fixed integer code. The remainder of that code
 * against a seed-derived divisor picks one of five branches: byte-to-text formatting, signed-data
 * parsing, certificate fingerprinting, package signature hashing, and raw signature digesting.
 * Algorithm and type names are built at runtime from seeded keys, and digests come from the
 * injected DigestProvider. Checked exceptions escape unchanged through rethrow. The static flag
 * helpers convert between enum sets and bit masks.
 */
package app.auth;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * One instance exists per mobile authentication client scope, created by injection with its digest
 * provider.
 */
@MobileAuthenticationClientScoped
public class SignatureHasher {
    /**
     * This is the log tag for every debug, error and trace call below, and it is set in the static
     * initializer.
     */
    private static String TAG;
    public static final String DEFAULT_VALUE;
    /**
     * This provides MessageDigest instances by algorithm name. The certificate and signature
     * hashing branches both depend on it.
     */
    private final DigestProvider digestFactory;

    static {
        TAG = "";
        TAG = TextDecoder.decode("", (short) (ShiftSeed.value() ^ 0x5831));
        DEFAULT_VALUE = TextDecoder.unmask("",
                (short) (MaskSeed.value() ^ 0x5c9d));
    }

    @Inject
    public SignatureHasher(DigestProvider digestProvider) {
        digestFactory = digestProvider;
    }

    /**
     * This ORs the mapped integer of every element in the set. For example, with A mapped to 1 and
     * C mapped to 4, the set {A, C} gives 1|4 = 5.
     */
    public static Object invokeStatic(int i, Object... os) {
        if (i % (DispatchSeed.value() ^ 0xed2504f1) != 8) {
            return null;
        }
        // Starting at 0 means an empty set yields 0.
        int flags = 0;
        Mapper mapper = (Mapper) os[0];
        for (Object o : (Set) os[1]) {
            flags |= ((Integer) mapper.apply(o)).intValue();
        }
        return flags;
    }

    // Collects every constant of the enum whose mapped bit is set in the given flags.
    public static <T extends Enum<T>> Set<T> fromFlags(Class<T> c, Mapper<T, Integer> mapper, int flags) {
        // A LinkedHashSet keeps the matches in declaration order before they are copied. For
        // example, A=1, B=2, C=4 with flags 5 gives {A, C}.
        Set<T> set = new LinkedHashSet<>();
        for (T e : EnumSet.allOf(c)) {
            if ((mapper.apply(e).intValue() & flags) != 0) {
                set.add(e);
            }
        }
        // EnumSet.copyOf rejects an empty collection that is not an EnumSet, so the no-match case
        // must use noneOf instead.
        if (set.isEmpty()) {
            return EnumSet.noneOf(c);
        }
        return EnumSet.copyOf(set);
    }

    public static <T> int toFlags(Mapper<T, Integer> mapper, Set<T> set) {
        // The result is unboxed directly to int.
        return (Integer) invokeStatic(15014, mapper, set);
    }

    // Routes a call to one of the operations below by its selector.
    private Object dispatch(int i, Object... os) {
        // Any Throwable, checked or not, leaves through rethrow unchanged. Callers can therefore
        // see a CertificateException even though dispatch declares none.
        try {
            // A code whose remainder matches no case falls to default and returns null.
            int selector = i % (DispatchSeed.value() ^ 0xed2504f1);
            Object o = null;
            switch (selector) {
                case 1: {
                    // A null array yields an empty string. Otherwise each byte becomes the sole
                    // argument of a runtime-built format string, and the pieces are concatenated
                    // in order.
                    byte[] bytes = (byte[]) os[0];
                    if (bytes == null) {
                        o = "";
                    } else {
                        StringBuilder builder = new StringBuilder();
                        int length = bytes.length;
                        for (int index = 0; index < length; index++) {
                            Object[] formatArgs = {bytes[index]};
                            short key = (short) (MaskSeed.value() ^ 0x6156);
                            short offset = (short) (MaskSeed.value() ^ 0x4659);
                            int[] chars = new int[4];
                            CodePointIterator iterator = new CodePointIterator("");
                            int count = 0;
                            while (iterator.hasNext()) {
                                int codePoint = iterator.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                chars[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + offset);
                                count++;
                            }
                            builder.append(String.format(new String(chars, 0, count), formatArgs));
                        }
                        o = builder.toString();
                    }
                    break;
                }
                case 2: {
                    byte[] data = (byte[]) os[0];
                    // These two labels are used only as prefixes for the tag and length debug
                    // lines while parsing.
                    String lengthLabel = MessageDecoder.decode("", (short) (ShiftSeed.value() ^ 0x3f36));
                    short labelKey = (short) (XorSeed.value() ^ 0xffffbbf2);
                    short labelOffset = (short) (XorSeed.value() ^ 0xffffefc6);
                    int[] labelChars = new int[7];
                    CodePointIterator labelIterator = new CodePointIterator("");
                    int labelCount = 0;
                    while (labelIterator.hasNext()) {
                        int codePoint = labelIterator.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        labelChars[labelCount] = codec.fromValue(labelKey + labelCount + codec.toValue(codePoint)
                                - labelOffset);
                        labelCount++;
                    }
                    String formatLabel = new String(labelChars, 0, labelCount);
                    // The layout is nested tag-length blocks: an outer header, then a sequence of
                    // records inside it, and inside a matching record a sequence of entries. Each
                    // block starts with two ints, its tag and then its byte length.
                    try (SizedDataInputStream input = new SizedDataInputStream(data)) {
                        int format = RecordReader.readInt(input);
                        int dataLength = RecordReader.readInt(input);
                        // A header whose tag is not FIRST ends parsing with an empty Optional, and
                        // its length is never used.
                        if (!FieldTag.FIRST.equals(FieldTag.fromCode(format))) {
                            Logger.debug(TAG, new StringBuilder()
                                    .append(PairKeyDecoder.decode("",
                                            (short) (ShiftSeed.value() ^ 0x732), (short) (ShiftSeed.value() ^ 0x4fe1)))
                                    .append(format)
                                    .toString());
                            o = Optional.empty();
                        } else {
                            // Only dataLength bytes after the header are read, so any trailing
                            // bytes in data are ignored.
                            byte[] signedDataBytes = input.readBytes(dataLength);
                            try (SizedDataInputStream signedDataInput = new SizedDataInputStream(signedDataBytes)) {
                                while (signedDataInput.available() > 0) {
                                    int recordFormat = RecordReader.readInt(signedDataInput);
                                    int recordLength = RecordReader.readInt(signedDataInput);
                                    Logger.debug(TAG, formatLabel + recordFormat);
                                    Logger.debug(TAG, lengthLabel + recordLength);
                                    // Only SECOND records are descended into. Any other record
                                    // body is read and discarded so the next tag lines up.
                                    if (FieldTag.SECOND.equals(FieldTag.fromCode(recordFormat))) {
                                        short recordKey = (short) (XorSeed.value() ^ 0xffffcd71);
                                        short recordStep = (short) (XorSeed.value() ^ 0xffffa06a);
                                        int[] recordChars = new int[50];
                                        CodePointIterator recordIterator = new CodePointIterator("");
                                        int recordCount = 0;
                                        while (recordIterator.hasNext()) {
                                            int codePoint = recordIterator.next();
                                            CharCodec codec = CharCodec.of(codePoint);
                                            recordChars[recordCount] = codec.fromValue(codec.toValue(codePoint)
                                                    - (KeyTable.KEYS[recordCount % KeyTable.KEYS.length]
                                                    ^ recordCount * recordStep + recordKey));
                                            recordCount++;
                                        }
                                        Logger.debug(TAG, new String(recordChars, 0, recordCount));
                                        try (SizedDataInputStream recordInput =
                                                     new SizedDataInputStream(signedDataInput.readBytes(recordLength))) {
                                            while (recordInput.available() > 0) {
                                                int entryFormat = RecordReader.readInt(recordInput);
                                                int entryLength = RecordReader.readInt(recordInput);
                                                Logger.debug(TAG, formatLabel + entryFormat);
                                                Logger.debug(TAG, lengthLabel + entryLength);
                                                // The first THIRD entry wins. Its body is returned
                                                // at once and the enclosing try-with-resources
                                                // blocks close every stream, so later entries are
                                                // never examined.
                                                if (FieldTag.THIRD.equals(FieldTag.fromCode(entryFormat))) {
                                                    short entryKey = (short) (OffsetSeed.value() ^ 0x90f);
                                                    short entryOffset = (short) (OffsetSeed.value() ^ 0x5eb5);
                                                    int[] entryChars = new int[45];
                                                    CodePointIterator entryIterator = new CodePointIterator("");
                                                    int entryCount = 0;
                                                    while (entryIterator.hasNext()) {
                                                        int codePoint = entryIterator.next();
                                                        CharCodec codec = CharCodec.of(codePoint);
                                                        entryChars[entryCount] = codec.fromValue(entryKey + entryCount
                                                                + codec.toValue(codePoint) + entryOffset);
                                                        entryCount++;
                                                    }
                                                    Logger.debug(TAG, new String(entryChars, 0, entryCount));
                                                    return Optional.of(recordInput.readBytes(entryLength));
                                                }
                                                // A non-matching entry body is skipped by its
                                                // declared length to reach the next entry's tag.
                                                recordInput.readBytes(entryLength);
                                            }
                                        }
                                    } else {
                                        signedDataInput.readBytes(recordLength);
                                    }
                                }
                            }
                            // This is reached when no SECOND record held a THIRD entry. The miss
                            // is logged and an empty Optional results.
                            short missingKey = (short) (StepSeed.value() ^ 0x4dfa);
                            short missingStep = (short) (StepSeed.value() ^ 0x6645);
                            int[] missingChars = new int[28];
                            CodePointIterator missingIterator = new CodePointIterator("");
                            int missingCount = 0;
                            while (missingIterator.hasNext()) {
                                int codePoint = missingIterator.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                missingChars[missingCount] = codec.fromValue((missingCount * missingStep ^ missingKey)
                                        + codec.toValue(codePoint));
                                missingCount++;
                            }
                            Logger.debug(TAG, new String(missingChars, 0, missingCount));
                            o = Optional.empty();
                        }
                    } catch (IOException e) {
                        Logger.traceWithCause(TAG, e, DualKeyDecoder.decode("",
                                (short) (DeltaSeed.value() ^ 0xffffcaa9), (short) (DeltaSeed.value() ^ 0xffff8d6f)), e);
                        o = Optional.empty();
                    } catch (RecordFormatException e) {
                        short errorKey = (short) (MaskSeed.value() ^ 0x7e6b);
                        int[] errorChars = new int[38];
                        CodePointIterator errorIterator = new CodePointIterator("");
                        int errorCount = 0;
                        while (errorIterator.hasNext()) {
                            int codePoint = errorIterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            errorChars[errorCount] = codec.fromValue((errorKey ^ errorCount) + codec.toValue(codePoint));
                            errorCount++;
                        }
                        Logger.traceWithCause(TAG, e, new String(errorChars, 0, errorCount), e);
                        o = Optional.empty();
                    }
                    break;
                }
                case 3: {
                    PackageInfo info = (PackageInfo) os[0];
                    // A null PackageInfo is only logged, so this branch then returns null.
                    if (info == null) {
                        String tag = TAG;
                        short key = (short) (XorSeed.value() ^ 0xffffe50a);
                        int[] chars = new int[33];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            chars[count] = codec.fromValue(codec.toValue(codePoint) - (key ^ count));
                            count++;
                        }
                        Logger.debug(tag, new String(chars, 0, count));
                    } else {
                        // Only the first signer's certificate bytes are parsed.
                        ByteArrayInputStream stream = new ByteArrayInputStream(info.signatures[0].toByteArray());
                        short typeKey = (short) (BiasSeed.value() ^ 0x1470);
                        int[] typeChars = new int[4];
                        CodePointIterator typeIterator = new CodePointIterator("");
                        int typeCount = 0;
                        while (typeIterator.hasNext()) {
                            int codePoint = typeIterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            typeChars[typeCount] = codec.fromValue(codec.toValue(codePoint)
                                    - (KeyTable.KEYS[typeCount % KeyTable.KEYS.length] ^ typeKey + typeCount));
                            typeCount++;
                        }
                        // The certificate type name is assembled at runtime. An unsupported type
                        // throws CertificateException, which propagates through rethrow.
                        Certificate certificate = CertificateFactory.getInstance(new String(typeChars, 0, typeCount))
                                .generateCertificate(stream);
                        short algorithmKey = (short) (DispatchSeed.value() ^ 0x5f54);
                        int[] algorithmChars = new int[7];
                        CodePointIterator algorithmIterator = new CodePointIterator("");
                        int algorithmCount = 0;
                        while (algorithmIterator.hasNext()) {
                            int codePoint = algorithmIterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            algorithmChars[algorithmCount] = codec.fromValue(algorithmKey + algorithmKey + algorithmKey
                                    + algorithmCount + codec.toValue(codePoint));
                            algorithmCount++;
                        }
                        // The digest algorithm name is built the same way, and digestFactory
                        // returns the instance for it.
                        MessageDigest md = digestFactory.getDigest(new String(algorithmChars, 0, algorithmCount));
                        StringBuilder builder = new StringBuilder();
                        short prefixKey = (short) (DispatchSeed.value() ^ 0x6a17);
                        int[] prefixChars = new int[21];
                        CodePointIterator prefixIterator = new CodePointIterator("");
                        int prefixCount = 0;
                        while (prefixIterator.hasNext()) {
                            int codePoint = prefixIterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            prefixChars[prefixCount] = codec.fromValue(codec.toValue(codePoint) - (prefixKey + prefixCount));
                            prefixCount++;
                        }
                        // The result is a runtime-built prefix followed by the Base64 of the
                        // digest of the encoded certificate, with no padding and no line breaks.
                        // For example, a 32-byte digest gives 43 characters (256 bits / 6 rounded
                        // up).
                        String certificateFingerPrints = builder.append(new String(prefixChars, 0, prefixCount))
                                .append(Base64.encodeToString(md.digest(certificate.getEncoded()),
                                        Base64.NO_PADDING | Base64.NO_WRAP))
                                .toString();
                        o = certificateFingerPrints;
                        Logger.debug(TAG, LabelDecoder.decode("", (short) (BiasSeed.value() ^ 0x2226))
                                + certificateFingerPrints);
                    }
                    break;
                }
                case 4: {
                    PackageInfo info = (PackageInfo) os[0];
                    // A null PackageInfo, or a null or empty signatures array, leaves the result
                    // null. Only the first signature is hashed.
                    if (info != null) {
                        try {
                            if (info.signatures != null && info.signatures.length > 0) {
                                o = hashSignature(info.signatures[0]);
                            }
                        } catch (NoSuchAlgorithmException e) {
                            Logger.error(TAG, e);
                        }
                    }
                    break;
                }
                case 5: {
                    Signature signature = (Signature) os[0];
                    // A null Signature yields null. Otherwise the raw signature bytes, not a
                    // parsed certificate, are digested, and the digest is formatted through
                    // encodeDigest.
                    if (signature != null) {
                        short key = (short) (OffsetSeed.value() ^ 0x5e1b);
                        short offset = (short) (OffsetSeed.value() ^ 0x378);
                        int[] chars = new int[3];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            chars[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) - offset);
                            count++;
                        }
                        MessageDigest cipher = digestFactory.getDigest(new String(chars, 0, count));
                        cipher.update(signature.toByteArray());
                        // encodeDigest re-enters dispatch with its own code, so the text form
                        // depends on whichever branch that code selects.
                        o = encodeDigest(cipher.digest());
                    }
                    break;
                }
                default:
                    return null;
            }
            return o;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * This returns whatever the selected branch produces as a String, which may be null.
     */
    public String getSignatureHash(PackageInfo packageInfo) {
        return (String) dispatch(25014, packageInfo);
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    /**
     * The digest is wrapped in an Object array so it arrives as a single argument rather than
     * being spread as varargs.
     */
    protected String encodeDigest(byte[] digest) {
        return (String) dispatch(147560, new Object[]{digest});
    }

    /**
     * The declared NoSuchAlgorithmException can only surface because rethrow lets checked
     * exceptions pass through dispatch.
     */
    protected String hashSignature(Signature signature) throws NoSuchAlgorithmException {
        return (String) dispatch(125055, signature);
    }

    @SuppressWarnings("unchecked")
    public Optional<byte[]> parseSignedData(byte[] data) {
        return (Optional<byte[]>) dispatch(227593, new Object[]{data});
    }

    /**
     * CertificateException and NoSuchAlgorithmException from certificate parsing or digest lookup
     * reach the caller unchanged.
     */
    public String getCertificateFingerprint(PackageInfo packageInfo)
            throws CertificateException, NoSuchAlgorithmException {
        return (String) dispatch(130055, packageInfo);
    }

    // Lets checked exceptions leave the dispatcher unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type is never produced and exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
