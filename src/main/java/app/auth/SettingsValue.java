/*
 * Converts AuthenticatorMetadata values to and from JSON objects for Gson. A nested adapter routes
 * read, write, toString and two typed entry points through one dispatch method, which picks an
 * operation from the remainder of an integer code. Reading walks the object's properties and
 * matches each name against keys computed at run time. Each matched value is parsed by a lazily
 * fetched Gson adapter and passed to a builder, whose state is returned at the end; names that
 * match nothing are skipped. Writing emits a fixed sequence of named properties from the metadata
 * getters, using the same cached adapters, which one adapter instance shares across all its calls.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * A final subclass of MetadataStatementImpl that declares no state of its own. Its constructor
 * hands all seventeen arguments to the superclass constructor in the order received, so the
 * parameter order here must stay aligned with the superclass constructor's.
 */
final class SettingsValue extends MetadataStatementImpl {

    /**
     * The boxed Integer parameters may be null, and nothing here checks any argument for null. The
     * list and set references go straight to the superclass constructor without being copied in
     * this constructor.
     */
    SettingsValue(
        List<CompositeKey> aaid,
        List<HexValue> assertionScheme,
        List<String> description,
        Set<AuthAlgorithm> alternativeNames,
        Integer authenticatorVersion,
        Set<Flag> protocolFamily,
        Integer schema,
        Set<AttachmentHintType> upv,
        Integer authenticationAlgo,
        Set<AssertionScheme> assertionScheme2,
        Integer authenticatorType,
        List<AuthConfig2> attachmentHint,
        List<AuthContext> attestationTypes,
        List<AuthenticatorId> userVerification,
        List<DataResponse> keyProtection,
        RequirementSet isKeyRestricted,
        Integer isFreshUserVerificationRequired) {
      // Order is the whole contract here: swapping two arguments of the same type, such as two
      // Integer or two List parameters, would still compile but would put values into the wrong
      // superclass slots.
      super(aaid, assertionScheme, description, alternativeNames, authenticatorVersion, protocolFamily, schema, upv,
          authenticationAlgo, assertionScheme2, authenticatorType, attachmentHint, attestationTypes, userVerification,
          keyProtection, isKeyRestricted, isFreshUserVerificationRequired);
    }

    /**
     * Extends the raw TypeAdapter, so read returns Object and write accepts Object; readSettings
     * and writeSettings offer typed signatures over the same dispatch. An instance holds the Gson
     * it was built with and a cache of element adapters that starts empty and fills on first use.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        /**
         * Each cached adapter field starts null and is filled by gson.getAdapter the first time a
         * property of that type is read or written. Volatile makes an adapter stored by one thread
         * visible to the others. If two threads race, both look up an adapter for the same type
         * and one assignment wins, which only costs a repeated lookup.
         */
        private volatile TypeAdapter<Set<AssertionScheme>> adapterSetOfAssertionScheme;
        private volatile TypeAdapter<List<AuthContext>> adapterListOfAuthContext;
        private volatile TypeAdapter<List<DataResponse>> adapterListOfDataResponse;
        private volatile TypeAdapter<List<HexValue>> adapterListOfHexValue;
        private volatile TypeAdapter<List<AuthenticatorId>> adapterListOfAuthenticatorId;
        private volatile TypeAdapter<Set<Flag>> adapterSetOfFlag;
        private volatile TypeAdapter<List<AuthConfig2>> adapterListOfAuthConfig2;
        /**
         * One Integer adapter serves every Integer-valued property on both the read and the write
         * path, so it is fetched once, whichever of those properties comes first.
         */
        private volatile TypeAdapter<Integer> adapterInteger;
        private volatile TypeAdapter<RequirementSet> adapterRequirementSet;
        /**
         * Despite its field name this holds the adapter for List<CompositeKey>; the reader's slot
         * 0 and the writer's first property both fill and use it.
         */
        private volatile TypeAdapter<List<CompositeKey>> adapterListOfResultValue;
        private volatile TypeAdapter<Set<AttachmentHintType>> adapterSetOfAttachmentHintType;
        private volatile TypeAdapter<List<String>> adapterListOfString;
        private volatile TypeAdapter<Set<AuthAlgorithm>> adapterSetOfAuthAlgorithm;
        /**
         * The only source of element adapters, so the adapters and settings registered on this
         * Gson decide how each nested list, set, RequirementSet and Integer is parsed and printed.
         */
        private final Gson gson;

