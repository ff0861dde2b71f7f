package app.auth;

class ErrorMessageBuilder extends OperationDraft {

  private String name;
  private String value;

  private Object dispatchImpl(int invocationID, Object... args) {
    switch (invocationID % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case    1:
      {
        if (((String) args[0]) == null) {
           throw  new NullPointerException(
            FieldDecoder.decode("", (short) (StepSeed.getSeed() ^ 0x7621),
                (short) (StepSeed.getSeed() ^ 0x268e)));
        }
        this.value = ((String) args[0]);
        return this;
      }
      case    2:
      {
        if (name == null || this.value == null) {
          StringBuilder details = new StringBuilder();
          if (name == null) {
            details.append(NameDecoder.decode("", (short) (ShiftSeed.getSeed() ^ 0x438b)));
          }
          if (this.value == null) {
            details.append(TokenDecoder.decode("", (short) (OffsetSeed.getSeed() ^ 0x3841),
                (short) (OffsetSeed.getSeed() ^ 0x37f9)));
          }
          StringBuilder message = new StringBuilder();
          short seed = (short) (XorSeed.getSeed() ^ 0xffffb197);
          int[] chars = new int[28];
          CodePointReader reader = new CodePointReader("");
          int length = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[length] = codec.encode(codec.decode(codePoint) - (seed ^ length));
            length++;
          }
          throw new IllegalStateException(message.append(new String(chars, 0, length)).append(details).toString());
        }
        return new Title(name, this.value);
      }
      case    3:
      {
        if (((String) args[0]) == null) {
           throw  new NullPointerException(
            MessageDecoder.decode("", (short) (ShiftSeed.getSeed() ^ 0x4f8a)));
        }
        this.name = ((String) args[0]);
        return this;
      }
      default:
        // unknown method
        break;
    }
     return null;
  }

  @java.lang.Override
  public OperationDraft withTitle(String value) {
     return (OperationDraft) dispatchImpl(207584, value);
  }

  @java.lang.Override
  public Object dispatch(int __shared_id, Object... params) {
     return dispatchImpl(__shared_id, params);
  }

  @java.lang.Override
  public RequestPayload build() {
     return (RequestPayload) dispatchImpl(15008);
  }

  @java.lang.Override
  public OperationDraft withDescription(String name) {
     return (OperationDraft) dispatchImpl(125053, name);
  }

}
