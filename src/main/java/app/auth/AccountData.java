/*
 * Defines a server-bound account type and a Gson TypeAdapter that writes an AccountBase as a JSON
 * object with two fields, a username string and a Server, and reads such objects back through a
 * LocalDataBuilder2. The field names are not literals; each is produced at runtime by a decoding
 * routine keyed by a runtime value XORed with a constant. The String and Server adapters are
 * fetched from the Gson instance on first use and cached in volatile fields that write and read
 * share.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes username and server to ServerAccount unchanged.
 */
final class AccountData extends ServerAccount {
    AccountData(String username, Server server) {
        super(username, server);
    }

    /**
     * Handles any AccountBase on write, and read returns whatever the builder builds, cast to
     * AccountBase.
     */
    static final class GsonTypeAdapter extends TypeAdapter<AccountBase> {
        private final Gson gson;
        /**
         * Concurrent first calls may each fetch an adapter from gson and either result is stored,
         * so the cache only spares repeated lookups.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Server> serverAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, AccountBase value) throws IOException {
            // A null account becomes JSON null, which read() turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // For a value to round-trip, the name read() matches for the alias must equal the name
            // written here.
            out.name(StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x7eaa)));
            // A null username is written as an explicit JSON null; read() consumes nulls without
            // calling the builder, so that field keeps the builder's default.
            if (value.username() == null) {
                out.nullValue();
            } else {
                // Reads the volatile field once into a local so the null check and the use see the
                // same adapter.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(out, value.username());
            }
            out.name(StringDecryptor.decodeWithShift("", (short) (RandomSource.nextInt2() ^ 0x1621)));
            if (value.server() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Server> serverTypeAdapter = serverAdapter;
                if (serverTypeAdapter == null) {
                    serverTypeAdapter = gson.getAdapter(Server.class);
                    serverAdapter = serverTypeAdapter;
                }
                serverTypeAdapter.write(out, value.server());
            }
            out.endObject();
        }

        @Override
        public AccountBase read(JsonReader in) throws IOException {
            // JSON null maps to a null account without opening an object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                in.beginObject();
                // Fields are applied to this builder as their names are recognised, in any order.
                LocalDataBuilder2 builder = AccountBase.getAccountInstance();
                while (in.hasNext()) {
                    String name = in.nextName();
                    // A null value is consumed but not passed on, so the builder field stays
                    // unset.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        // The expected alias field name is decoded again for every field; the
                        // array holds at most 8 characters, so a longer result would throw
                        // ArrayIndexOutOfBoundsException.
                        short tempVal1 = (short) (MersenneRandom.nextInt() ^ 0xffffd2e3);
                        int[] tempDecoded1 = new int[8];
                        CharCursor tempCursor1 = new CharCursor("");
                        int tempIndex1 = 0;
                        while (tempCursor1.hasNext()) {
                            int tempChar = tempCursor1.nextChar();
                            CharCodec tempCodec1 = CharCodec.forCode(tempChar);
                            // Each character is encoded, shifted up by three times tempVal1 plus
                            // its index, then decoded; at index 2 the shift is 3*tempVal1 + 2.
                            tempDecoded1[tempIndex1] = tempCodec1.decodeChar(tempVal1 + tempVal1 + tempVal1
                                    + tempIndex1 + tempCodec1.encodeChar(tempChar));
                            tempIndex1++;
                        }
                        if (new String(tempDecoded1, 0, tempIndex1).equals(name)) {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            builder.setAlias(stringTypeAdapter.read(in));
                        } else {
                            // The server field name uses a different key and shifts each character
                            // down by tempVal2 plus its index, with room for 6 characters.
                            short tempVal2 = (short) (KeyProviderE.getSeedHash() ^ 0x73b4);
                            int[] tempDecoded2 = new int[6];
                            CharCursor tempCursor2 = new CharCursor("");
                            int tempIndex2 = 0;
                            while (tempCursor2.hasNext()) {
                                int tempChar = tempCursor2.nextChar();
                                CharCodec tempCodec2 = CharCodec.forCode(tempChar);
                                tempDecoded2[tempIndex2] = tempCodec2.decodeChar(tempCodec2.encodeChar(tempChar)
                                        - (tempVal2 + tempIndex2));
                                tempIndex2++;
                            }
                            if (new String(tempDecoded2, 0, tempIndex2).equals(name)) {
                                TypeAdapter<Server> serverTypeAdapter = serverAdapter;
                                if (serverTypeAdapter == null) {
                                    serverTypeAdapter = gson.getAdapter(Server.class);
                                    serverAdapter = serverTypeAdapter;
                                }
                                builder.setServer(serverTypeAdapter.read(in));
                            } else {
                                // Unrecognised fields are skipped so extra data does not stop
                                // parsing.
                                in.skipValue();
                            }
                        }
                    }
                }
                // The object must be closed before building, or the reader is left inside it.
                in.endObject();
                return (AccountBase) builder.build();
            }
        }

        @Override
        public String toString() {
            // The result joins three runtime-decoded pieces, each using its own key.
            StringBuilder builder = new StringBuilder()
                    .append(ReflectionUtils.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff9a73)));
            short tempVal1 = (short) (MersenneRandom.nextInt() ^ 0xffffd507);
            short tempVal2 = (short) (MersenneRandom.nextInt() ^ 0xffffe74e);
            // Room for 14 decoded characters; the shift subtracts tempVal1 plus the index, then
            // tempVal2.
            int[] tempDecoded = new int[14];
            CharCursor tempCursor = new CharCursor("");
            int tempIndex = 0;
            while (tempCursor.hasNext()) {
                int tempChar = tempCursor.nextChar();
                CharCodec tempCodec = CharCodec.forCode(tempChar);
                tempDecoded[tempIndex] = tempCodec.decodeChar(tempCodec.encodeChar(tempChar)
                        - (tempVal1 + tempIndex) - tempVal2);
                tempIndex++;
            }
            return builder.append(new String(tempDecoded, 0, tempIndex))
                    .append(EnvironmentChecker.decodeText("", (short) (ConstantsA.getValue() ^ 0xea))).toString();
        }
    }
}
