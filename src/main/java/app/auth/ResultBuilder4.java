/*
 * Mutable builder holding seventeen authenticator-metadata fields, which can be set one by one or
 * taken from an existing AuthenticatorMetadata. Every accessor passes a fixed selector to
 * handleCall, which reduces it modulo a divisor derived from SeedGenerator3 and switches to the
 * case that sets or reads one field; other indexes go to the parent's invoke. Setters return this
 * so calls chain, and collection setters reject null at once. The build case returns a
 * SettingsValue only when all eleven collection fields are set; otherwise it throws
 * IllegalStateException with one message fragment per missing field.
 */
package app.auth;

import java.util.List;
import java.util.Set;

class ResultBuilder4 extends ConfigState {

  /**
   * Required at build time; set by case 1, which rejects null.
   */
  private List<CompositeKey> authenticators;

  /**
   * Required at build time; set by case 29.
   */
  private List<HexValue> sessions;

  /**
   * Required at build time; set by case 15.
   */
  private List<String> names;

  /**
   * Required at build time; set by case 16, read by case 17.
   */
  private Set<AuthAlgorithm> tags;

  /**
   * Optional at build time; set by case 18 and read by case 19, both allowing null.
   */
  private Integer count;

  /**
   * Required at build time; set by case 20, read by case 21.
   */
  private Set<Flag> flags;

  /**
   * Optional; set by case 22, read by case 23.
   */
  private Integer limit;

  /**
   * Required at build time; set by case 3, read by case 4.
   */
  private Set<AttachmentHintType> options;

  /**
   * Optional; set by case 5, read by case 6.
   */
  private Integer timeout;

  /**
   * Required at build time; set by case 24, read by case 25.
   */
  private Set<AssertionScheme> attributes;

  /**
   * Optional; set by case 26, read by case 27.
   */
  private Integer retries;

  /**
   * Required at build time; set by case 8.
   */
  private List<AuthConfig2> details;

  /**
   * Required at build time; set by case 2.
   */
  private List<AuthContext> steps;

  /**
   * Required at build time; set by case 7.
   */
  private List<AuthenticatorId> tokens;

  /**
   * Required at build time; set by case 12.
   */
  private List<DataResponse> entries;

  /**
   * Optional; set by case 14, with no reading case in this class.
   */
  private RequirementSet connection;

  /**
   * Optional; set by case 13.
   */
  private Integer maxAttempts;

  /**
   * Leaves every field null, so all eleven collection fields must be set before building succeeds.
   */
  ResultBuilder4() {}

  /**
   * Seeds each field from the matching getter of the given metadata; a null aaid throws
   * NullPointerException at the first getter, and null collections taken from it still fail the
   * build check.
   */
  ResultBuilder4(final AuthenticatorMetadata aaid) {
    this.authenticators = aaid.getAaids();
    this.sessions = aaid.getVendorIds();
    this.names = aaid.getHints();
    this.tags = aaid.getSupportedSignatures();
    this.count = aaid.getKeyProtection();
    this.flags = aaid.getAlgorithms();
    this.limit = aaid.getMatcherProtection();
    this.options = aaid.getCertificateInfos();
    this.timeout = aaid.getAttachmentHint();
    this.attributes = aaid.getAttestationTypes();
    this.retries = aaid.getTcDisplay();
    this.details = aaid.getExtensionInfos();
    this.steps = aaid.getAttachments();
    this.tokens = aaid.getKeyAlgorithms();
    this.entries = aaid.getExts();
    this.connection = aaid.getUserVerificationMethod();
    this.maxAttempts = aaid.getAuthenticatorVersion();
  }

