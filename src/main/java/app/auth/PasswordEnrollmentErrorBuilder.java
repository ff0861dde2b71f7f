/*
 * Assembles a password enrollment error from a message and an optional cause, routing every
 * builder method through invoke and a seed-dependent dispatcher. The setter branches store state
 * in the message and cause fields and return this for chaining. The build branch turns that state
 * into a SyncError. Building without a message throws IllegalStateException, and setting a null
 * message throws NullPointerException. Codes this class does not handle go to the superclass
 * invoke.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError;

final class PasswordEnrollmentErrorBuilder extends AbstractPasswordErrorBuilder {
    /**
     * Required for building; stays null until a non-null description is stored.
     */
    private String message;
    /**
     * Optional; may stay null and is passed to SyncError as it is.
     */
    private Exception cause;

    @Override
    public PasswordEnrollmentError build() {
        return (PasswordEnrollmentError) invoke(10247, new Object[0]);
    }
    @Override
    public PasswordEnrollmentError.Builder description(String str) {
        return (PasswordEnrollmentError.Builder) invoke(118001, str);
    }
    @Override
    AbstractPasswordErrorBuilder withCause(Exception exc) {
        return (AbstractPasswordErrorBuilder) invoke(192581, exc);
    }
    @Override
    public AbstractPasswordErrorBuilder withDescription(String description) {
        return (AbstractPasswordErrorBuilder) invoke(112548, description);
    }
    private Object dispatch(int i, Object... objArr) {
        // The code is reduced modulo a value derived from KeyProvider2.getSeed(), so which case a
        // public method reaches depends on that seed.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                if (this.message != null) {
                    return new SyncError(this.message, this.cause);
                }
                // The exception text is assembled at run time. Each cursor character is mapped
                // through its CharCodec, offset by a seed value plus the character's position,
                // collected in an int array and turned into a String.
                StringBuilder stringBuilder = new StringBuilder();
                short seedInt = (short) (ConstantsA.nextInt2() ^ 22806);
                int[] iArr = new int[28];
                CharCursor cursor = new CharCursor("");
                int i2 = 0;
                while (cursor.hasNext()) {
                    int nextChar = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(nextChar);
                    iArr[i2] = codec.decodeChar((seedInt + i2) + codec.encodeChar(nextChar));
                    i2++;
                }
                stringBuilder = stringBuilder.append(new String(iArr, 0, i2));
                // The second part reads two values from SeedGenerator and subtracts both, plus the
                // position, instead of adding an offset.
                seedInt = (short) (SeedGenerator.getSeedInt() ^ -1158);
                int seedInt2 = (short) (SeedGenerator.getSeedInt() ^ -16204);
                int[] iArr2 = new int[12];
                CharCursor cursor2 = new CharCursor("");
                int i3 = 0;
                while (cursor2.hasNext()) {
                    int nextChar2 = cursor2.nextChar();
                    CharCodec codec2 = CharCodec.forCode(nextChar2);
                    iArr2[i3] = codec2.decodeChar((codec2.encodeChar(nextChar2) - (seedInt + i3)) - seedInt2);
                    i3++;
                }
                throw new IllegalStateException(stringBuilder.append(new String(iArr2, 0, i3)).toString());
            case 3:
                String str = (String) objArr[0];
                // A null description is rejected rather than stored, so a previously set message
                // is never cleared this way.
                if (str != null) {
                    this.message = str;
                    return this;
                }
                seedInt = (short) (RandomSource.nextInt2() ^ 26051);
                int[] iArr3 = new int[16];
                CharCursor cursor3 = new CharCursor("");
                int i4 = 0;
                while (cursor3.hasNext()) {
                    int nextChar3 = cursor3.nextChar();
                    CharCodec codec3 = CharCodec.forCode(nextChar3);
                    iArr3[i4] = codec3.decodeChar(((seedInt + seedInt) + i4) + codec3.encodeChar(nextChar3));
                    i4++;
                }
                throw new NullPointerException(new String(iArr3, 0, i4));
            case 4:
                // There is no null check here, so a null cause is stored and later passed on.
                this.cause = (Exception) objArr[0];
                return this;
            case 243:
                return buildError();
            case 454:
                return withDescription((String) objArr[0]);
            default:
                // Delegating lets AbstractPasswordErrorBuilder handle any remainder this class
                // does not match.
                return super.invoke(i, objArr);
        }
    }
    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
    @Override
    public EnrollmentFailure buildError() {
        return (EnrollmentFailure) invoke(67528, new Object[0]);
    }
}
