package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorImpl2 extends NetworkAuthError {
    private final String description;
    private final FidoErrorCode errorCode;
    private final SessionProvider sessionProvider;
    private final Exception cause;

    FidoErrorImpl2(String description, FidoErrorCode errorCode, SessionProvider session, Exception cause) {
        this.description = description;
        this.errorCode = errorCode;
        this.sessionProvider = session;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatchLocal(70575, obj);
    }

    private Object dispatchLocal(int methodId, Object... args) {
        int id = methodId % (SeedGenerator3.getSeed() ^ -316341007);
        switch (id) {
            case 1:
                return cause;
            case 460:
                return description;
            case 547:
                Object obj = args[0];
                if (obj == this) {
                    return true;
                } else if (!(obj instanceof NetworkAuthError)) {
                    return false;
                } else {
                    NetworkAuthError that = (NetworkAuthError) obj;
                    return description.equals(that.description()) &&
                            errorCode.equals(that.errorCode()) &&
                            sessionProvider.equals(that.sessionProvider()) &&
                            (cause == null ? that.createException() == null : cause.equals(that.createException()));
                }
            case 551:
                return errorCode;
            case 1168:
                int h = 1;
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                h ^= errorCode.hashCode();
                h *= 1000003;
                h ^= sessionProvider.hashCode();
                h *= 1000003;
                return (cause == null ? 0 : cause.hashCode()) ^ h;
            case 2002:
                return sessionProvider;
            case 2190:
                String head = SdkBootstrap.buildText("", (short) (SeedGenerator.getSeedInt() ^ -32407), (short) (SeedGenerator.getSeedInt() ^ -3545));
                short keyA = (short) (ConfigValues.randomInt() ^ 14927);
                short keyB = (short) (ConfigValues.randomInt() ^ 5890);
                int[] afterDescriptionChars = new int[12];
                CharCursor afterDescriptionCursor = new CharCursor("");
                int afterDescriptionCount = 0;
                while (afterDescriptionCursor.hasNext()) {
                    int c = afterDescriptionCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    afterDescriptionChars[afterDescriptionCount] = codec.fromValue((afterDescriptionCount * keyB ^ keyA) + codec.toValue(c));
                    afterDescriptionCount++;
                }
                short keyC = (short) (SeedGenerator2.getIntValue() ^ 6838);
                int[] afterErrorCodeChars = new int[18];
                CharCursor afterErrorCodeCursor = new CharCursor("");
                int afterErrorCodeCount = 0;
                while (afterErrorCodeCursor.hasNext()) {
                    int c = afterErrorCodeCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    afterErrorCodeChars[afterErrorCodeCount] = codec.fromValue((keyC ^ afterErrorCodeCount) + codec.toValue(c));
                    afterErrorCodeCount++;
                }
                String afterSession = CipherHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 16282), (short) (SeedGenerator2.getIntValue() ^ 29463));
                short keyD = (short) (SeedGenerator2.getIntValue() ^ 8256);
                int[] closingChars = new int[1];
                CharCursor closingCursor = new CharCursor("");
                int closingCount = 0;
                while (closingCursor.hasNext()) {
                    int c = closingCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    closingChars[closingCount] = codec.fromValue(codec.toValue(c) - (keyD ^ closingCount));
                    closingCount++;
                }
                return head + description + new String(afterDescriptionChars, 0, afterDescriptionCount) + errorCode + new String(afterErrorCodeChars, 0, afterErrorCodeCount) + sessionProvider + afterSession + cause + new String(closingChars, 0, closingCount);
            default:
                return super.dispatch(id, args);
        }
    }

    @Override
    public String description() {
        return (String) dispatchLocal(57983);
    }

    @Override
    public FidoErrorCode errorCode() {
        return (FidoErrorCode) dispatchLocal(33064);
    }

    @Override
    public SessionProvider sessionProvider() {
        return (SessionProvider) dispatchLocal(44519);
    }

    @Override
    Exception createException() {
        return (Exception) dispatchLocal(102542);
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        return dispatchLocal(methodId, args);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchLocal(158731);
    }

    @Override
    public String toString() {
        return (String) dispatchLocal(222278);
    }
}
