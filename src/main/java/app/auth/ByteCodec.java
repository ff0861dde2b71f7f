/*
 * Abstract base for codecs that turn a byte array into another ByteCodec. Subclasses supply five
 * variant decoders plus the format, length handling and two further public decoders. Five public
 * decode methods pass fixed selectors to a private dispatcher, which picks a variant from the
 * remainder.
 */
package app.auth;

public abstract class ByteCodec {
  /**
   * Each branch passes args[0] as the byte array, so a non-array argument throws
   * ClassCastException; any unlisted remainder returns null.
   */
  private Object dispatch(int selector, Object... args) {
   int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
   ByteCodec codec;
   switch(caseId) {
   case 1:
    codec = this.decodeVariantB((byte[])args[0]);
    break;
   case 10:
    codec = this.decodeVariantA((byte[])args[0]);
    break;
   case 12:
    codec = this.decodeVariantD((byte[])args[0]);
    break;
   case 13:
    codec = this.decodeVariantE((byte[])args[0]);
    break;
   case 14:
    codec = this.decodeVariantC((byte[])args[0]);
    break;
   default:
    codec = null;
   }

   return codec;
  }

  public ByteCodec decodeFirst(byte[] bytes) {
   return (ByteCodec)this.dispatch(60036, new Object[]{bytes});
  }

  /**
   * Exposes the same variant selection to callers with a raw selector, under the same null rule
   * for unknown remainders.
   */
  public Object invoke(int selector, Object... args) {
   return this.dispatch(selector, args);
  }

  public ByteCodec decodeSecond(byte[] bytes) {
   return (ByteCodec)this.dispatch(247612, new Object[]{bytes});
  }

  abstract ByteCodec decodeVariantA(byte[] bytes);

  public abstract TokenFields getFormat();

  public ByteCodec decodeThird(byte[] bytes) {
   return (ByteCodec)this.dispatch(140057, new Object[]{bytes});
  }

  abstract ByteCodec decodeVariantB(byte[] bytes);

  public ByteCodec decodeFourth(byte[] bytes) {
   return (ByteCodec)this.dispatch(132563, new Object[]{bytes});
  }

  public ByteCodec decodeFifth(byte[] bytes) {
   return (ByteCodec)this.dispatch(15020, new Object[]{bytes});
  }

  public abstract ByteCodec withLength(int length);

  public abstract ByteCodec decodeSixth(byte[] bytes);

  abstract ByteCodec decodeVariantC(byte[] bytes);

  abstract ByteCodec decodeVariantD(byte[] bytes);

  abstract ByteCodec decodeVariantE(byte[] bytes);

  public abstract ByteCodec decodeSeventh(byte[] bytes);
}
