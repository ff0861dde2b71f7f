/*
 * Value holder that pairs an AuthenticatorResult2 with raw bytes and optional OperationRequestBase
 * extras as an AuthenticatorResponse. The getters, equals, hashCode and toString all go through
 * one private dispatch keyed on the opcode modulo a divisor derived from SeedGenerator3.getSeed().
 * Remainders with no case here go to the parent's dispatch.
 */
package app.auth;

import java.util.Arrays;

final class KeyMaterial2 extends AuthenticatorResponse {

      private final AuthenticatorResult2 key;
      /**
       * Stored as passed in, without a copy, so later changes the caller makes to the array show
       * up in getRawData, equals and hashCode.
       */
      private final byte[] bytes;
      /**
       * May be null; equals and hashCode both handle a null value explicitly.
       */
      private final OperationRequestBase extras;

      KeyMaterial2(AuthenticatorResult2 key, byte[] bytes, OperationRequestBase extras) {

            this.key = key;
            this.bytes = bytes;
            this.extras = extras;
      }

      @Override
      public AuthenticatorResult2 getAuthenticator() {
            return (AuthenticatorResult2) this.dispatchPrivate(115048);
      }

      @Override
      OperationRequestBase getUafResponse() {
            return (OperationRequestBase) this.dispatchPrivate(115049);
      }

      @Override
      byte[] getRawData() {
            return (byte[]) this.dispatchPrivate(215090);
      }

      @Override
      public boolean equals(Object other) {
            return (Boolean) this.dispatchPrivate(83080, other);
      }

      @Override
      public int hashCode() {
            return (Integer) this.dispatchPrivate(18675);
      }

      @Override
      public String toString() {
            return (String) this.dispatchPrivate(162254);
      }

      private Object dispatchPrivate(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object result;
            switch (operation) {
            case 2:
                  result = this.key;
                  break;
            case 3:
                  result = this.extras;
                  break;
            case 4:
                  result = this.bytes;
                  break;
            case 547:
                  // Checks identity first, then type, then key, bytes and extras in that order.
                  // The first mismatch returns false.
                  Object other = args[0];
                  if (other == this) {
                        return true;
                  }

                  if (!(other instanceof AuthenticatorResponse)) {
                        return false;
                  }

                  AuthenticatorResponse response = (AuthenticatorResponse) other;
                  if (this.key.equals(response.getAuthenticator())) {
                        byte[] otherBytes;
                        // For another KeyMaterial2 the field is read directly. Any other
                        // AuthenticatorResponse is asked for its bytes through getRawData.
                        if (response instanceof KeyMaterial2) {
                              otherBytes = ((KeyMaterial2) response).bytes;
                        } else {
                              otherBytes = response.getRawData();
                        }

                        // Arrays.equals compares contents, so two distinct arrays with equal bytes
                        // match, and two null arrays match too.
                        if (Arrays.equals(this.bytes, otherBytes)) {
                              OperationRequestBase ownExtras = this.extras;
                              OperationRequestBase otherExtras = response.getUafResponse();
                              // Null-safe: two null extras count as equal, but a null against a
                              // non-null does not.
                              return ownExtras == null ? otherExtras == null : ownExtras.equals(otherExtras);
                        }
                  }

                  return false;
            case 1168:
                  int extrasHash = 0;
                  // Mixes the fields with the multiplier 1000003 in wrapping int arithmetic. For
                  // example, with a key hash of 0, the first product 1000003 * 1000003 =
                  // 1000006000009 wraps to -721379959 before the bytes hash is XORed in. The key
                  // must be non-null because its hashCode is called.
                  int hash = (this.key.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.bytes);
                  OperationRequestBase currentExtras = this.extras;
                  // Null extras contribute 0, which keeps hashCode consistent with equals treating
                  // two null extras as equal.
                  if (currentExtras != null) {
                        extrasHash = currentExtras.hashCode();
                  }

                  return hash * 1000003 ^ extrasHash;
            case 2190:
                  // Produces fixed text, the key, a separator, the bytes as Arrays.toString
                  // renders them, a second separator, the extras and closing text.
                  StringBuilder builder = (new StringBuilder())
                        .append(DecodingHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0xbac)))
                        .append(this.key);
                  // The separators between the fields are decoded from encoded text.
                  short shift = (short) (SeedGenerator3.getSeed() ^ 12577);
                  // Each loop writes one code point per input character into a fixed buffer, so
                  // this text may hold at most 20 characters before indexing fails.
                  int[] codes = new int[20];
                  CharCursor cursor = new CharCursor("");
                  int count = 0;

                  while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes[count] = codec.decodeChar(count + shift + codec.encodeChar(code));
                        ++count;
                  }

                  builder = builder.append(new String(codes, 0, count))
                        .append(Arrays.toString(this.bytes));
                  shift = (short) (MersenneRandom.nextInt() ^ -12746);
                  short offset = (short) (MersenneRandom.nextInt() ^ 0xffffd278);
                  codes = new int[20];
                  cursor = new CharCursor("");
                  count = 0;

                  while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes[count] = codec.decodeChar(codec.encodeChar(code) - (shift + count) - offset);
                        ++count;
                  }

                  builder = builder.append(new String(codes, 0, count))
                        .append(this.extras);
                  shift = (short) (RandomSource.nextInt2() ^ 22620);
                  // This buffer holds a single code point, so the closing text is at most one
                  // character.
                  codes = new int[1];
                  cursor = new CharCursor("");
                  count = 0;

                  while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes[count] = codec.decodeChar(shift + shift + count + codec.encodeChar(code));
                        ++count;
                  }

                  return builder.append(new String(codes, 0, count))
                        .toString();
            default:
                  // Passes the reduced operation, not the original opcode, to the parent dispatch.
                  return super.dispatch(operation, args);
            }

            return result;
      }

      @Override
      public Object dispatch(int opcode, Object... args) {
            return this.dispatchPrivate(opcode, args);
      }

}
