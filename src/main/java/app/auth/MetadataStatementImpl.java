/*
 * Holds one authenticator metadata statement as seventeen final fields fixed at construction. The
 * constructor throws NullPointerException for any null among its eleven list and set parameters
 * and stores each argument as given, while the five Integer values and userVerification may stay
 * null. Every public getter, equals, hashCode, toString and toBuilder passes a fixed selector to
 * one private dispatcher, which reduces it modulo a seed-derived value and switches on the
 * remainder. Remainders it does not handle go to the superclass dispatcher. Exception messages and
 * toString labels are built at runtime by shifting each character of a literal.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

/**
 * Package-private abstract base that keeps the state for AuthenticatorMetadata and answers its
 * accessors through dispatch45; the public methods only cast what the dispatcher returns.
 */
abstract class MetadataStatementImpl extends AuthenticatorMetadata {

  /**
   * Non-null after construction, so equals and hashCode call its methods without a null guard.
   */
  private final List<CompositeKey> aaid;
  private final List<HexValue> vendorIds;
  private final List<String> attestationTypes;
  private final Set<AuthAlgorithm> authenticationAlgorithms;
  /**
   * Nullable Integer; equals and hashCode compare and hash it null-aware, with null hashing to 0.
   */
  private final Integer keyProtection;
  private final Set<Flag> keyProtectionSet;
  private final Integer matcherProtection;
  /**
   * Filled from the constructor parameter named attachmentHint, the Set form, not from the Integer
   * one.
   */
  private final Set<AttachmentHintType> attachmentHints;
  /**
   * Filled from the constructor parameter attachmentHint2; the names are crossed, so keep the
   * mapping in mind when adding arguments.
   */
  private final Integer attachmentHint;
  private final Set<AssertionScheme> assertionSchemes;
  private final Integer tcDisplay;
  private final List<AuthConfig2> icons;
  private final List<AuthContext> verificationMethods;
  private final List<AuthenticatorId> descriptions;
  private final List<DataResponse> exts;
  /**
   * May be null; it is the only non-Integer field the constructor leaves unchecked.
   */
  private final RequirementSet userVerification;
  private final Integer authenticatorVersion;

