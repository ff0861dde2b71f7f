/*
 * Holds an authorization error made of a message, a FIDO error code, a session provider and an
 * optional cause. It answers the accessors, equals, hashCode and toString through one switch in
 * dispatch89. Each public method passes a fixed id. That id is reduced modulo a divisor derived
 * from SeedGenerator3's seed, and the remainder picks the case. Remainders that match no case are
 * handed to the superclass's invoke.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorImpl3 extends AuthOperationError  {
  private final String message;
  private final FidoErrorCode code;
  private final SessionProvider provider;
  /**
   * May be null: equals treats a null cause as matching only a null createException(), and
   * hashCode folds it in as zero.
   */
  private final Exception cause;

  FidoErrorImpl3(String message, FidoErrorCode code, SessionProvider provider, Exception cause) {
    this.message = message;
    this.code = code;
    this.provider = provider;
    this.cause = cause;
  }

  @Override
  public String description() {
    return (String) dispatch89(
        7963);
  }

  @Override
  public FidoErrorCode errorCode() {
    return (FidoErrorCode) dispatch89(
            68078
    );
  }

  @Override
  public SessionProvider sessionProvider() {
    return (SessionProvider) dispatch89(
            39517
    );
  }

  @Override
  Exception createException() {
    return (Exception) dispatch89(
            235095
    );
  }

  @Override
  public boolean equals(Object o) {
    return (Boolean) dispatch89(
            198126,
            o);
  }

  @Override
  public int hashCode() {
    return (Integer) dispatch89(
            16174
    );
  }

  @Override
  public String toString() {
    return (String) dispatch89(
            42206
    );
  }

  /**
   * Every member reads only the final fields, so a given id maps to the same case and result for
   * the object's lifetime, as long as the seed-derived divisor stays the same.
   */
  private Object dispatch89(int id, Object... args) {
    Object r;
    // The divisor is recomputed on each call from SeedGenerator3.getSeed(). Only the remainder,
    // never the raw id, decides the case.
    int key = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (key) {
      case 1:
        r = this.cause;
        break;

      case 460:
        r = this.message;
        break;

      case 547:
        r = false;
        boolean different = false;
        Object obj = args[0];
        // When obj is this same reference, no field is compared, different stays false, and the
        // result is true.
        if (obj != this) {
          if (!(obj instanceof AuthOperationError)) {
            different = true;
            // A break inside these checks leaves the switch with r still false, so the assignment
            // after the if block is skipped and equals returns false.
            break;
          }
          final AuthOperationError error = (AuthOperationError) obj;
          // Comparison goes through the other error's public accessors, so any AuthOperationError,
          // not only this class, can compare equal. message, code and provider must be non-null
          // here, or equals throws.
          if (!message.equals(error.description())) {
            different = true;
            break;
          }
          if (!code.equals(error.errorCode())) {
            different = true;
            break;
          }
          if (!provider.equals(error.sessionProvider())) {
            different = true;
            break;
          }
          // With a null cause, a non-null other cause sets different without breaking. Control
          // then reaches the final assignment, which yields false.
          if (cause == null) {
            if (error.createException() != null) {
              different = true;
            }
          } else if (!cause.equals(error.createException())) {
            different = true;
            break;
          }
        }
        r = Boolean.valueOf(!different);
        break;

      case 551:
        r = this.code;
        break;

      case 1168:
        // Mixes the fields by alternating XOR and multiplying by 1000003. The message hash is
        // XORed with 1000003 and multiplied, then code is XORed in and multiplied, then provider.
        // A null message, code or provider throws here.
        final int hashCode = (((((message.hashCode() ^ 1000003) * 1000003) ^ code.hashCode()) * 1000003) ^ provider.hashCode()) * 1000003;
        final Exception cause = this.cause;
        int hashCode2;
        if (cause != null) {
          hashCode2 = cause.hashCode();
        } else {
          hashCode2 = 0;
        }
        // With a null cause, hashCode2 is 0, so the XOR leaves the three-field hash unchanged.
        r = hashCode ^ hashCode2;
        break;

      case 2002:
        r = provider;
        break;

      // Builds the text from fixed prefix and separator pieces around message, code, provider and
      // cause, in that order, and closes it with a fixed suffix.
      case 2190: {
        StringBuilder builder = new StringBuilder();
        short prefixKey = (short) (StateMixer.getSeedHash() ^ 5500);
        short prefixStep = (short) (StateMixer.getSeedHash() ^ 15217);
        int[] prefix = new int[51];
        int prefixLength = 0;
        // Each fixed piece is rebuilt one character at a time. Every char is passed through its
        // CharCodec, shifted by a seed-derived key and its position, and stored as a code point in
        // an int array that becomes a String.
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {
          int ch = cursor.nextChar();
          CharCodec codec = CharCodec.forCode(ch);
          int encoded = codec.encodeChar(ch);
          prefix[prefixLength] = codec.decodeChar((CipherKeys.keys[prefixLength % CipherKeys.keys.length] ^ prefixKey + prefixKey + prefixLength * prefixStep) + encoded);
          prefixLength++;
        }
        builder.append(new String(prefix, 0, prefixLength))
                .append(this.message)
                .append(EnvironmentChecker.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 10571), (short) (SeedGenerator2.getIntValue() ^ 3022)))
                .append(this.code);
        short separatorKey = (short) (ConstantsA.getConstant() ^ 29050);
        short separatorStep = (short) (ConstantsA.getConstant() ^ 19663);
        int[] separator = new int[18];
        int separatorLength = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {
          int ch = cursor.nextChar();
          CharCodec codec = CharCodec.forCode(ch);
          separator[separatorLength] = codec.decodeChar(separatorKey + separatorLength + codec.encodeChar(ch) + separatorStep);
          separatorLength++;
        }
        builder.append(new String(separator, 0, separatorLength))
                .append(this.provider)
                .append(ProbeHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 17248), (short) (RandomSource.nextInt2() ^ 23360)))
                .append(this.cause);
        short suffixKey = (short) (SeedGenerator3.getSeed() ^ 27951);
        int[] suffix = new int[1];
        int suffixLength = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {
          int ch = cursor.nextChar();
          CharCodec codec = CharCodec.forCode(ch);
          suffix[suffixLength] = codec.decodeChar((suffixKey ^ suffixLength) + codec.encodeChar(ch));
          suffixLength++;
        }
        r = builder.append(new String(suffix, 0, suffixLength))
                .toString();
        break;
      }

      default:
        // Passes the reduced key, not the original id, to the superclass, so the parent's cases
        // are matched against the remainder.
        return super.invoke(
                key,
                args);
        
    }
    return r;
  }

  /**
   * Lets outside callers reach the same switch with their own id, including the ids that fall
   * through to the superclass.
   */
  @Override
  public Object invoke(int code, Object... args) {
    return dispatch89(
        code, 
        args);
  }
}
