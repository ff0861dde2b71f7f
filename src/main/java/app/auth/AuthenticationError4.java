/*
 * Immutable client-error value holding a required description and a required Optional cause. The
 * constructor throws a NullPointerException when either is null. Every accessor and Object
 * override forwards a fixed selector to dispatchImpl. That method reduces the selector modulo a
 * value derived from DispatchKey and branches on the remainder to return a field, compare, hash or
 * format. Equality and hashing both use exactly the description and the cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthenticationError4 extends AuthenticationClientErrorBase {
    
           /**
            * The constructor rejects null, so this is never null once built; a missing cause must
            * be expressed through the Optional itself.
            */
           private final Optional<Exception> cause;
       
           /**
            * Never null once built; equals and hashCode call methods on it without guards.
            */
           private final String description;
       
           /**
            * Description is checked before cause, so when both are null the description's message
            * is the one thrown.
            */
           AuthenticationError4(final String description, final Optional<Exception> cause) {
               if (description != null) {
                   this.description = description;
                   // Returning here skips the message-building code below, which runs only to
                   // produce the exception for a null cause.
                   if (cause != null) {
                       this.cause = cause;
                       return;
                   }
                   // decode the message for a missing cause
                   final short key = (short) (MaskSeed.value() ^ 0x74d3);
                   final short step = (short) (MaskSeed.value() ^ 0xaeb);
                   // The buffer holds at most 10 code points; a longer message from the reader
                   // would overflow it with ArrayIndexOutOfBoundsException.
                   final int[] chars = new int[10];
                   final CodePointReader reader = new CodePointReader("");
                   int length = 0;
                   while (reader.hasNext()) {
                       final int codePoint = reader.nextCodePoint();
                       final CharCodec codec = CharCodec.forCode(codePoint);
                       final int encoded = codec.encodeChar(codePoint);
                       // Since + binds tighter than ^, the KeyTable entry is XORed with the whole
                       // sum key + key + length * step. That result is added to the encoded code
                       // point. Indexing by length modulo the table length lets the entries repeat
                       // for longer text.
                       chars[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length * step) + encoded);
                       length++;
                   }
                   // Only the first length slots become the message; unused buffer slots are
                   // ignored.
                   throw new NullPointerException(new String(chars, 0, length));
               }
               // decode the message for a missing description
               final short offset = (short) (DispatchKey.value() ^ 0x473c);
               final short step = (short) (DispatchKey.value() ^ 0x1aa4);
               final int[] chars = new int[16];
               final CodePointReader reader = new CodePointReader("");
               int length = 0;
               while (reader.hasNext()) {
                   final int codePoint = reader.nextCodePoint();
                   final CharCodec codec = CharCodec.forCode(codePoint);
                   // Here the XOR term is subtracted from the encoded code point, the opposite
                   // direction from the null-cause branch.
                   chars[length] = codec.decodeChar(codec.encodeChar(codePoint) - (KeyTable.keys[length % KeyTable.keys.length] ^ length * step + offset));
                   length++;
               }
               throw new NullPointerException(new String(chars, 0, length));
           }
       
           @Override
           public Optional<Exception> cause() {
               // The cast must match the type returned by whichever dispatchImpl branch this
               // selector's remainder reaches.
               return (Optional<Exception>)this.dispatchImpl(160347);
           }
       
           @Override
           public String description() {
               return (java.lang.String)this.dispatchImpl(205542);
           }
       
           @Override
           public boolean equals(final Object o) {
               return (boolean)this.dispatchImpl(25557, o);
           }
       
           @Override
           public int hashCode() {
               return (int)this.dispatchImpl(33681);
           }
       
           @Override
           public String toString() {
               return (java.lang.String)this.dispatchImpl(122238);
           }
       
           /**
            * Public entry for callers holding a raw selector; remainders with no case yield null
            * rather than an exception.
            */
           public Object dispatch(final int _cmd, final Object... var_args) {
               return this.dispatchImpl(_cmd, var_args);
           }

           private Object dispatchImpl(final int _cmd, final Object... var_args) {
               // Only the remainder matters, so any selector congruent to a case label reaches
               // that branch.
               switch (_cmd % (DispatchKey.value() ^ 0xed2504f1)) {
                   case 283: {
                       return this.cause;
                   }
                   case 460: {
                       return this.description;
                   }
                   case 547: {
                       // var_args[0] is read without a length check, so this branch needs one
                       // argument.
                       final Object realInstance = var_args[0];
                       boolean true2 = false;
                       if (realInstance != this) {
                           // Accepts any AuthenticationClientErrorBase, not only this class, and
                           // compares through its description() and cause() accessors.
                           if (realInstance instanceof AuthenticationClientErrorBase) {
                               final MobileAuthenticationClientError other = (AuthenticationClientErrorBase) realInstance;
                               if (this.description.equals(other.description()) && this.cause.equals(other.cause())) {
                                   true2 = true;
                               }
                           }
                       } else {
                           true2 = true;
                       }
                       return true2;
                   }
                   case 1168: {
                       // The description hash is XORed with 0xf4243 (1000003), multiplied by
                       // 1000003 with int wraparound, then XORed with the cause hash. Example:
                       // description hash 1 and cause hash 0 give 1000002 * 1000003 =
                       // 1000005000006, which wraps to -722379962.
                       return (this.description.hashCode() ^ 0xf4243) * 1000003 ^ this.cause.hashCode();
                   }
                   case 2190: {
                       final StringBuilder builder = new StringBuilder();
                       final short base = (short) (DispatchKey.value() ^ 0x1565);
                       final short offset = (short) (DispatchKey.value() ^ 0x493d);
                       // The 39-slot buffer bounds the prefix length in the same way as the
                       // constructor's message buffers.
                       final int[] chars = new int[39];
                       final CodePointReader reader = new CodePointReader("");
                       int length = 0;
                       while (reader.hasNext()) {
                           final int codePoint = reader.nextCodePoint();
                           final CharCodec codec = CharCodec.forCode(codePoint);
                           // Each code point is shifted by base + offset plus its position before
                           // decoding.
                           chars[length] = codec.decodeChar(base + length + codec.encodeChar(codePoint) + offset);
                           length++;
                       }
                       // The result reads prefix, description, separator, cause, suffix, with the
                       // cause rendered by its own toString.
                       return builder.append(new String(chars, 0, length)).append(this.description)
                               .append(TokenDecoder.decode("", (short) (ShiftSeed.value() ^ 0x7eca),
                               (short) (ShiftSeed.value() ^ 0x2119))).append(this.cause)
                               .append(SuffixDecoder.decode("", (short) (DispatchKey.value() ^ 0x4c67))).toString();
                   }
                   // A null from here would make the primitive casts in equals and hashCode throw
                   // NullPointerException on unboxing.
                   default: {
                       return null;
                   }
               }
           }
       }
