/*
 * Abstract Gson-serialized message type whose two static factories both go through route, an
 * opcode switch reduced by a runtime key. fromConfig yields a ChannelBindingHolder built from a
 * SerializableConfig, and typeAdapter yields that class's Gson TypeAdapter. The static label
 * string is filled once, in the class initializer.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MessageBase {
    public abstract SerializableConfig getSettings();
    public static final String label;

    // Decodes the label when the class is loaded.
    static {
        short key = (short) (ConstantsA.getValue() ^ 0xba832066 ^ ConstantsA.getValue());
        int[] codes = new int[33];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            // Each output character is shifted back by three times the key plus its index, so the
            // same input character comes out differently at different positions.
            codes[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + key + index));
            index++;
        }
        label = new String(codes, 0, index);
    }

    public static MessageBase fromConfig(SerializableConfig config) {
        return (MessageBase) route(170072, config);
    }

    public static Object route(int opcode, Object... args) {
        // result stays null when the reduced opcode matches neither case, so both factories then
        // return null.
        Object result = null;
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {

            case 4:
                result = new ChannelBindingHolder((SerializableConfig) args[0]);
                break;
            case 5:
                result = new ChannelBindingHolder.GsonTypeAdapter((Gson) args[0]);
                break;
        }
        return result;
    }

    public static TypeAdapter<MessageBase> typeAdapter(Gson gson) {
        return (TypeAdapter<MessageBase>) route(157568, gson);
    }

    public abstract Object dispatch(int opcode, Object... args);

}