        /**
         * Only stores the Gson reference; no adapter is looked up until a read or write needs one,
         * so construction does no work for types that may never appear.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // All public entry points route through here; the operation is selected by the remainder of op.
        private Object dispatch(int op, Object... args) {
            // Any exception raised by a case, whether an IOException from the reader or writer, a
            // ClassCastException from a wrong argument type, or an ArithmeticException from a zero
            // divisor, is caught here and passed to rethrow unchanged.
            try {
                // The divisor comes from KeyProvider2.getSeed() XORed with a constant. Java's
                // remainder takes the sign of the dividend, so for the positive codes the entry
                // points pass it is never negative. A remainder with no matching case falls to the
                // default branch, which returns null.
                switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                    // Builds the text returned by toString from three pieces appended in order:
                    // the string from FieldStrings.decodeString, then the two strings produced by
                    // the code-point loops that follow.
                    case 2190: {
                        // Appending mutates this builder in place, so text and withPrefix name the
                        // same object and the order of the append calls fixes the order of the
                        // pieces.
                        StringBuilder text = new StringBuilder()
                            .append(FieldStrings.decodeString("", (short) (ConstantPool.nextInt2() ^ 0x7ed5), (short) (ConstantPool.nextInt2() ^ 0x517b)));
                        // The short cast keeps only the low 16 bits of the XOR result and
                        // sign-extends them in later int arithmetic. For example, a result of
                        // 0x1F234 keeps 0xF234, which reads back as -3532.
                        short prefixSeed = (short) (KeyProviderD.nextInt() ^ 0x5b1d);
                        short prefixStep = (short) (KeyProviderD.nextInt() ^ 0x5d00);
                        // The array length caps how many code points the loop can store. Each pass
                        // writes at index prefixLength before incrementing it, so a longer source
                        // would raise ArrayIndexOutOfBoundsException, which dispatch rethrows.
                        int[] prefixCodes = new int[13];
                        CodePointIterator prefixIterator = new CodePointIterator("");
                        int prefixLength = 0;
                        // For each code point of the source text, the codec picked for that code
                        // point encodes it, a position-dependent amount is subtracted, and the
                        // same codec maps the result back to a code point.
                        while (prefixIterator.hasNext()) {
                            int codePoint = prefixIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Precedence matters here: * and + bind tighter than ^, so the amount
                            // subtracted is MASK[i % MASK.length] ^ (i * prefixStep + prefixSeed).
                            // At i = 2 that is MASK[2 % MASK.length] XORed with 2 * prefixStep +
                            // prefixSeed. The modulo lets positions past the end of MASK wrap back
                            // to its start.
                            prefixCodes[prefixLength] = codec.decodeChar(codec.encodeChar(codePoint)
                                - (MaskTable.MASK[prefixLength % MaskTable.MASK.length] ^ prefixLength * prefixStep + prefixSeed));
                            prefixLength++;
                        }
                        // new String(int[], offset, count) reads code points, so only the first
                        // prefixLength entries are used and unwritten slots of the array are
                        // ignored.
                        StringBuilder withPrefix = text.append(new String(prefixCodes, 0, prefixLength));
                        short suffixSeed = (short) (KeyProviderB.getIntValue() ^ 0x23d6);
                        short suffixStep = (short) (KeyProviderB.getIntValue() ^ 0xeb6);
                        // A one-slot array, so this loop may store at most one code point before
                        // the index check fails.
                        int[] suffixCodes = new int[1];
                        CodePointIterator suffixIterator = new CodePointIterator("");
                        int suffixLength = 0;
                        while (suffixIterator.hasNext()) {
                            int codePoint = suffixIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Here the shift is a plain sum with no mask: seed + position + step
                            // is added to the encoded value. At position 0 that is suffixSeed +
                            // suffixStep.
                            suffixCodes[suffixLength] = codec.decodeChar(suffixSeed + suffixLength + codec.encodeChar(codePoint) + suffixStep);
                            suffixLength++;
                        }
                        // The returned text is the three pieces concatenated: the FieldStrings
                        // part, then the first loop's output, then this loop's output.
                        return withPrefix.append(new String(suffixCodes, 0, suffixLength)).toString();
                    }
                    // Reads one value. A top-level JSON null yields null; anything else must be an
                    // object, read property by property into a fresh builder from
                    // AuthenticatorMetadata.builder().
                    case 1: {
                        // args[0] must be a JsonReader; any other type throws ClassCastException,
                        // which the handler rethrows.
                        JsonReader in = (JsonReader) args[0];
                        // peek does not consume the token. When it is NULL, the nextNull call at
                        // the end of this case consumes it, so the reader is left just past the
                        // value before null is returned.
                        if (in.peek() != JsonToken.NULL) {
                            in.beginObject();
                            // A new builder for each object keeps values from one read out of the
                            // next. Setters run only for properties that are present and non-null,
                            // so any other field keeps whatever the builder starts with.
                            ConfigState builder = AuthenticatorMetadata.builder();
                            // Properties may arrive in any order. A name that appears twice calls
                            // its setter twice, so the later value is the one left in the builder.
                            while (in.hasNext()) {
                                String name = in.nextName();
                                // A property whose value is JSON null is consumed by the nextNull
                                // in the else branch and never reaches a setter, so the builder
                                // field stays as it was.
                                if (in.peek() != JsonToken.NULL) {
                                    // Matching has two stages: the hash code picks a case, then
                                    // equals confirms the name, because different strings can
                                    // share a hash code. A hash match with a different name sets c
                                    // to -1.
                                    int hashCode = name.hashCode();
                                    // This key and the others built just below are recomputed for
                                    // every property before the switch, because several cases and
                                    // the default branch compare the name against them.
                                    String limitKey = ConsolePrinter.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x4577), (short) (KeyProviderE.getSeedHash() ^ 0x285));
                                    String excludedIdsKey = ErrorLabels.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x6f06));
                                    short primarySeed = (short) (KeyProviderB.getIntValue() ^ 0x7364);
                                    // Thirteen slots bound the length of the key this loop can
                                    // produce.
                                    int[] primaryCodes = new int[13];
                                    CodePointIterator primaryIterator = new CodePointIterator("");
                                    int primaryLength = 0;
                                    while (primaryIterator.hasNext()) {
                                        int codePoint = primaryIterator.nextChar();
                                        CharCodec codec = CharCodec.forCode(codePoint);
                                        // Subtracts MASK[i % MASK.length] ^ (primarySeed + i) from
                                        // each encoded value, since + binds tighter than ^. At
                                        // position 3 the subtrahend is MASK[3 % MASK.length] XORed
                                        // with primarySeed + 3.
                                        primaryCodes[primaryLength] = codec.decodeChar(codec.encodeChar(codePoint)
                                            - (MaskTable.MASK[primaryLength % MaskTable.MASK.length] ^ primarySeed + primaryLength));
                                        primaryLength++;
                                    }
                                    String primaryIdsKey = new String(primaryCodes, 0, primaryLength);
                                    short secondarySeed = (short) (KeyProviderB.getIntValue() ^ 0x3de0);
                                    int[] secondaryCodes = new int[17];
                                    CodePointIterator secondaryIterator = new CodePointIterator("");
                                    int secondaryLength = 0;
                                    while (secondaryIterator.hasNext()) {
                                        int codePoint = secondaryIterator.nextChar();
                                        CharCodec codec = CharCodec.forCode(codePoint);
                                        // Adds three times the seed plus the position to each
                                        // encoded value. At position 4 the shift is 3 *
                                        // secondarySeed + 4.
                                        secondaryCodes[secondaryLength] = codec.decodeChar(secondarySeed + secondarySeed + secondarySeed + secondaryLength + codec.encodeChar(codePoint));
                                        secondaryLength++;
                                    }
                                    String secondaryIdsKey = new String(secondaryCodes, 0, secondaryLength);
                                    // c maps a confirmed name to one of ten slots, 0 through 9,
                                    // each tied to one builder setter in the second switch; -1
                                    // sends the property to the default branch.
                                    int c;
                                    // Each case label is the String.hashCode of the name that case
                                    // confirms. The labels must stay in step with the strings
                                    // compared inside the cases, or those names will miss their
                                    // case and drop to the default branch.
                                    switch (hashCode) {
                                        case 2986299:
                                            // The comparison string comes from
                                            // EnvironmentChecker.decodeText and is produced only
                                            // when the hash selects this case.
                                            if (name.equals(EnvironmentChecker.decodeText("", (short) (ConstantPool.nextInt2() ^ 0x5506)))) {
                                                c = 0;
                                                break;
                                            }
                                            c = -1;
                                            break;
                                        case 794241451:
                                            if (name.equals(secondaryIdsKey)) {
                                                c = 4;
                                                break;
                                            }
                                            c = -1;
                                            break;
                                        case 531784266:
                                            if (name.equals(limitKey)) {
                                                c = 5;
                                                break;
                                            }
                                            c = -1;
                                            break;
                                        case 2065729509:
                                            if (name.equals(StringDecoderA.decodeString("", (short) (ConfigValues.getSeedHash() ^ 0x19a4)))) {
                                                c = 9;
                                                break;
                                            }
                                            c = -1;
                                            break;
                                        case 743926424:
                                            if (name.equals(primaryIdsKey)) {
                                                c = 3;
                                                break;
                                            }
                                            c = -1;
                                            break;
                                        // The comparison string is built only when the hash
                                        // selects this case. Each encoded value has responsesSeed
                                        // + position and then responsesStep subtracted, so at
                                        // position 1 the total subtracted is responsesSeed + 1 +
                                        // responsesStep.
                                        case 3127922: {
                                            short responsesSeed = (short) (ConfigValues.getSeedHash() ^ 0x27b6);
                                            short responsesStep = (short) (ConfigValues.getSeedHash() ^ 0x78d0);
                                            int[] responsesCodes = new int[4];
                                            CodePointIterator responsesIterator = new CodePointIterator("");
                                            int responsesLength = 0;
                                            while (responsesIterator.hasNext()) {
                                                int codePoint = responsesIterator.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                responsesCodes[responsesLength] = codec.decodeChar(codec.encodeChar(codePoint) - (responsesSeed + responsesLength) - responsesStep);
                                                responsesLength++;
                                            }
                                            if (name.equals(new String(responsesCodes, 0, responsesLength))) {
                                                c = 7;
                                                break;
                                            }
                                            c = -1;
                                            break;
                                        }
                                        case 2036710790: {
                                            // After the short cast only the low 16 bits survive,
                                            // so the all-ones upper half of the constant has no
                                            // effect. The seed equals the low 16 bits of
                                            // KeyProviderC.nextInt() XORed with 0xbc1d.
                                            short requirementsSeed = (short) (KeyProviderC.nextInt() ^ 0xffffbc1d);
                                            int[] requirementsCodes = new int[16];
                                            CodePointIterator requirementsIterator = new CodePointIterator("");
                                            int requirementsLength = 0;
                                            while (requirementsIterator.hasNext()) {
                                                int codePoint = requirementsIterator.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                // Adds requirementsSeed + position to each encoded
                                                // value. At position 5 the shift is requirementsSeed
                                                // + 5.
                                                requirementsCodes[requirementsLength] = codec.decodeChar(requirementsSeed + requirementsLength + codec.encodeChar(codePoint));
                                                requirementsLength++;
                                            }
                                            if (name.equals(new String(requirementsCodes, 0, requirementsLength)))
                                                c = 8;
                                            else {
                                                c = -1;
                                            }
                                            break;
                                        }
                                        case 569661267:
                                            if (name.equals(excludedIdsKey)) {
                                                c = 6;
                                                break;
                                            }
                                            c = -1;
                                            break;
                                        case -2113242013:
                                            // Built on demand from LookupStrings.decodeWithShift
                                            // and compared only when the hash selects this case.
                                            if (name.equals(LookupStrings.decodeWithShift("", (short) (KeyProviderC.nextInt() ^ 0xffffc2c5)))) {
                                                c = 1;
                                                break;
                                            }
                                            c = -1;
                                            break;
                                        case -1134695431: {
                                            short namesSeed = (short) (MersenneRandom.nextInt() ^ 0xffffe658);
                                            int[] namesCodes = new int[6];
                                            CodePointIterator namesIterator = new CodePointIterator("");
                                            int namesLength = 0;
                                            while (namesIterator.hasNext()) {
                                                int codePoint = namesIterator.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                // Subtracts three times the seed plus the position.
                                                // At position 2 the amount is 3 * namesSeed + 2.
                                                namesCodes[namesLength] = codec.decodeChar(codec.encodeChar(codePoint) - (namesSeed + namesSeed + namesSeed + namesLength));
                                                namesLength++;
                                            }
                                            if (name.equals(new String(namesCodes, 0, namesLength)))
                                                c = 2;
                                            else {
                                                c = -1;
                                            }
                                            break;
                                        }
                                        // A hash that matches no label cannot belong to any name
                                        // in this switch, so the property goes to the default
                                        // branch without further comparisons.
                                        default:
                                            c = -1;
                                            break;
                                    }
                                    // Each slot reads one value with its cached adapter and passes
                                    // it to one setter. The adapter consumes exactly one JSON
                                    // value, so the loop is positioned on the next name
                                    // afterwards.
                                    switch (c) {
                                        case 0: {
                                            // The volatile field is read once into a local and
                                            // only the local is used afterwards, so a concurrent
                                            // replacement of the field cannot change the adapter
                                            // partway through this read.
                                            TypeAdapter<List<CompositeKey>> adapter = adapterListOfResultValue;
                                            if (adapter == null) {
                                                // TypeToken.getParameterized builds the type
                                                // List<CompositeKey>, so Gson hands back an adapter
                                                // for that generic type. The cast is unchecked
                                                // because getAdapter with a TypeToken<?> returns
                                                // TypeAdapter<?>.
                                                adapter = (TypeAdapter<List<CompositeKey>>) gson.getAdapter(TypeToken.getParameterized(List.class, CompositeKey.class));
                                                adapterListOfResultValue = adapter;
                                            }
                                            builder.setTags(adapter.read(in));
                                            break;
                                        }
                                        case 1: {
                                            TypeAdapter<List<HexValue>> adapter2 = adapterListOfHexValue;
                                            if (adapter2 == null) {
                                                adapter2 = (TypeAdapter<List<HexValue>>) gson.getAdapter(TypeToken.getParameterized(List.class, HexValue.class));
                                                adapterListOfHexValue = adapter2;
                                            }
                                            builder.setRules(adapter2.read(in));
                                            break;
                                        }
                                        case 2: {
                                            TypeAdapter<List<String>> adapter3 = adapterListOfString;
                                            if (adapter3 == null) {
                                                adapter3 = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                                adapterListOfString = adapter3;
                                            }
                                            builder.setNames(adapter3.read(in));
                                            break;
                                        }
                                        case 3: {
                                            TypeAdapter<Integer> adapter4 = adapterInteger;
                                            if (adapter4 == null) {
                                                // The Class overload of getAdapter returns
                                                // TypeAdapter<Integer> directly, so no cast is
                                                // needed here.
                                                adapter4 = gson.getAdapter(Integer.class);
                                                adapterInteger = adapter4;
                                            }
                                            // Slots 3, 4, 5, 6 and 9 all go through
                                            // adapterInteger. A value that adapter cannot parse as
                                            // an integer makes the whole read fail, with its
                                            // exception rethrown unchanged by dispatch.
                                            builder.setPrimaryIdsCount(adapter4.read(in));
                                            break;
                                        }
                                        case 4: {
                                            TypeAdapter<Integer> adapter5 = adapterInteger;
                                            if (adapter5 == null) {
                                                adapter5 = gson.getAdapter(Integer.class);
                                                adapterInteger = adapter5;
                                            }
                                            builder.setSecondaryIdsCount(adapter5.read(in));
                                            break;
                                        }
                                        case 5: {
                                            TypeAdapter<Integer> adapter6 = adapterInteger;
                                            if (adapter6 == null) {
                                                adapter6 = gson.getAdapter(Integer.class);
                                                adapterInteger = adapter6;
                                            }
                                            builder.setLimit(adapter6.read(in));
                                            break;
                                        }
                                        case 6: {
                                            TypeAdapter<Integer> adapter7 = adapterInteger;
                                            if (adapter7 == null) {
                                                adapter7 = gson.getAdapter(Integer.class);
                                                adapterInteger = adapter7;
                                            }
                                            builder.setExcludedIdsCount(adapter7.read(in));
                                            break;
                                        }
                                        case 7: {
                                            TypeAdapter<List<DataResponse>> adapter8 = adapterListOfDataResponse;
                                            if (adapter8 == null) {
                                                adapter8 = (TypeAdapter<List<DataResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, DataResponse.class));
                                                adapterListOfDataResponse = adapter8;
                                            }
                                            builder.setResponses(adapter8.read(in));
                                            break;
                                        }
                                        case 8: {
                                            TypeAdapter<RequirementSet> adapter9 = adapterRequirementSet;
                                            if (adapter9 == null) {
                                                // Fetched by class, like the Integer adapter,
                                                // because RequirementSet is not a generic type.
                                                adapter9 = gson.getAdapter(RequirementSet.class);
                                                adapterRequirementSet = adapter9;
                                            }
                                            builder.setRequirements(adapter9.read(in));
                                            break;
                                        }
                                        case 9: {
                                            TypeAdapter<Integer> adapter10 = adapterInteger;
                                            if (adapter10 == null) {
                                                adapter10 = gson.getAdapter(Integer.class);
                                                adapterInteger = adapter10;
                                            }
                                            builder.setMode(adapter10.read(in));
                                            break;
                                        }
                                        // Names that no case accepted are checked in turn against
                                        // further keys. The first equal key picks the adapter and
                                        // setter; a name equal to none of them is skipped.
                                        default: {
                                            if (primaryIdsKey.equals(name)) {
                                                TypeAdapter<Set<AuthAlgorithm>> adapter11 = adapterSetOfAuthAlgorithm;
                                                if (adapter11 == null) {
                                                    adapter11 = (TypeAdapter<Set<AuthAlgorithm>>) gson.getAdapter(TypeToken.getParameterized(Set.class, AuthAlgorithm.class));
                                                    adapterSetOfAuthAlgorithm = adapter11;
                                                }
                                                builder.setPrimaryIds(adapter11.read(in));
                                            } else if (secondaryIdsKey.equals(name)) {
                                                TypeAdapter<Set<Flag>> adapter15 = adapterSetOfFlag;
                                                if (adapter15 == null) {
                                                    adapter15 = (TypeAdapter<Set<Flag>>) gson.getAdapter(TypeToken.getParameterized(Set.class, Flag.class));
                                                    adapterSetOfFlag = adapter15;
                                                }
                                                builder.setSecondaryIds(adapter15.read(in));
                                            } else if (limitKey.equals(name)) {
                                                TypeAdapter<Set<AttachmentHintType>> adapter16 = adapterSetOfAttachmentHintType;
                                                if (adapter16 == null) {
                                                    adapter16 = (TypeAdapter<Set<AttachmentHintType>>) gson.getAdapter(TypeToken.getParameterized(Set.class, AttachmentHintType.class));
                                                    adapterSetOfAttachmentHintType = adapter16;
                                                }
                                                builder.setOptionSet(adapter16.read(in));
                                            } else if (excludedIdsKey.equals(name)) {
                                                TypeAdapter<Set<AssertionScheme>> adapter17 = adapterSetOfAssertionScheme;
                                                if (adapter17 == null) {
                                                    adapter17 = (TypeAdapter<Set<AssertionScheme>>) gson.getAdapter(TypeToken.getParameterized(Set.class, AssertionScheme.class));
                                                    adapterSetOfAssertionScheme = adapter17;
                                                }
                                                builder.setExcludedIds(adapter17.read(in));
                                            } else if (LookupStrings.decodePair("", (short) (KeyProviderC.nextInt() ^ 0xffffc7cc), (short) (KeyProviderC.nextInt() ^ 0xffffea0e)).equals(name)) {
                                                TypeAdapter<List<AuthConfig2>> adapter12 = adapterListOfAuthConfig2;
                                                if (adapter12 == null) {
                                                    adapter12 = (TypeAdapter<List<AuthConfig2>>) gson.getAdapter(TypeToken.getParameterized(List.class, AuthConfig2.class));
                                                    adapterListOfAuthConfig2 = adapter12;
                                                }
                                                builder.setEntries(adapter12.read(in));
                                            } else {
                                                // Built only when the chain reaches this point. Each
                                                // code point gets MASK[i % MASK.length] ^ (2 *
                                                // itemsSeed + i) added to its encoded value; at
                                                // position 1 that is MASK[1 % MASK.length] XORed
                                                // with 2 * itemsSeed + 1.
                                                short itemsSeed = (short) (KeyProvider2.getSeed() ^ 0x3494);
                                                int[] itemsCodes = new int[16];
                                                CodePointIterator itemsIterator = new CodePointIterator("");
                                                int itemsLength = 0;
                                                while (itemsIterator.hasNext()) {
                                                    int codePoint = itemsIterator.nextChar();
                                                    CharCodec codec = CharCodec.forCode(codePoint);
                                                    int encoded = codec.encodeChar(codePoint);
                                                    itemsCodes[itemsLength] = codec.decodeChar((MaskTable.MASK[itemsLength % MaskTable.MASK.length] ^ itemsSeed + itemsSeed + itemsLength)
                                                        + encoded);
                                                    itemsLength++;
                                                }
                                                if (new String(itemsCodes, 0, itemsLength).equals(name)) {
                                                    TypeAdapter<List<AuthContext>> adapter13 = adapterListOfAuthContext;
                                                    if (adapter13 == null) {
                                                        adapter13 = (TypeAdapter<List<AuthContext>>) gson.getAdapter(TypeToken.getParameterized(List.class, AuthContext.class));
                                                        adapterListOfAuthContext = adapter13;
                                                    }
                                                    builder.setItems(adapter13.read(in));
                                                } else if (InvokeStrings.decode("", (short) (ConstantPool.nextInt2() ^ 0x7cf), (short) (ConstantPool.nextInt2() ^ 0x42ec)).equals(name)) {
                                                    TypeAdapter<List<AuthenticatorId>> adapter14 = adapterListOfAuthenticatorId;
                                                    if (adapter14 == null) {
                                                        adapter14 = (TypeAdapter<List<AuthenticatorId>>) gson.getAdapter(TypeToken.getParameterized(List.class, AuthenticatorId.class));
                                                        adapterListOfAuthenticatorId = adapter14;
                                                    }
                                                    builder.setFilters(adapter14.read(in));
                                                } else {
                                                    // skipValue consumes the whole value, including any
                                                    // nested arrays or objects, so unrecognised
                                                    // properties are ignored without losing the reader's
                                                    // position.
                                                    in.skipValue();
                                                }
                                            }
                                            break;
                                        }
                                    }
                                } else in.nextNull();
                            }
                            // endObject expects every property to have been consumed. Each branch
                            // above consumes exactly one value, so the reader is at the closing
                            // brace when the loop ends.
                            in.endObject();
                            // The result is whatever the builder's getCurrentState returns after
                            // all setters have run, taken once per object.
                            return builder.getCurrentState();
                        }
                        // Reached only when the first token was NULL: it is consumed so the
                        // caller's reader moves past it.
                        in.nextNull();
                        return null;
                    }
                    // Writes one value. args[0] must be a JsonWriter and args[1] an
                    // AuthenticatorMetadata or null; other types throw ClassCastException, which
                    // is rethrown.
                    case 2: {
                        JsonWriter out = (JsonWriter) args[0];
                        AuthenticatorMetadata value = (AuthenticatorMetadata) args[1];
                        // Null is handled before beginObject, so a null value becomes a bare JSON
                        // null rather than an empty object.
                        if (value == null) {
                            out.nullValue();
                            return null;
                        }
                        // Properties are written in a fixed order. Each is a name followed by the
                        // value from the matching cached adapter, or by nullValue when the getter
                        // returns null. On a JsonWriter with serializeNulls off, a nullValue after
                        // a name drops the name as well.
                        out.beginObject();
                        // The key loop adds (position * aaidsStep) ^ aaidsSeed to each encoded
                        // value. At position 3 that is 3 * aaidsStep XORed with aaidsSeed.
                        short aaidsSeed = (short) (KeyProviderB.getIntValue() ^ 0x2339);
                        short aaidsStep = (short) (KeyProviderB.getIntValue() ^ 0x13de);
                        int[] aaidsCodes = new int[4];
                        CodePointIterator aaidsIterator = new CodePointIterator("");
                        int aaidsLength = 0;
                        while (aaidsIterator.hasNext()) {
                            int codePoint = aaidsIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            aaidsCodes[aaidsLength] = codec.decodeChar((aaidsLength * aaidsStep ^ aaidsSeed) + codec.encodeChar(codePoint));
                            aaidsLength++;
                        }
                        out.name(new String(aaidsCodes, 0, aaidsLength));
                        // The getter is checked before the adapter is fetched, so a null field
                        // never causes an adapter lookup.
                        if (value.getAaids() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<CompositeKey>> adapter = adapterListOfResultValue;
                            if (adapter == null) {
                                adapter = (TypeAdapter<List<CompositeKey>>) gson.getAdapter(TypeToken.getParameterized(List.class, CompositeKey.class));
                                adapterListOfResultValue = adapter;
                            }
                            adapter.write(out, value.getAaids());
                        }
                        // The property name comes from FieldNames.decodeString and is computed
                        // afresh on each write.
                        out.name(FieldNames.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x1a3)));
                        if (value.getVendorIds() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<HexValue>> adapter2 = adapterListOfHexValue;
                            if (adapter2 == null) {
                                adapter2 = (TypeAdapter<List<HexValue>>) gson.getAdapter(TypeToken.getParameterized(List.class, HexValue.class));
                                adapterListOfHexValue = adapter2;
                            }
                            adapter2.write(out, value.getVendorIds());
                        }
                        short namesSeed = (short) (MersenneRandom.nextInt() ^ 0xffffd772);
                        short namesStep = (short) (MersenneRandom.nextInt() ^ 0xffffc629);
                        int[] namesCodes = new int[6];
                        CodePointIterator namesIterator = new CodePointIterator("");
                        int namesLength = 0;
                        while (namesIterator.hasNext()) {
                            int codePoint = namesIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Subtracts (position * namesStep) ^ namesSeed. At position 0 this is
                            // just namesSeed, since 0 * namesStep is 0.
                            namesCodes[namesLength] = codec.decodeChar(codec.encodeChar(codePoint) - (namesLength * namesStep ^ namesSeed));
                            namesLength++;
                        }
                        out.name(new String(namesCodes, 0, namesLength));
                        if (value.getHints() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<String>> adapter3 = adapterListOfString;
                            if (adapter3 == null) {
                                adapter3 = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                adapterListOfString = adapter3;
                            }
                            adapter3.write(out, value.getHints());
                        }
                        // The name string comes from ErrorLabels.decodeString with a seed from
                        // KeyProvider2.
                        String keyEncoded = ErrorLabels.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x36b3));
                        out.name(keyEncoded);
                        if (value.getSupportedSignatures() == null) {
                            out.nullValue();
                        } else {
                            // Shares adapterSetOfAuthAlgorithm with the reader's default branch,
                            // so whichever path runs first fills the cache for both.
                            TypeAdapter<Set<AuthAlgorithm>> adapter4 = adapterSetOfAuthAlgorithm;
                            if (adapter4 == null) {
                                adapter4 = (TypeAdapter<Set<AuthAlgorithm>>) gson.getAdapter(TypeToken.getParameterized(Set.class, AuthAlgorithm.class));
                                adapterSetOfAuthAlgorithm = adapter4;
                            }
                            adapter4.write(out, value.getSupportedSignatures());
                        }
                        out.name(keyEncoded);
                        if (value.getKeyProtection() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<Integer> adapter5 = adapterInteger;
                            if (adapter5 == null) {
                                adapter5 = gson.getAdapter(Integer.class);
                                adapterInteger = adapter5;
                            }
                            adapter5.write(out, value.getKeyProtection());
                        }
                        short algorithmsSeed = (short) (KeyProviderE.getSeedHash() ^ 0xb0a);
                        int[] algorithmsCodes = new int[17];
                        CodePointIterator algorithmsIterator = new CodePointIterator("");
                        int algorithmsLength = 0;
                        while (algorithmsIterator.hasNext()) {
                            int codePoint = algorithmsIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Subtracts MASK[i % MASK.length] ^ (algorithmsSeed + i), with +
                            // binding tighter than ^. The array holds up to seventeen code points.
                            algorithmsCodes[algorithmsLength] = codec.decodeChar(codec.encodeChar(codePoint)
                                - (MaskTable.MASK[algorithmsLength % MaskTable.MASK.length] ^ algorithmsSeed + algorithmsLength));
                            algorithmsLength++;
                        }
                        String keyEncoded2 = new String(algorithmsCodes, 0, algorithmsLength);
                        out.name(keyEncoded2);
                        if (value.getAlgorithms() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<Set<Flag>> adapter6 = adapterSetOfFlag;
                            if (adapter6 == null) {
                                adapter6 = (TypeAdapter<Set<Flag>>) gson.getAdapter(TypeToken.getParameterized(Set.class, Flag.class));
                                adapterSetOfFlag = adapter6;
                            }
                            adapter6.write(out, value.getAlgorithms());
                        }
                        out.name(keyEncoded2);
                        if (value.getMatcherProtection() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<Integer> adapter7 = adapterInteger;
                            if (adapter7 == null) {
                                adapter7 = gson.getAdapter(Integer.class);
                                adapterInteger = adapter7;
                            }
                            adapter7.write(out, value.getMatcherProtection());
                        }
                        short attestationSeed = (short) (KeyProviderD.nextInt() ^ 0x4db7);
                        int[] attestationCodes = new int[14];
                        CodePointIterator attestationIterator = new CodePointIterator("");
                        int attestationLength = 0;
                        while (attestationIterator.hasNext()) {
                            int codePoint = attestationIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Adds three times the seed plus the position. At position 2 the shift
                            // is 3 * attestationSeed + 2.
                            attestationCodes[attestationLength] = codec.decodeChar(attestationSeed + attestationSeed + attestationSeed + attestationLength + codec.encodeChar(codePoint));
                            attestationLength++;
                        }
                        String keyEncoded3 = new String(attestationCodes, 0, attestationLength);
                        out.name(keyEncoded3);
                        if (value.getCertificateInfos() == null) {
                            out.nullValue();
                        } else {
                            // Uses the same Set<AttachmentHintType> adapter that the reader's
                            // default branch caches.
                            TypeAdapter<Set<AttachmentHintType>> adapter8 = adapterSetOfAttachmentHintType;
                            if (adapter8 == null) {
                                adapter8 = (TypeAdapter<Set<AttachmentHintType>>) gson.getAdapter(TypeToken.getParameterized(Set.class, AttachmentHintType.class));
                                adapterSetOfAttachmentHintType = adapter8;
                            }
                            adapter8.write(out, value.getCertificateInfos());
                        }
                        out.name(keyEncoded3);
                        if (value.getAttachmentHint() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<Integer> adapter9 = adapterInteger;
                            if (adapter9 == null) {
                                adapter9 = gson.getAdapter(Integer.class);
                                adapterInteger = adapter9;
                            }
                            adapter9.write(out, value.getAttachmentHint());
                        }
                        short keyAlgorithmsSeed = (short) (MersenneRandom.nextInt() ^ 0xffffdabc);
                        int[] keyAlgorithmsCodes = new int[9];
                        CodePointIterator keyAlgorithmsIterator = new CodePointIterator("");
                        int keyAlgorithmsLength = 0;
                        while (keyAlgorithmsIterator.hasNext()) {
                            int codePoint = keyAlgorithmsIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Subtracts keyAlgorithmsSeed + position. At position 4 that is
                            // keyAlgorithmsSeed + 4.
                            keyAlgorithmsCodes[keyAlgorithmsLength] = codec.decodeChar(codec.encodeChar(codePoint) - (keyAlgorithmsSeed + keyAlgorithmsLength));
                            keyAlgorithmsLength++;
                        }
                        String keyEncoded4 = new String(keyAlgorithmsCodes, 0, keyAlgorithmsLength);
                        out.name(keyEncoded4);
                        if (value.getAttestationTypes() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<Set<AssertionScheme>> adapter10 = adapterSetOfAssertionScheme;
                            if (adapter10 == null) {
                                adapter10 = (TypeAdapter<Set<AssertionScheme>>) gson.getAdapter(TypeToken.getParameterized(Set.class, AssertionScheme.class));
                                adapterSetOfAssertionScheme = adapter10;
                            }
                            adapter10.write(out, value.getAttestationTypes());
                        }
                        out.name(keyEncoded4);
                        if (value.getTcDisplay() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<Integer> adapter11 = adapterInteger;
                            if (adapter11 == null) {
                                adapter11 = gson.getAdapter(Integer.class);
                                adapterInteger = adapter11;
                            }
                            adapter11.write(out, value.getTcDisplay());
                        }
                        short extensionsSeed = (short) (KeyProviderE.getSeedHash() ^ 0xb4c);
                        int[] extensionsCodes = new int[24];
                        CodePointIterator extensionsIterator = new CodePointIterator("");
                        int extensionsLength = 0;
                        while (extensionsIterator.hasNext()) {
                            int codePoint = extensionsIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Adds extensionsSeed + position; twenty-four slots bound the key
                            // length.
                            extensionsCodes[extensionsLength] = codec.decodeChar(extensionsSeed + extensionsLength + codec.encodeChar(codePoint));
                            extensionsLength++;
                        }
                        out.name(new String(extensionsCodes, 0, extensionsLength));
                        if (value.getExtensionInfos() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<AuthConfig2>> adapter13 = adapterListOfAuthConfig2;
                            if (adapter13 == null) {
                                adapter13 = (TypeAdapter<List<AuthConfig2>>) gson.getAdapter(TypeToken.getParameterized(List.class, AuthConfig2.class));
                                adapterListOfAuthConfig2 = adapter13;
                            }
                            adapter13.write(out, value.getExtensionInfos());
                        }
                        // Two values from KeyProvider2 feed this key; each encoded value has
                        // attachmentsSeed + position and then attachmentsStep subtracted.
                        short attachmentsSeed = (short) (KeyProvider2.getSeed() ^ 0x6a4f);
                        short attachmentsStep = (short) (KeyProvider2.getSeed() ^ 0x14c7);
                        int[] attachmentsCodes = new int[16];
                        CodePointIterator attachmentsIterator = new CodePointIterator("");
                        int attachmentsLength = 0;
                        while (attachmentsIterator.hasNext()) {
                            int codePoint = attachmentsIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            attachmentsCodes[attachmentsLength] = codec.decodeChar(codec.encodeChar(codePoint) - (attachmentsSeed + attachmentsLength) - attachmentsStep);
                            attachmentsLength++;
                        }
                        out.name(new String(attachmentsCodes, 0, attachmentsLength));
                        if (value.getAttachments() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<AuthContext>> adapter14 = adapterListOfAuthContext;
                            if (adapter14 == null) {
                                adapter14 = (TypeAdapter<List<AuthContext>>) gson.getAdapter(TypeToken.getParameterized(List.class, AuthContext.class));
                                adapterListOfAuthContext = adapter14;
                            }
                            adapter14.write(out, value.getAttachments());
                        }
                        // As with the other seeds XORed with an all-ones upper half, only the low
                        // 16 bits matter after the short cast. Each encoded value then gets 2 *
                        // authenticatorIdsSeed + position added.
                        short authenticatorIdsSeed = (short) (KeyProviderC.nextInt() ^ 0xfffff7d3);
                        int[] authenticatorIdsCodes = new int[16];
                        CodePointIterator authenticatorIdsIterator = new CodePointIterator("");
                        int authenticatorIdsLength = 0;
                        while (authenticatorIdsIterator.hasNext()) {
                            int codePoint = authenticatorIdsIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            authenticatorIdsCodes[authenticatorIdsLength] = codec.decodeChar(authenticatorIdsSeed + authenticatorIdsSeed + authenticatorIdsLength + codec.encodeChar(codePoint));
                            authenticatorIdsLength++;
                        }
                        out.name(new String(authenticatorIdsCodes, 0, authenticatorIdsLength));
                        if (value.getKeyAlgorithms() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<AuthenticatorId>> adapter15 = adapterListOfAuthenticatorId;
                            if (adapter15 == null) {
                                adapter15 = (TypeAdapter<List<AuthenticatorId>>) gson.getAdapter(TypeToken.getParameterized(List.class, AuthenticatorId.class));
                                adapterListOfAuthenticatorId = adapter15;
                            }
                            adapter15.write(out, value.getKeyAlgorithms());
                        }
                        // The name comes from LookupStrings.decodeLabel with a seed from
                        // KeyProviderC.
                        out.name(LookupStrings.decodeLabel("", (short) (KeyProviderC.nextInt() ^ 0xffffe523)));
                        if (value.getExts() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<DataResponse>> adapter16 = adapterListOfDataResponse;
                            if (adapter16 == null) {
                                adapter16 = (TypeAdapter<List<DataResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, DataResponse.class));
                                adapterListOfDataResponse = adapter16;
                            }
                            adapter16.write(out, value.getExts());
                        }
                        // The name comes from LookupStrings.decodeWithShift; the RequirementSet
                        // adapter is fetched by class if not yet cached.
                        out.name(LookupStrings.decodeWithShift("", (short) (ConfigValues.getSeedHash() ^ 0xfb9)));
                        if (value.getUserVerificationMethod() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<RequirementSet> adapter17 = adapterRequirementSet;
                            if (adapter17 == null) {
                                adapter17 = gson.getAdapter(RequirementSet.class);
                                adapterRequirementSet = adapter17;
                            }
                            adapter17.write(out, value.getUserVerificationMethod());
                        }
                        short versionSeed = (short) (MersenneRandom.nextInt() ^ 0xffffb7b6);
                        short versionStep = (short) (MersenneRandom.nextInt() ^ 0xffffb369);
                        int[] versionCodes = new int[20];
                        CodePointIterator versionIterator = new CodePointIterator("");
                        int versionLength = 0;
                        while (versionIterator.hasNext()) {
                            int codePoint = versionIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Subtracts seed + position, then adds the step. At position 2 the net
                            // shift is versionStep - versionSeed - 2.
                            versionCodes[versionLength] = codec.decodeChar(codec.encodeChar(codePoint) - (versionSeed + versionLength) + versionStep);
                            versionLength++;
                        }
                        out.name(new String(versionCodes, 0, versionLength));
                        if (value.getAuthenticatorVersion() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<Integer> adapter18 = adapterInteger;
                            if (adapter18 == null) {
                                adapter18 = gson.getAdapter(Integer.class);
                                adapterInteger = adapter18;
                            }
                            adapter18.write(out, value.getAuthenticatorVersion());
                        }
                        // Closes the object after the last property; the case returns null because
                        // writing has no result.
                        out.endObject();
                        return null;
                    }
                    // Delegates to readSettings, which calls dispatch again with its own code, so
                    // the result is whatever the case selected by that code returns.
                    case 4: {
                        return readSettings((JsonReader) args[0]);
                    }
                    // Delegates to writeSettings, which reenters dispatch with its own code; this
                    // case returns null afterwards.
                    case 5: {
                        writeSettings((JsonWriter) args[0], (AuthenticatorMetadata) args[1]);
                        return null;
                    }
                    // Codes whose remainder matches no case end here and do nothing.
                    default: {
                        return null;
                    }
                }
            } catch (Throwable t) {
                // rethrow never returns normally; the throw keyword only tells the compiler this
                // path ends.
                throw rethrow(t);
            }
        }

        /**
         * Passes a fixed code and the reader to dispatch and returns its result unchanged, so the
         * value depends on which case that code's remainder selects.
         */
        @Override
        public Object read(JsonReader in) throws IOException {
            return dispatch(155066, in);
        }

