/*
 * Holds a FIDO operation failure as a value made of a description, a FidoErrorCode, a
 * SessionProvider and an optional cause, and exposes these through the AbstractAuthError
 * accessors. Every public method passes a fixed selector into dispatch39. That method reduces the
 * selector modulo a value derived from SeedGenerator3.getSeed() and runs the matching case, which
 * reads a field, tests equality, computes the hash or builds the text. Selectors with no matching
 * case go to the superclass dispatch. The constructor sets the fields once, and nothing else
 * assigns them.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoOperationError extends AbstractAuthError {
   private final SessionProvider sessionProvider;
   private final String description;
   private final Exception cause;
   private final FidoErrorCode errorCode;

   /**
    * Stores the arguments as given and rejects none of them. Because equals and hashCode call
    * methods on description, errorCode and sessionProvider, those three must be non-null for those
    * methods to run; cause may be null.
    */
   FidoOperationError(String description, FidoErrorCode errorCode, SessionProvider sessionProvider, Exception cause) {
      this.description = description;
      this.errorCode = errorCode;
      this.sessionProvider = sessionProvider;
      this.cause = cause;
   }

   private Object dispatch39(int selector, Object... args) {
      // The divisor depends on the runtime seed, so which case a given selector reaches is fixed
      // only by that seed value.
      int reduced = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      Object result;
      switch(reduced) {
      case 1:
         // Returns the stored cause object itself, so this case creates nothing.
         result = this.cause;
         break;
      case 460:
         result = this.description;
         break;
      case 547:
         Object other = args[0];
         boolean same = true;
         if(other != this) {
            if(other instanceof AbstractAuthError) {
               AbstractAuthError error = (AbstractAuthError)other;
               // Two errors match only when their descriptions, error codes and session providers
               // are equal and their causes are also equal. The other side's cause is read through
               // createException.
               if(this.description.equals(error.description()) && this.errorCode.equals(error.errorCode())
                       && this.sessionProvider.equals(error.sessionProvider())) {
                  Exception otherCause = error.createException();
                  // A null cause equals only a null cause; otherwise the comparison uses the
                  // cause's own equals.
                  if(this.cause == null ? otherCause != null : !this.cause.equals(otherCause)) {
                     same = false;
                  }
               } else {
                  same = false;
               }
            } else {
               same = false;
            }
         }

         result = same;
         break;
      case 551:
         result = this.errorCode;
         break;
      case 1168:
         // Mixes the fields in a fixed order: each step XORs in one hash and multiplies by
         // 1000003, and int overflow simply wraps. Swapping two field values therefore usually
         // changes the result, and a null cause adds 0.
         int hash = (((this.description.hashCode() ^ 1000003) * 1000003 ^ this.errorCode.hashCode()) * 1000003
                 ^ this.sessionProvider.hashCode()) * 1000003;
         result = hash ^ (this.cause != null ? this.cause.hashCode() : 0);
         break;
      case 2002:
         result = this.sessionProvider;
         break;
      case 2190:
         // Builds the text from decoded separators placed between the description, error code,
         // session provider and cause. StringBuilder appends a null cause as the text null.
         StringBuilder text = new StringBuilder();
         short firstKey = (short)(MersenneRandom.nextInt() ^ 0xffff8e79);
         short firstOffset = (short)(MersenneRandom.nextInt() ^ 0xffffe31f);
         int[] firstCodes = new int[39];
         CharCursor firstCursor = new CharCursor("");
         int firstLength = 0;

         // Each pass maps one code point from the cursor through its CharCodec, using a key from
         // MersenneRandom and the current position, and stores it in firstCodes. Only the first
         // firstLength entries become text.
         while(firstCursor.hasNext()) {
            int code = firstCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            firstCodes[firstLength] = codec.decodeChar(firstKey + firstLength + codec.encodeChar(code) - firstOffset);
            firstLength++;
         }

         text.append(new String(firstCodes, 0, firstLength)).append(this.description)
                 .append(FieldStrings.decodeString("", (short)(EntropySource.randomInt() ^ 0x693e), (short)(EntropySource.randomInt() ^ 0x7452)))
                 .append(this.errorCode)
                 .append(ClassNames.decodeString("", (short)(SeedGenerator3.getSeed() ^ 0xe1f), (short)(SeedGenerator3.getSeed() ^ 0x7c93)))
                 .append(this.sessionProvider);
         short secondKey = (short)(ConstantsA.getKey() ^ 0x5f30);
         short secondOffset = (short)(ConstantsA.getKey() ^ 0x236a);
         int[] secondCodes = new int[16];
         CharCursor secondCursor = new CharCursor("");
         int secondLength = 0;

         while(secondCursor.hasNext()) {
            int code = secondCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            secondCodes[secondLength] = codec.decodeChar(secondKey + secondLength + codec.encodeChar(code) + secondOffset);
            secondLength++;
         }

         text.append(new String(secondCodes, 0, secondLength)).append(this.cause);
         short thirdKey = (short)(SeedGenerator2.getIntValue() ^ 0x11ed);
         short thirdStep = (short)(SeedGenerator2.getIntValue() ^ 0x1f32);
         int[] thirdCodes = new int[1];
         CharCursor thirdCursor = new CharCursor("");
         int thirdLength = 0;

         while(thirdCursor.hasNext()) {
            int code = thirdCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            thirdCodes[thirdLength] = codec.decodeChar((thirdLength * thirdStep ^ thirdKey) + codec.encodeChar(code));
            thirdLength++;
         }

         result = text.append(new String(thirdCodes, 0, thirdLength)).toString();
         break;
      default:
         // Any selector not matched here is handed to AbstractAuthError's own dispatch.
         result = super.dispatch(reduced, args);
      }

      return result;
   }

   @Override
   public String description() {
      return (String)this.dispatch39(92997);
   }

   @Override
   public boolean equals(Object other) {
      return (Boolean)this.dispatch39(185621, other);
   }

   @Override
   public FidoErrorCode errorCode() {
      return (FidoErrorCode)this.dispatch39(78082);
   }

   @Override
   public int hashCode() {
      return (Integer)this.dispatch39(1168);
   }

   @Override
   public SessionProvider sessionProvider() {
      return (SessionProvider)this.dispatch39(44519);
   }

   @Override
   public String toString() {
      return (String)this.dispatch39(184763);
   }

   @Override
   Exception createException() {
      return (Exception)this.dispatch39(22510);
   }

   @Override
   public Object dispatch(int selector, Object... args) {
      return this.dispatch39(selector, args);
   }
}