  // Every accessor routes through here; the remainder of the code picks the operation.
  // Error messages are decoded code point by code point before being thrown.
  private Object handleCall(int randomCode, Object... args) {
    // Java's % keeps the dividend's sign, so the positive selectors used below never give a
    // negative index; the case reached depends on the seed value.
    int index = randomCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (index) {
      // The cast runs before the null test, so a non-List argument throws ClassCastException
      // instead of reaching the error path.
      case 1: {
        if (((List) args[0] != null)) {
          this.authenticators = (List) args[0];
          return this;
        }
        // Null input: derive a 16-bit key and decode the message into a buffer of at most 10 code
        // points; position 3 is shifted by key ^ 3 before GlyphCodec maps it back.
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff889b);
        int[] codePoints = new int[10];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          codePoints[length] = codec.fromValue((key ^ length) + codec.toValue(codePoint));
          length++;
        }
        throw new NullPointerException(new String(codePoints, 0, length));
      }
      case 3: {
        if (((Set) args[0] != null)) {
          this.options = (Set) args[0];
          return this;
        }
        short key = (short) (SeedGenerator3.getSeed() ^ 0x47da);
        int[] codePoints = new int[19];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          // Subtracts key ^ length from each codec value, the opposite direction to case 1.
          codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key ^ length));
          length++;
        }
        throw new NullPointerException(new String(codePoints, 0, length));
      }
      // Accepts null because timeout is not checked when building.
      case 5: {
        this.timeout = (Integer) args[0];
        return this;
      }
      case 8: {
        if (((List) args[0] != null)) {
          this.details = (List) args[0];
          return this;
        }
        // Decoding is delegated to DecodingHelper with a key taken from ConstantsA.
        throw new NullPointerException(DecodingHelper.decodeString("",
            (short) (ConstantsA.get() ^ 0x2242)));
      }
      // Accepts null; maxAttempts is passed through unchecked at build time.
      case 13: {
        this.maxAttempts = (Integer) args[0];
        return this;
      }
      case 15: {
        if (((List) args[0] != null)) {
          this.names = (List) args[0];
          return this;
        }
        // Java evaluates arguments left to right, so the first key comes from the first nextInt()
        // call and the second from the next.
        throw new NullPointerException(CipherHelper.decodeString("",
            (short) (MersenneRandom.nextInt() ^ 0xffffba27),
            (short) (MersenneRandom.nextInt() ^ 0xffff9980)));
      }
      // Getter that throws IllegalStateException when tags is unset instead of returning null.
      case 17: {
        if (this.tags != null) {
          return (Set) this.tags;
        }
        short key = (short) (ConstantsA.get() ^ 0x24d);
        int[] codePoints = new int[41];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          // + binds tighter than ^, so the offset is the table entry XOR (key + length); the index
          // wraps, so with a table of n entries position n reuses values[0].
          codePoints[length] = codec.fromValue(codec.toValue(codePoint)
              - (ShiftTable.values[length % ShiftTable.values.length] ^ key + length));
          length++;
        }
        throw new IllegalStateException(new String(codePoints, 0, length));
      }
      case 2: {
        if (((List) args[0] != null)) {
          this.steps = (List) args[0];
          return this;
        }
        throw new NullPointerException(CipherHelper.decodeString("",
            (short) (SeedGenerator3.getSeed() ^ 0x7467),
            (short) (SeedGenerator3.getSeed() ^ 0x306f)));
      }
      // Getter for options; unset throws IllegalStateException.
      case 4: {
        if (this.options != null) {
          return (Set) this.options;
        }
        throw new IllegalStateException(ReflectionUtils.transformText("",
            (short) (MersenneRandom.nextInt() ^ 0xffffa91e)));
      }
      // May return null, since timeout is optional.
      case 6: {
        return this.timeout;
      }
      case 7: {
        if (((List) args[0] != null)) {
          this.tokens = (List) args[0];
          return this;
        }
        short key = (short) (SeedGenerator2.getIntValue() ^ 0x4afe);
        int[] codePoints = new int[21];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          // The offset is three times the key plus the position, added to the codec value; with
          // key 2 at position 1 it is 7.
          codePoints[length] = codec.fromValue(key + key + key + length + codec.toValue(codePoint));
          length++;
        }
        throw new NullPointerException(new String(codePoints, 0, length));
      }
      // Only the eleven collection fields must be non-null; count, limit, timeout, retries,
      // connection and maxAttempts may stay null and are passed through as they are.
      case 10: {
        if ((
            (this.authenticators != null)
            && (this.sessions != null)
            && (this.names != null)
            && (this.tags != null)
            && (this.flags != null)
            && (this.options != null)
            && (this.attributes != null)
            && (this.details != null)
            && (this.steps != null)
            && (this.tokens != null)
            && (this.entries != null)
        )) {
          // Fields are passed in declaration order, which must match SettingsValue's constructor
          // parameters.
          return new SettingsValue(
              this.authenticators,
              this.sessions,
              this.names,
              this.tags,
              this.count,
              this.flags,
              this.limit,
              this.options,
              this.timeout,
              this.attributes,
              this.retries,
              this.details,
              this.steps,
              this.tokens,
              this.entries,
              this.connection,
              this.maxAttempts
          );
        }
        // Collect one decoded fragment per missing field, in field order, so several missing
        // fields produce one combined message.
        StringBuilder message = new StringBuilder();
        if ((this.authenticators == null)) {
          short key = (short) (EntropySource.randomInt() ^ 0x1c05);
          int[] codePoints = new int[6];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromValue(key + length + codec.toValue(codePoint));
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.sessions == null)) {
          short key = (short) (ConstantsA.get() ^ 0x15ff);
          short key2 = (short) (ConstantsA.get() ^ 0x6704);
          int[] codePoints = new int[10];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Two keys come from separate ConstantsA.get() calls; key + length is subtracted, then
            // key2 is subtracted as well.
            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) - key2);
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.names == null)) {
          short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff83c1);
          int[] codePoints = new int[7];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Offset is 2*key + length added to the codec value; at position 0 it is just 2*key.
            codePoints[length] = codec.fromValue(key + key + length + codec.toValue(codePoint));
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.tags == null)) {
          short key = (short) (RandomSource.nextInt2() ^ 0x7ca);
          int[] codePoints = new int[14];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Offset 3*key + length is subtracted; with key 1 at position 2 it is 5.
            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + length));
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.flags == null)) {
          short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffa41a);
          int[] codePoints = new int[18];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.options == null)) {
          short key = (short) (SeedGenerator3.getSeed() ^ 0x49b4);
          short key2 = (short) (SeedGenerator3.getSeed() ^ 0x58e);
          int[] codePoints = new int[15];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // key + length is subtracted and key2 then added back.
            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + key2);
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.attributes == null)) {
          short key = (short) (EntropySource.randomInt() ^ 0x7dbf);
          int[] codePoints = new int[10];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            codePoints[length] = codec.fromValue(
                (ShiftTable.values[length % ShiftTable.values.length] ^ key + key + length) + value);
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.details == null)) {
          short key = (short) (SeedGenerator2.getIntValue() ^ 0xe62);
          short key2 = (short) (SeedGenerator2.getIntValue() ^ 0xf0a);
          int[] codePoints = new int[25];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Equivalent to value + (key - key2) + length, so the offset grows by one per
            // position.
            codePoints[length] = codec.fromValue(key + length + codec.toValue(codePoint) - key2);
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.steps == null)) {
          // The steps fragment is decoded by StringCodec with two keys taken from EntropySource.
          message.append(StringCodec.decode("",
              (short) (EntropySource.randomInt() ^ 0x7d4b),
              (short) (EntropySource.randomInt() ^ 0x5de3)));
        }
        if ((this.tokens == null)) {
          short key = (short) (ConstantsA.get() ^ 0xce);
          short key2 = (short) (ConstantsA.get() ^ 0x28ca);
          int[] codePoints = new int[17];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromValue(codec.toValue(codePoint)
                - (ShiftTable.values[length % ShiftTable.values.length] ^ length * key2 + key));
            length++;
          }
          message.append(new String(codePoints, 0, length));
        }
        if ((this.entries == null)) {
          // The entries fragment is decoded by LabelDecoder with two keys taken from
          // SeedGenerator.
          message.append(LabelDecoder.decode("",
              (short) (SeedGenerator.getSeedInt() ^ 0xffffeea0),
              (short) (SeedGenerator.getSeedInt() ^ 0xffffe1d4)));
        }
        // The prefix is decoded last but placed first: text receives the prefix, then the
        // collected fragments.
        StringBuilder text = new StringBuilder();
        short key = (short) (MersenneRandom.nextInt() ^ 0xffffca8c);
        short key2 = (short) (MersenneRandom.nextInt() ^ 0xffffd2fe);
        int[] codePoints = new int[28];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          // Offset is (length * key2) ^ key, so at position 0 it equals key.
          codePoints[length] = codec.fromValue((length * key2 ^ key) + codec.toValue(codePoint));
          length++;
        }
        throw new IllegalStateException(
            text.append(new String(codePoints, 0, length)).append((Object) message).toString());
      }
      // Sets entries; null throws NullPointerException with text decoded by HookLauncher.
      case 12: {
        if (((List) args[0] != null)) {
          this.entries = (List) args[0];
          return this;
        }
        throw new NullPointerException(HookLauncher.decodeString("",
            (short) (EntropySource.randomInt() ^ 0x40a9)));
      }
      // Accepts null; the cast still throws ClassCastException for a non-RequirementSet argument.
      case 14: {
        this.connection = (RequirementSet) args[0];
        return this;
      }
      // Sets tags; case 17 reads it back.
      case 16: {
        if (((Set) args[0] != null)) {
          this.tags = (Set) args[0];
          return this;
        }
        throw new NullPointerException(TextDecoder.decode("",
            (short) (MersenneRandom.nextInt() ^ 0xffffa4b0)));
      }
      // May return null, since count is optional.
      case 19: {
        return this.count;
      }
      // Getter for flags; unset throws IllegalStateException.
      case 21: {
        if (this.flags != null) {
          return (Set) this.flags;
        }
        throw new IllegalStateException(DecodingHelper.decodeString("",
            (short) (SeedGenerator2.getIntValue() ^ 0x6fa3)));
      }
      // May return null, since limit is optional.
      case 23: {
        return this.limit;
      }
      // Getter for attributes; unset throws IllegalStateException with text from StringTools.
      case 25: {
        if (this.attributes != null) {
          return (Set) this.attributes;
        }
        throw new IllegalStateException(StringTools.decodeString("",
            (short) (RandomSource.nextInt2() ^ 0x234a),
            (short) (RandomSource.nextInt2() ^ 0x5e22)));
      }
      // May return null, since retries is optional.
      case 27: {
        return this.retries;
      }
      // Sets sessions; null decodes a message of at most 14 code points with offset 2*key +
      // length.
      case 29: {
        if (((List) args[0] != null)) {
          this.sessions = (List) args[0];
          return this;
        }
        short key = (short) (SeedGenerator2.getIntValue() ^ 0x1a1d);
        int[] codePoints = new int[14];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
          int codePoint = iterator.next();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          codePoints[length] = codec.fromValue(key + key + length + codec.toValue(codePoint));
          length++;
        }
        throw new NullPointerException(new String(codePoints, 0, length));
      }
      // Accepts null; a non-Integer argument throws ClassCastException.
      case 22: {
        this.limit = (Integer) args[0];
        return this;
      }
      case 26: {
        this.retries = (Integer) args[0];
        return this;
      }
      case 18: {
        this.count = (Integer) args[0];
        return this;
      }
      // Sets attributes; case 25 reads it back.
      case 24: {
        if (((Set) args[0] != null)) {
          this.attributes = (Set) args[0];
          return this;
        }
        throw new NullPointerException(MessageDecoder.decode("",
            (short) (SeedGenerator3.getSeed() ^ 0x3c94)));
      }
      // Sets flags; case 21 reads it back.
      case 20: {
        if (((Set) args[0] != null)) {
          this.flags = (Set) args[0];
          return this;
        }
        throw new NullPointerException(ReflectionChecks.decodeString("",
            (short) (MersenneRandom.nextInt() ^ 0xffffcee6)));
      }
      // Unhandled indexes go to the parent with the reduced index, not the original selector.
      default: return super.invoke(index, args);
    }
  }

  /**
   * Getters pass no arguments, so args is an empty array and only cases that never read args[0]
   * can serve them.
   */
  @Override
  Integer getStartIndex() {
    return (Integer) handleCall(117553);
  }

  /**
   * Setters pass the value as args[0] and cast the returned builder back to ConfigState.
   */
  @Override
  ConfigState setStartIndex(final Integer startIndex) {
    return (ConfigState) handleCall(147585, startIndex);
  }

  @Override
  Integer getPageSize() {
    return (Integer) handleCall(27530);
  }

  /**
   * The selector reaches whichever case the runtime divisor yields; changing this constant changes
   * which case runs.
   */
  @Override
  AuthenticatorMetadata buildState() {
    return (AuthenticatorMetadata) handleCall(120058);
  }

  @Override
  public ConfigState setFilters(final List<AuthenticatorId> filters) {
    return (ConfigState) handleCall(65033, filters);
  }

  @Override
  public ConfigState setPrimaryIds(final Set<AuthAlgorithm> primaryIds) {
    return (ConfigState) handleCall(32529, primaryIds);
  }

  @Override
  ConfigState setMode(final Integer mode) {
    return (ConfigState) handleCall(245111, mode);
  }

  @Override
  public ConfigState setSecondaryIds(final Set<Flag> secondaryIds) {
    return (ConfigState) handleCall(50040, secondaryIds);
  }

  /**
   * Lets other classes reach any case by selector, with the same modulo reduction applied.
   */
  @Override
  public Object invoke(int randomCode, Object... args) {
    return handleCall(randomCode, args);
  }

  @Override
  ConfigState setOptions(final RequirementSet options) {
    return (ConfigState) handleCall(107557, options);
  }

  @Override
  public Set<AuthAlgorithm> getPrimaryIds() {
    // Unchecked cast: the element type is not verified at runtime, so a mismatched set fails only
    // when its elements are used.
    return (Set<AuthAlgorithm>) handleCall(65043);
  }

  @Override
  ConfigState setLimit(final Integer limit) {
    return (ConfigState) handleCall(217592, limit);
  }

  @Override
  public Set<AttachmentHintType> getOptionSet() {
    return (Set<AttachmentHintType>) handleCall(172573);
  }

  @Override
  Integer getTimeout() {
    return (Integer) handleCall(80059);
  }

  @Override
  public ConfigState setExcludedIds(final Set<AssertionScheme> excludedIds) {
    return (ConfigState) handleCall(95062, excludedIds);
  }

  @Override
  public ConfigState setRules(final List<HexValue> rules) {
    return (ConfigState) handleCall(50049, rules);
  }

  @Override
  Integer getOffset() {
    return (Integer) handleCall(75053);
  }

  @Override
  public ConfigState setEntries(final List<AuthConfig2> entries) {
    return (ConfigState) handleCall(130060, entries);
  }

  @Override
  public ConfigState setItems(final List<AuthContext> items) {
    return (ConfigState) handleCall(90038, items);
  }

  @Override
  ConfigState setTimeout(final Integer timeout) {
    return (ConfigState) handleCall(92559, timeout);
  }

  @Override
  public ConfigState setOptionSet(final Set<AttachmentHintType> optionSet) {
    return (ConfigState) handleCall(120051, optionSet);
  }

  @Override
  public ConfigState setSecondaryOptions(final List<DataResponse> secondaryOptions) {
    return (ConfigState) handleCall(120060, secondaryOptions);
  }

  @Override
  ConfigState setRetries(final Integer retries) {
    return (ConfigState) handleCall(90054, retries);
  }

  @Override
  public Set<Flag> getSecondaryOptions() {
    return (Set<Flag>) handleCall(65047);
  }

  @Override
  public Set<AssertionScheme> getExcludedIds() {
    return (Set<AssertionScheme>) handleCall(200105);
  }

  @Override
  public ConfigState setNames(final List<String> names) {
    return (ConfigState) handleCall(237610, names);
  }

  @Override
  public ConfigState setTags(final List<CompositeKey> tags) {
    return (ConfigState) handleCall(215087, tags);
  }
}