        /**
         * Casts the dispatch result to String; a null result stays null, while a result of another
         * type would throw ClassCastException.
         */
        @Override
        public String toString() {
            return (String) dispatch(12194);
        }

        /**
         * Passes a fixed code, the writer and the object to dispatch and discards the result.
         */
        @Override
        public void write(JsonWriter out, Object obj) throws IOException {
            dispatch(70033, out, obj);
        }

        /**
         * Casts the dispatch result to AuthenticatorMetadata; a null result passes through as
         * null.
         */
        public AuthenticatorMetadata readSettings(JsonReader in) throws IOException {
            return (AuthenticatorMetadata) dispatch(145059, in);
        }

        /**
         * Passes the writer and the metadata to dispatch under a fixed code; nothing is returned.
         */
        public void writeSettings(JsonWriter out, AuthenticatorMetadata metadata) throws IOException {
            dispatch(122551, out, metadata);
        }

        /**
         * Forwards any code and arguments to dispatch unchanged, so a caller can reach any case,
         * including the default null result for codes that match no case.
         */
        public Object invoke(int op, Object... args) {
            // Inside this instance method, GsonTypeAdapter.this is the same object as this.
            GsonTypeAdapter gsontypeadapter = GsonTypeAdapter.this;
            return gsontypeadapter.dispatch(op, args);
        }

        /**
         * Rethrows any Throwable without wrapping it. T is inferred as an unchecked type at the
         * call site and the cast is erased, so checked exceptions such as IOException pass through
         * dispatch, which declares none. Returning RuntimeException lets callers write throw
         * rethrow(t) so the compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
