/*
 * Immutable device record holding a name, a set of id/username pairs, a device id and a target
 * that may be null. Every accessor and the equals, hashCode and toString overrides pass a fixed
 * selector to dispatch. Dispatch reduces the selector modulo a value derived from SeedGenerator3
 * and returns a field or a computed value. Remainders with no case here go to DeviceInfo's
 * dispatch. Only the target escapes the constructor's null checks, so only the target needs null
 * handling later.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

abstract class DeviceRecord extends DeviceInfo {
  private final String name;
  private final Set<DeviceInformation.IdUsernamePair> idUsernamePairs;
  private final String deviceId;
  /**
   * This is the only field that may be null; equals, hashCode and toString each handle that case.
   */
  private final String target;

  DeviceRecord(final String name, final Set<DeviceInformation.IdUsernamePair> idUsernamePairs, final String deviceId, final String target) {
    // Checks run in order (name, then pairs, then device id), so the first null among them decides
    // the exception. The target is stored without any check.
    if (name == null) {
      throw new NullPointerException(ReflectionUtils.transformText("", (short) (EntropySource.randomInt() ^ 0xA77)));
    } else {
      this.name = name;
      if (idUsernamePairs != null) {
        this.idUsernamePairs = idUsernamePairs;
        if (deviceId == null) {
          throw new NullPointerException(ReflectionChecks.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x79B9)));
        } else {
          this.deviceId = deviceId;
          this.target = target;
        }
      } else {
        // Decodes the exception message one code point at a time.
        short offset = (short) (SeedGenerator3.getSeed() ^ 0x600);
        int[] codes = new int[20];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.nextCodePoint();
          GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
          // Each code point is shifted back by offset plus its position, so the same input maps
          // differently at each index.
          codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (offset + index));
          index++;
        }
        throw new NullPointerException(new String(codes, 0, index));
      }
    }
  }

  public Object dispatch(int n, Object... args) {
    // The reduced selector, not n, is what reaches the superclass in the default branch.
    int selector = n % (SeedGenerator3.getSeed() ^ 0xED2504F1);
    switch (selector) {
      case 1:
        return target;
      case 466:
        return deviceId;
      case 547: {
        Object other = args[0];
        if (other == this) {
          return true;
        }
        if (!(other instanceof DeviceInfo)) {
          return false;
        }
        DeviceInfo that = (DeviceInfo) other;
        // Any DeviceInfo can compare equal, not only a DeviceRecord, because fields are read
        // through its accessors. The target comparison is null-aware because the target alone may
        // be null.
        return name.equals(that.name()) && idUsernamePairs.equals(that.idUsernamePairs()) && deviceId.equals(that.deviceId())
            && (target == null ? that.getTarget() == null : target.equals(that.getTarget()));
      }
      case 1168: {
        // Each step XORs in the next field hash, then multiplies by 1000003, starting from the
        // name hash XOR 1000003, and int overflow wraps. For example, a name hash of 0 gives
        // -721379959 before the pairs hash is mixed in, and a null target adds 0 at the end.
        int hash = (((name.hashCode() ^ 0xF4243) * 1000003 ^ idUsernamePairs.hashCode()) * 1000003 ^ deviceId.hashCode()) * 1000003;
        return hash ^ (target != null ? target.hashCode() : 0);
      }
      case 1185:
        return idUsernamePairs;
      case 1461:
        return name;
      case 2190: {
        // The result is four labelled parts (name, pairs, device id, target) plus a closing part.
        // Each label comes from its own code-point loop, with its own offset formula and buffer
        // size.
        StringBuilder builder = new StringBuilder();
        {
          short offset = (short) (SeedSource.getSeed() ^ 0x722A);
          short shift = (short) (SeedSource.getSeed() ^ 0x4844);
          int[] codes = new int[30];
          CodePointCursor cursor = new CodePointCursor("");
          int index = 0;
          while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (offset + index) - shift);
            index++;
          }
          builder.append(new String(codes, 0, index)).append(name);
        }
        {
          short offset = (short) (MaskSource.getMask() ^ 0x33ED);
          int[] codes = new int[18];
          CodePointCursor cursor = new CodePointCursor("");
          int index = 0;
          while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Here twice the offset and the index are added to the mapped value, not subtracted.
            codes[index] = mapper.fromIndex(offset + offset + index + mapper.toIndex(codePoint));
            index++;
          }
          builder.append(new String(codes, 0, index)).append(idUsernamePairs);
        }
        {
          short offset = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFB448);
          int[] codes = new int[11];
          CodePointCursor cursor = new CodePointCursor("");
          int index = 0;
          while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Here the offset is counted three times in the subtracted amount.
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (offset + offset + offset + index));
            index++;
          }
          builder.append(new String(codes, 0, index)).append(deviceId);
        }
        {
          short offset = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFDE54);
          int[] codes = new int[31];
          CodePointCursor cursor = new CodePointCursor("");
          int index = 0;
          while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (offset + offset + index));
            index++;
          }
          // A null target is appended by StringBuilder as the text null.
          builder.append(new String(codes, 0, index)).append(target);
        }
        return builder.append(StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator.getSeedInt() ^ 0xFFFFC083),
            (short) (SeedGenerator.getSeedInt() ^ 0xFFFFA61B))).toString();
      }
      default:
        return super.dispatch(selector, args);
    }
  }

  @Override
  public String deviceId() {
    return (String) dispatch(27977);
  }

  @Override
  public boolean equals(Object o) {
    return (Boolean) dispatch(70575, o);
  }

  @Override
  public int hashCode() {
    return (Integer) dispatch(41184);
  }

  @Override
  public Set<DeviceInformation.IdUsernamePair> idUsernamePairs() {
    return (Set) dispatch(161249);
  }

  @Override
  public String name() {
    return (String) dispatch(179032);
  }

  @Override
  public String toString() {
    return (String) dispatch(72218);
  }

  public Object invoke(int n, Object... args) {
    return dispatch(n, args);
  }

  /**
   * The getter carries the serialized name target; it still routes through dispatch.
   */
  @Override
  @SerializedName("target")
  public String getTarget() {
    return (String) dispatch(110045);
  }
}