  /**
   * Checks and assigns fields in parameter order, so the first null among the checked parameters
   * decides which message is thrown and leaves the fields after it unassigned.
   */
  MetadataStatementImpl(
      List<CompositeKey> aaid,
      List<HexValue> vendorIds,
      List<String> attestationTypes,
      Set<AuthAlgorithm> authenticationAlgorithms,
      Integer keyProtection,
      Set<Flag> keyProtectionSet,
      Integer matcherProtection,
      Set<AttachmentHintType> attachmentHint,
      Integer attachmentHint2,
      Set<AssertionScheme> assertionSchemes,
      Integer tcDisplay,
      List<AuthConfig2> icons,
      List<AuthContext> verificationMethods,
      List<AuthenticatorId> descriptions,
      List<DataResponse> exts,
      RequirementSet userVerification,
      Integer authenticatorVersion) {
    // Each missing required value throws with a message decoded at runtime
    if (aaid == null) {
      // The message is built by reading the literal's code points, mapping each to an index
      // through CharMapper, subtracting twice the truncated 16-bit key plus the position, and
      // mapping back to a character. At position 3 the subtracted amount is key + key + 3, so
      // characters at different positions shift by different amounts.
      short key = (short)(SeedGenerator3.getSeed() ^ 0x5e98);
      // The array length caps how many code points the literal may produce; a longer literal would
      // overrun it.
      int[] chars = new int[10];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapper mapper = CharMapper.of(codePoint);
        chars[count] = mapper.toChar(mapper.toIndex(codePoint) - (key + key + count));
        count++;
      }
      // Only the filled prefix of the array, chars[0..count), becomes the message string.
      throw new NullPointerException(new String(chars, 0, count));
    }
    // Assigned only after its check passes; the same check-then-assign pattern repeats for each
    // required parameter below.
    this.aaid = aaid;
    if (vendorIds == null) {
      // Same decoding loop as above, but the key is taken from SaltSeed.value() and tripled before
      // the position is subtracted.
      short key = (short)(SaltSeed.value() ^ 0x4142);
      int[] chars = new int[14];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapper mapper = CharMapper.of(codePoint);
        chars[count] = mapper.toChar(mapper.toIndex(codePoint) - (key + key + key + count));
        count++;
      }
      throw new NullPointerException(new String(chars, 0, count));
    }
    this.vendorIds = vendorIds;
    if (attestationTypes == null) {
      // In this loop the key sum and position are added to the mapped index rather than
      // subtracted.
      short key = (short)(MaskSeed.value() ^ 0x4cdb);
      int[] chars = new int[11];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapper mapper = CharMapper.of(codePoint);
        chars[count] = mapper.toChar(key + key + count + mapper.toIndex(codePoint));
        count++;
      }
      throw new NullPointerException(new String(chars, 0, count));
    }
    this.attestationTypes = attestationTypes;
    if (authenticationAlgorithms == null) {
      // Here the message comes from a helper that takes the literal and two seed-derived 16-bit
      // keys instead of an inline loop.
      throw new NullPointerException(StringTools.decodeString("",
          (short)(SeedGenerator3.getSeed() ^ 0x257b), (short)(SeedGenerator3.getSeed() ^ 0x2d73)));
    }
    this.authenticationAlgorithms = authenticationAlgorithms;
    // Left unchecked, as are matcherProtection, attachmentHint2, tcDisplay, userVerification and
    // authenticatorVersion, so these may be null.
    this.keyProtection = keyProtection;
    if (keyProtectionSet == null) {
      // The key comes from MersenneRandom.nextInt(), cut to its low 16 bits by the short cast.
      short key = (short)(MersenneRandom.nextInt() ^ 0xffffc449);
      int[] chars = new int[22];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapper mapper = CharMapper.of(codePoint);
        chars[count] = mapper.toChar(key + count + mapper.toIndex(codePoint));
        count++;
      }
      throw new NullPointerException(new String(chars, 0, count));
    }
    this.keyProtectionSet = keyProtectionSet;
    this.matcherProtection = matcherProtection;
    // The Set-typed attachmentHint parameter is the one checked here; the Integer attachmentHint2
    // is never checked.
    if (attachmentHint == null) {
      throw new NullPointerException(DecodingHelper.decodeString("",
          (short)(MersenneRandom.nextInt() ^ 0xffffe7ed)));
    }
    this.attachmentHints = attachmentHint;
    this.attachmentHint = attachmentHint2;
    if (assertionSchemes == null) {
      throw new NullPointerException(ReflectionChecks
          .decodeString("", (short)(ConstantsA.constant() ^ 0x71ff)));
    }
    this.assertionSchemes = assertionSchemes;
    this.tcDisplay = tcDisplay;
    if (icons == null) {
      throw new NullPointerException(ChecksumUtils
          .decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x408d)));
    }
    this.icons = icons;
    if (verificationMethods == null) {
      throw new NullPointerException(HookLauncher
          .decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x6e42)));
    }
    this.verificationMethods = verificationMethods;
    if (descriptions == null) {
      // Two keys are used: the shift per position is count * key2 XOR key. Java gives * a higher
      // precedence than ^, so at count 0 the shift is just key.
      short key = (short)(SaltSeed.value() ^ 0x7f7d);
      short key2 = (short)(SaltSeed.value() ^ 0x6f49);
      int[] chars = new int[21];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapper mapper = CharMapper.of(codePoint);
        chars[count] = mapper.toChar(mapper.toIndex(codePoint) - (count * key2 ^ key));
        count++;
      }
      throw new NullPointerException(new String(chars, 0, count));
    }
    this.descriptions = descriptions;
    if (exts == null) {
      throw new NullPointerException(HostsFileParser.decodeString("",
          (short)(SeedGenerator2.getIntValue() ^ 0x3d0f)));
    }
    this.exts = exts;
    this.userVerification = userVerification;
    this.authenticatorVersion = authenticatorVersion;
  }

  // Routes accessor and object-method calls by a selector code
  private Object dispatch45(int selector, Object... params) {
    // Reduces the caller's selector by the remainder operator against a seed-derived divisor; the
    // public methods rely on that remainder landing on the matching case. A negative selector or
    // divisor gives a remainder that is negative or zero, which can only reach the default branch
    // unless it is exactly zero.
    int commandId = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    // The handled remainders return fields directly, run equals, hashCode or toString, or create a
    // builder. Any other remainder falls through to the superclass.
    switch (commandId) {
      case 20:
        return vendorIds;
      case 547: {
        // params[0] is the object to compare; callers must pass exactly one argument, or the array
        // access throws.
        Object other = params[0];
        // Any AuthenticatorMetadata is comparable, not only this class, because the other side is
        // read through its getters. The required fields use plain equals, and the nullable ones
        // count as equal when both are null.
        return other == this ||
            ((
                other instanceof AuthenticatorMetadata) &&
                aaid.equals(((AuthenticatorMetadata)other).getAaids()) &&
                vendorIds.equals(((AuthenticatorMetadata)other).getVendorIds()) &&
                attestationTypes.equals(((AuthenticatorMetadata)other).getHints()) &&
                authenticationAlgorithms.equals(((AuthenticatorMetadata)other).getSupportedSignatures()) &&
                (keyProtection == null ? ((AuthenticatorMetadata)other).getKeyProtection() == null : keyProtection.equals(((AuthenticatorMetadata)other).getKeyProtection())) &&
                keyProtectionSet.equals(((AuthenticatorMetadata)other).getAlgorithms()) &&
                (matcherProtection == null ? ((AuthenticatorMetadata)other).getMatcherProtection() == null : matcherProtection.equals(((AuthenticatorMetadata)other).getMatcherProtection())) &&
                attachmentHints.equals(((AuthenticatorMetadata)other).getCertificateInfos()) &&
                (attachmentHint == null ? ((AuthenticatorMetadata)other).getAttachmentHint() == null : attachmentHint.equals(((AuthenticatorMetadata)other).getAttachmentHint())) &&
                assertionSchemes.equals(((AuthenticatorMetadata)other).getAttestationTypes()) &&
                (tcDisplay == null ? ((AuthenticatorMetadata)other).getTcDisplay() == null : tcDisplay.equals(((AuthenticatorMetadata)other).getTcDisplay())) &&
                icons.equals(((AuthenticatorMetadata)other).getExtensionInfos()) &&
                verificationMethods.equals(((AuthenticatorMetadata)other).getAttachments()) &&
                descriptions.equals(((AuthenticatorMetadata)other).getKeyAlgorithms()) &&
                exts.equals(((AuthenticatorMetadata)other).getExts()) &&
                (userVerification == null ? ((AuthenticatorMetadata)other).getUserVerificationMethod() == null : userVerification.equals(((AuthenticatorMetadata)other).getUserVerificationMethod())) &&
                (authenticatorVersion == null ? ((AuthenticatorMetadata)other).getAuthenticatorVersion() == null : authenticatorVersion.equals(((AuthenticatorMetadata)other).getAuthenticatorVersion())));
      }
      case 1168: {
        // Folds fields in declaration order: multiply by 1000003, then XOR in the field's hash.
        // Starting at 1, the first step gives 1000003 XOR aaid.hashCode(), and int overflow simply
        // wraps.
        int h = 1;
        h = h * 1000003;
        h = h ^ aaid.hashCode();
        h = h * 1000003;
        h = h ^ vendorIds.hashCode();
        h = h * 1000003;
        h = h ^ attestationTypes.hashCode();
        h = h * 1000003;
        h = h ^ authenticationAlgorithms.hashCode();
        h = h * 1000003;
        // Nullable fields add 0 when null, matching the null-aware comparison in the equality case
        // so equal objects hash equally.
        h = h ^ (keyProtection == null ? 0 : keyProtection.hashCode());
        h = h * 1000003;
        h = h ^ keyProtectionSet.hashCode();
        h = h * 1000003;
        h = h ^ (matcherProtection == null ? 0 : matcherProtection.hashCode());
        h = h * 1000003;
        h = h ^ attachmentHints.hashCode();
        h = h * 1000003;
        h = h ^ (attachmentHint == null ? 0 : attachmentHint.hashCode());
        h = h * 1000003;
        h = h ^ assertionSchemes.hashCode();
        h = h * 1000003;
        h = h ^ (tcDisplay == null ? 0 : tcDisplay.hashCode());
        h = h * 1000003;
        h = h ^ icons.hashCode();
        h = h * 1000003;
        h = h ^ verificationMethods.hashCode();
        h = h * 1000003;
        h = h ^ descriptions.hashCode();
        h = h * 1000003;
        h = h ^ exts.hashCode();
        h = h * 1000003;
        h = h ^ (userVerification == null ? 0 : userVerification.hashCode());
        h = h * 1000003;
        h = h ^ (authenticatorVersion == null ? 0 : authenticatorVersion.hashCode());
        return h;
      }
      case 2190: {
        // Builds the text by alternating a decoded label with the next field value in declaration
        // order.
        StringBuilder result = new StringBuilder();
        {
          short key = (short)(SeedGenerator3.getSeed() ^ 0x2820);
          short key2 = (short)(SeedGenerator3.getSeed() ^ 0x1f5);
          int[] chars = new int[20];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[count] = mapper.toChar(mapper.toIndex(codePoint) - (key + count) + key2);
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        // StringBuilder.append(Object) writes the collection's own toString; a null nullable field
        // is written as the text null.
        result.append(aaid);
        {
          short key = (short)(ConstantsA.constant() ^ 0x54c1);
          int[] chars = new int[12];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            // This label's shift mixes in CipherKeys.KEYS, cycled with count % length. Because +
            // binds tighter than ^, the key entry is XORed with key + key + count.
            chars[count] = mapper.toChar((CipherKeys.KEYS[count % CipherKeys.KEYS.length] ^ key + key + count) + index);
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        // Three labels in this chain come from helper decoders, each given the literal and
        // seed-derived keys.
        result.append(vendorIds).append(RuntimeUtils
            .decode("", (short)(ConstantsA.constant() ^ 0x5a22), (short)(ConstantsA.constant() ^ 0x19f9)))
            .append(attestationTypes).append(ClassProbe
            .decodeString("", (short)(ConstantsA.constant() ^ 0x3df3), (short)(ConstantsA.constant() ^ 0x7c30)))
            .append(authenticationAlgorithms);
        {
          short key = (short)(ConstantsA.constant() ^ 0x21bb);
          short key2 = (short)(ConstantsA.constant() ^ 0x7bba);
          int[] chars = new int[21];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The subtracted shift is the cycled KEYS entry XOR (count * key2 + key), computed per
            // position.
            chars[count] = mapper.toChar(mapper.toIndex(codePoint)
                - (CipherKeys.KEYS[count % CipherKeys.KEYS.length] ^ count * key2 + key));
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        result.append(keyProtection);
        {
          short key = (short)(ConstantsA.constant() ^ 0x3c6c);
          short key2 = (short)(ConstantsA.constant() ^ 0x25b2);
          int[] chars = new int[20];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Both keys and the position are added to the mapped index here.
            chars[count] = mapper.toChar(key + count + mapper.toIndex(codePoint) + key2);
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        result.append(keyProtectionSet);
        {
          short key = (short)(SeedGenerator2.getIntValue() ^ 0x6823);
          short key2 = (short)(SeedGenerator2.getIntValue() ^ 0x28f5);
          int[] chars = new int[25];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The shift is (count * key2) XOR key; the parentheses keep the XOR before the
            // addition of the index.
            chars[count] = mapper.toChar((count * key2 ^ key) + mapper.toIndex(codePoint));
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        result.append(matcherProtection);
        {
          short key = (short)(SeedGenerator2.getIntValue() ^ 0xe1c);
          int[] chars = new int[17];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The shift is key XOR position, so only the low bits of the key change from character
            // to character.
            chars[count] = mapper.toChar((key ^ count) + mapper.toIndex(codePoint));
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        // Writes the Set attachmentHints first, then the Integer attachmentHint after the next
        // label.
        result.append(attachmentHints).append(CipherHelper
            .decodeString("", (short)(SeedGenerator2.getIntValue() ^ 0x7f1f), (short)(SeedGenerator2.getIntValue() ^ 0x5057)))
            .append(attachmentHint).append(HookLauncher
            .decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x3733)))
            .append(assertionSchemes);
        {
          short key = (short)(SeedGenerator2.getIntValue() ^ 0x30a1);
          int[] chars = new int[17];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[count] = mapper.toChar(mapper.toIndex(codePoint)
                - (CipherKeys.KEYS[count % CipherKeys.KEYS.length] ^ key + count));
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        // The label before icons comes from a decoder keyed by MersenneRandom.nextInt().
        result.append(tcDisplay).append(ReflectionChecks
            .decodeString("", (short)(MersenneRandom.nextInt() ^ 0xffffe360)))
            .append(icons);
        {
          short key = (short)(MersenneRandom.nextInt() ^ 0xffffa4c4);
          int[] chars = new int[19];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts key plus position, the simplest of the shift forms used in this method.
            chars[count] = mapper.toChar(mapper.toIndex(codePoint) - (key + count));
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        result.append(verificationMethods);
        {
          short key = (short)(SeedGenerator2.getIntValue() ^ 0x79c8);
          int[] chars = new int[19];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The same additive shift as the keyProtectionSet label, but with a single key.
            chars[count] = mapper.toChar(key + count + mapper.toIndex(codePoint));
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        result.append(descriptions);
        {
          short key = (short)(SeedGenerator3.getSeed() ^ 0x4fcb);
          short key2 = (short)(SeedGenerator3.getSeed() ^ 0xc39);
          int[] chars = new int[13];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts both the positional key sum and a second fixed key.
            chars[count] = mapper.toChar(mapper.toIndex(codePoint) - (key + count) - key2);
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        // The labels before userVerification and authenticatorVersion come from two further helper
        // decoders.
        result.append(exts).append(CipherHelper2
            .decodeText("", (short)(SeedGenerator.getSeedInt() ^ 0xfffff1f1)))
            .append(userVerification).append(StringDecryptor
            .decodeWithKey("", (short)(ConstantsA.constant() ^ 0x3657)))
            .append(authenticatorVersion);
        {
          short key = (short)(SeedGenerator3.getSeed() ^ 0x4306);
          // A one-element array, so this closing decoded part can hold a single character.
          int[] chars = new int[1];
          CodePointReader reader = new CodePointReader("");
          int count = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[count] = mapper.toChar(mapper.toIndex(codePoint) - (key + key + count));
            count++;
          }
          result.append(new String(chars, 0, count));
        }
        // The finished text is built fresh on every call and not cached.
        return result.toString();
      }
      case 1:
        return aaid;
      case 2:
        return verificationMethods;
      case 3:
        return attachmentHints;
      case 4:
        return attachmentHint;
      case 5:
        return descriptions;
      case 6:
        return icons;
      case 8:
        return exts;
      case 9:
        return authenticatorVersion;
      case 10:
        return userVerification;
      case 11:
        return attestationTypes;
      case 12:
        return authenticationAlgorithms;
      case 13:
        return keyProtection;
      case 14:
        return keyProtectionSet;
      case 15:
        return matcherProtection;
      case 16:
        return assertionSchemes;
      case 17:
        return tcDisplay;
      case 18:
        // Returns a new ResultBuilder4 seeded with this instance; toBuilder casts it to
        // ConfigState.
        return new ResultBuilder4(this);
      default:
        // Passes the already reduced commandId, not the caller's original selector, to the
        // superclass.
        return super.dispatch(commandId, params);
    }
  }

@Override
public boolean equals(Object other) {
	// The Boolean produced by the equality case is unboxed; a selector reaching another case would
	// fail at this cast.
	return (boolean) dispatch45(8050, other);
}

@Override
public int hashCode() {
	// Consistent with equals because both use the same seventeen fields with the same null
	// handling.
	return (int) dispatch45(111212);
}

@Override
public String toString() {
	// Returns the field-by-field text assembled by the dispatcher.
	return (String) dispatch45(162254);
}

@Override
@SerializedName("authenticatorVersion")
public Integer getAuthenticatorVersion() {
	// Gson's SerializedName on this getter names the serialized key for the version value.
	return (Integer) dispatch45(167576);
}

@Override
public ConfigState toBuilder() {
	// The cast requires the dispatcher to return a ConfigState, which the builder case provides.
	return (ConfigState) dispatch45(70046);
}

@Override
@SerializedName("vendorID")
public List<HexValue> getVendorIds() {
	// The List cast is unchecked; a wrong element type would surface only when elements are read.
	return (List<HexValue>) dispatch45(30032);
}

@Override
public Set<Flag> getAlgorithms() {
	// The dispatcher's cases return keyProtectionSet as the Set of Flag, the only field of that
	// type.
	return (Set<Flag>) dispatch45(132567);
}

@Override
public List<AuthenticatorId> getKeyAlgorithms() {
	// The dispatcher's cases return descriptions as the List of AuthenticatorId, the only field of
	// that type.
	return (List<AuthenticatorId>) dispatch45(215091);
}

@Override
public Object dispatch(int id, Object... args) {
	// Public entry to the same switch, so outside callers and subclasses reach the same cases with
	// a raw id.
	return dispatch45(id, args);
}

@Override
@SerializedName("tcDisplay")
public Integer getTcDisplay() {
	// May return null, since tcDisplay is never checked.
	return (Integer) dispatch45(180089);
}

@Override
@SerializedName("exts")
public List<DataResponse> getExts() {
	// Never returns null, because the constructor rejects a null exts.
	return (List<DataResponse>) dispatch45(200088);
}

@Override
public Set<AssertionScheme> getAttestationTypes() {
	// The dispatcher's cases return assertionSchemes as the Set of AssertionScheme.
	return (Set<AssertionScheme>) dispatch45(230108);
}

@Override
@SerializedName("")
public List<String> getHints() {
	// The dispatcher's cases return attestationTypes as the List of String.
	return (List<String>) dispatch45(157574);
}

@Override
@SerializedName("userVerification")
public RequirementSet getUserVerificationMethod() {
	// May return null, since userVerification is stored unchecked.
	return (RequirementSet) dispatch45(30022);
}

@Override
@SerializedName("matcherProtection")
public Integer getMatcherProtection() {
	// May return null, since matcherProtection is stored unchecked.
	return (Integer) dispatch45(170083);
}

@Override
@SerializedName("keyProtection")
public Integer getKeyProtection() {
	// May return null, since keyProtection is stored unchecked.
	return (Integer) dispatch45(147572);
}

@Override
@SerializedName("attachmentHint")
public Integer getAttachmentHint() {
	// Returns the Integer field filled from attachmentHint2, and may be null.
	return (Integer) dispatch45(117551);
}

@Override
public List<AuthContext> getAttachments() {
	// The dispatcher's cases return verificationMethods as the List of AuthContext.
	return (List<AuthContext>) dispatch45(210086);
}

@Override
public Set<AttachmentHintType> getCertificateInfos() {
	// The dispatcher's cases return the Set attachmentHints filled from the constructor's
	// attachmentHint parameter.
	return (Set<AttachmentHintType>) dispatch45(160067);
}

@Override
@SerializedName("aaid")
public List<CompositeKey> getAaids() {
	// Never returns null, because aaid is the first parameter the constructor checks.
	return (List<CompositeKey>) dispatch45(40017);
}

@Override
public Set<AuthAlgorithm> getSupportedSignatures() {
	// The dispatcher's cases return authenticationAlgorithms as the Set of AuthAlgorithm.
	return (Set<AuthAlgorithm>) dispatch45(20020);
}

@Override
public List<AuthConfig2> getExtensionInfos() {
	// The dispatcher's cases return icons as the List of AuthConfig2.
	return (List<AuthConfig2>) dispatch45(62531);
}

}
