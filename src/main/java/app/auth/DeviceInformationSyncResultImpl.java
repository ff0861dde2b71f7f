/*
 * Value object holding the set of device-information sync errors; equals, hashCode and toString
 * are all computed from that set. Each public method forwards a numeric code to route, which
 * selects a case by that code modulo a value from SeedGenerator3.getSeed(). The constructor
 * refuses a null set, so every case can dereference errorSet without checking.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncResult;

import java.util.Set;

final class DeviceInformationSyncResultImpl extends DeviceSyncResultBase {

  /**
   * Stored as passed, not copied, so later changes by whoever holds the same set show through
   * errors(), equals and hashCode.
   */
  private final Set<DeviceInformationSyncError> errorSet;

  DeviceInformationSyncResultImpl(final Set<DeviceInformationSyncError> errors) {
    // A null set is rejected here with a NullPointerException whose message text is assembled
    // below from a character cursor.
    if (errors == null) {
      short rot = (short) (SeedGenerator2.getIntValue() ^ 0x7933);
      short step = (short) (SeedGenerator2.getIntValue() ^ 0x7007);
      int[] chars = new int[11];
      CharCursor cursor = new CharCursor("");
      int idx = 0;
      while (cursor.hasNext()) {
        int raw = cursor.nextChar();
        CharCodec cipher = CharCodec.forCode(raw);
        // Each character is shifted by idx * step XOR rot, both read from SeedGenerator2, and
        // mapped through the CharCodec chosen for that character.
        chars[idx] = cipher.decodeChar(cipher.encodeChar(raw) - (idx * step ^ rot));
        idx++;
      }
      throw new NullPointerException(new String(chars, 0, idx));
    }
    errorSet = errors;
  }

  // Members, selected by the code modulo the runtime key.
  private Object route(final int code, Object... _seed) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 547: {
        final Object obj = _seed[0];
        boolean equal = true;

        // Identity gives true at once; a null or non-DeviceSyncResultBase argument gives false,
        // and anything else is compared by its errors() set.
        if (obj != this) {
          if (obj instanceof DeviceSyncResultBase) {
            final DeviceInformationSyncResult compared = (DeviceInformationSyncResult) obj;

            // Set equality ignores order and set implementation, so a HashSet and a TreeSet
            // holding the same errors compare equal.
            equal = errorSet.equals(compared.errors());
          } else {

            equal = false;
          }
        }

        return equal;
      }

      case 552:
        return errorSet;

      case 1168:
        // XOR with a fixed constant keeps the hash a function of the set alone, so equal error
        // sets give equal hashes, as equals requires.
        return errorSet.hashCode() ^ 0xf4243;

      case 2190: {
        StringBuilder builder = new StringBuilder();
        short rot = (short) (ConstantsA.getValue() ^ 0x1df7);
        int[] headChars = new int[42];
        CharCursor headCursor = new CharCursor("");
        int headIdx = 0;
        while (headCursor.hasNext()) {
          int raw = headCursor.nextChar();
          CharCodec cipher = CharCodec.forCode(raw);
          headChars[headIdx] = cipher.decodeChar(cipher.encodeChar(raw) - (rot ^ headIdx));
          headIdx++;
        }
        // Output is a fixed head text, then the set's own toString, then a fixed tail; both pieces
        // are rebuilt on every call from values read at that moment.
        StringBuilder withErrors = builder.append(new String(headChars, 0, headIdx)).append(errorSet);
        short mask = (short) (EntropySource.randomInt() ^ 0x37d0);
        int[] tailChars = new int[1];
        CharCursor tailCursor = new CharCursor("");
        int tailIdx = 0;
        while (tailCursor.hasNext()) {
          int raw = tailCursor.nextChar();
          CharCodec cipher = CharCodec.forCode(raw);
          // Each tail character is offset by a KeyTable entry, cycled by index, XORed with mask +
          // tailIdx, since addition binds before XOR.
          tailChars[tailIdx] = cipher.decodeChar(cipher.encodeChar(raw) - (KeyTable.table[tailIdx % KeyTable.table.length] ^ mask + tailIdx));
          tailIdx++;
        }
        return withErrors.append(new String(tailChars, 0, tailIdx)).toString();
      }

      default:
        return null;
    }
  }

  @Override
  public boolean equals(final Object obj) {
    return (Boolean) route(88082, obj);
  }

  @Override
  public Set<DeviceInformationSyncError> errors() {
    return (Set) route(5554);
  }

  @Override
  public int hashCode() {
    return (Integer) route(248767);
  }

  @Override
  public String toString() {
    return (String) route(87224);
  }

  public Object invoke(final int code, Object... args) {
    return route(code, args);
  }
}
