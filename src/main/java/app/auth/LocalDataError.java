package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class LocalDataError extends ClockSkewError3 {
  private final Optional<Exception> cause;
  private final String description;
  private final Server server;

  LocalDataError(String description, Optional<Exception> cause, Server server) {
    if (description != null) {
      this.description = description;
      if (cause != null) {
        this.cause = cause;
        if (server != null) {
          this.server = server;
           return;
        }
        throw new NullPointerException(LabelDecoder.decode("", (short) (ShiftSeed.getSeed() ^ 0x55c3),
            (short) (ShiftSeed.getSeed() ^ 0x7ee5)));
      }
      short seed = (short) (ShiftSeed.getSeed() ^ 0x27aa);
      short step = (short) (ShiftSeed.getSeed() ^ 0x6103);
      int[] chars = new int[10];
      CodePointReader reader = new CodePointReader("");
      int length = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        int value = codec.decode(codePoint);
        chars[length] = codec.encode((ScrambleTable.KEYS[length % ScrambleTable.KEYS.length] ^ seed + seed + length * step) + value);
        length++;
      }
      throw new NullPointerException(new String(chars, 0, length));
    }
    throw new NullPointerException(TextDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0xffff94c0),
        (short) (MaskSeed.getSeed() ^ 0xffffccab)));
  }

  private Object dispatchImpl(int __shared_id, Object... params) {
    switch (__shared_id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case   283:
         return this.cause;
      case   460:
         return this.description;
      case   547:
        {
          Object that = params[0];
          if (that == this) {
             return true;
          }
          if (that instanceof ClockSkewError3) {
             return this.description.equals(((ClockSkewError3) that).description())
             && this.cause.equals(((ClockSkewError3) that).cause())
             && this.server.equals(((ClockSkewError3) that).server());
          }
           return false;
        }

      case  1168:
         return (((this.description.hashCode() ^ 0xf4243) * 1000003 ^ this.cause.hashCode()) * 1000003
         ^ this.server.hashCode());
      case  2000:
         return this.server;
      case  2190:
        {
          StringBuilder builder = new StringBuilder();
          short seed = (short) (OffsetSeed.getSeed() ^ 0x650b);
          short offset = (short) (OffsetSeed.getSeed() ^ 0x190e);
          int[] prefix = new int[35];
          CodePointReader reader = new CodePointReader("");
          int length = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            prefix[length] = codec.encode(seed + length + codec.decode(codePoint) + offset);
            length++;
          }
          StringBuilder body = builder.append(new String(prefix, 0, length)).append(this.description)
              .append(FieldDecoder.decode("", (short) (StepSeed.getSeed() ^ 0x6d1a),
              (short) (StepSeed.getSeed() ^ 0x2d83))).append(this.cause)
              .append(NameDecoder.decode("",
              (short) (StepSeed.getSeed() ^ 0x787e))).append(this.server);
          short suffixSeed = (short) (BiasSeed.getSeed() ^ 0x1492);
          short suffixStep = (short) (BiasSeed.getSeed() ^ 0x2b6e);
          int[] suffix = new int[1];
          CodePointReader suffixReader = new CodePointReader("");
          int suffixLength = 0;
          while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            suffix[suffixLength] = codec.encode(codec.decode(codePoint) - (suffixLength * suffixStep ^ suffixSeed));
            suffixLength++;
          }
          return body.append(new String(suffix, 0, suffixLength)).toString();
        }
      default:
        // unknown method
         return null;
    }
  }

  @Override
  public Optional<Exception> cause() {
     return (Optional<Exception>) dispatchImpl(7786);
  }

  @Override
  public String description() {
     return (String) dispatchImpl(62985);
  }

  @Override
  public boolean equals(Object that) {
     return (boolean) dispatchImpl(190623, that);
  }

  @Override
  public int hashCode() {
     return (int) dispatchImpl(106210);
  }

  @Override
  public Server server() {
     return (Server) dispatchImpl(212084);
  }

  @Override
  public String toString() {
     return (String) dispatchImpl(137244);
  }

  public Object invoke(int __shared_id, Object... params) {
     return dispatchImpl(__shared_id, params);
  }
}
