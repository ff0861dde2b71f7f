/*
 * Holds an error value: a required description and an Optional cause, with equality, hashing and
 * text built from both. Each public method sends a fixed id to dispatch104, which picks a branch
 * from the remainder of that id modulo a seed-derived value. An id that reaches no branch yields
 * null. The constructor rejects null for either field, so the branches use the fields without
 * checks.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorImpl6 extends AuthCloudError {

    private final String description;
    private final Optional<Exception> cause;
    
    /**
     * The description is checked before the cause, so when both are null the exception concerns
     * the description.
     */
    ClientErrorImpl6(final String description, final Optional<Exception> cause) {
        if (description == null) {
            throw new NullPointerException(ChecksumUtils.decodeString("", (short) (ConstantsA.getKey() ^ 0xab7)));
        }
        this.description = description;
        if (cause == null) {
            throw new NullPointerException(HookLauncher.decodeString("", (short) (ConstantsA.getKey() ^ 0x47dd)));
        }
        this.cause = cause;
    }

    private Object dispatch104(int id, Object... args) {
        
        int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if(index != 283) {
            if(index != 460) {
                if(index != 547) {
                    if(index != 1168) {
                        if(index != 2190) {
                            result = null;
                        } else {
                            // The text is built in this order: a prefix, the description, a
                            // separator, the Optional cause's own text, and a suffix.
                            StringBuilder builder = (new StringBuilder())
                                    .append(StringDecoderG.decodeString("", (short) (RandomSource.nextInt2() ^ 0x1148)))
                                    .append(this.description);
                            short key = (short) (StateMixer.getSeedHash() ^ 0x308f);
                            int[] chars = new int[8];
                            CharCursor cursor = new CharCursor("");
                            int count = 0;
    
                            while(cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharCodec codec = CharCodec.forCode(code);
                                chars[count] = codec.decodeChar(codec.encodeChar(code) - (key + count));
                                ++count;
                            }
    
                            builder = builder.append(new String(chars, 0, count)).append(this.cause);
                            key = (short) (SeedGenerator3.getSeed() ^ 0x64e3);
                            chars = new int[1];
                            cursor = new CharCursor("");
                            count = 0;
    
                            while(cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharCodec codec = CharCodec.forCode(code);
                                chars[count] = codec.decodeChar(key + count + codec.encodeChar(code));
                                ++count;
                            }
    
                            result = builder.append(new String(chars, 0, count)).toString();
                        }
                    } else {
                         // The multiply overflows and wraps. For example, if both hashes are 0,
                         // the result is (0 ^ 1000003) * 1000003, which wraps to -721379959.
                         // Values equal under equals give the same hash, because both methods use
                         // the same two fields.
                         result = (this.description.hashCode() ^ 1000003) * 1000003 ^ this.cause.hashCode();
                    }
                } else {
                    // A value equals itself. Otherwise it must be an AuthCloudError whose
                    // description() and cause() accessors match, so other implementations of that
                    // type can also compare equal.
                    Object other = args[0];
                    boolean equal;
                    if(other != this) {
                        matches: {
                            if(other instanceof AuthCloudError) {
                                MobileAuthenticationClientError error = (AuthCloudError) other;
                                if(this.description.equals(error.description()) && this.cause.equals(error.cause())) {
                                    // Breaking out of the labelled block skips the false return
                                    // and reaches the shared true result below.
                                    break matches;
                                }
                            }
    
                            equal = false;
                            return equal;
                        }
                    }
    
                    equal = true;
                    result = equal;
                }
            } else {
                 result = this.description;
            }
        } else {
             result = this.cause;
        }
    
        return result;
        
    }
    
    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch104(200363);
    }
    
    @Override
    public String description() {
        return (String) dispatch104(50480);
    }

    @Override
    public boolean equals(final Object other) {
        
        return (Boolean) dispatch104(13052, other);
    }

    @Override
    public int hashCode() {
       
        return (Integer) dispatch104(183741);
    }

    @Override
    public String toString() {
        return (String) dispatch104(77220);
    }

    /**
     * This exposes the same id routing to code outside the class.
     */
    public Object invoke(int id, Object... args) {
        return dispatch104(id, args);
    }
}
