/*
 * Holds an id together with a nevis Account, and supplies a Gson adapter that writes such pairs as
 * a two-member JSON object and reads them back through a SessionBuilder. Null members are written
 * as JSON null. On reading, null and unrecognised members are skipped, so those fields keep the
 * builder's starting values. The String and Account delegate adapters are fetched from Gson on
 * first use and cached in fields shared by both directions. A dispatch method reduces an opcode by
 * a seed-derived modulus and routes the result to read, write or toString.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Pairs an account id with the underlying nevis {@link Account} object.
 */
final class AccountRecord2 extends AccountIdentity {

    /**
     * Both values go unchanged to AccountIdentity; no null checks are made here.
     */
    AccountRecord2(String id, Account account) {
        super(id, account);
    }

    /**
     * Gson adapter for {@link AbstractUsernamePair} values, written as a JSON object
     * holding the id and the account.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Filled lazily by writePair or readPair and volatile so a stored adapter is seen by other
         * threads; two concurrent first uses each call getAdapter and the later store overwrites
         * the earlier one.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Account> accountAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            writePair(out, (AbstractUsernamePair) value);
        }

        public void writePair(JsonWriter out, AbstractUsernamePair value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            // The member name is computed at run time from SeedGenerator3.getSeed() mixed with a
            // constant, so the written key depends on what that seed returns.
            short seed1 = (short) (SeedGenerator3.getSeed() ^ 0x4A62);
            String jsonKey1 = ReflectionChecks.decodeString("", seed1);
            out.name(jsonKey1);
            // A name is always written before its value, so a null id still produces the member,
            // with a JSON null value.
            if (value.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(out, value.id());
            }

            short seed2 = (short) (EntropySource.randomInt() ^ 0x2A8B);
            String jsonKey2 = DecodingHelper.decodeString("", seed2);
            out.name(jsonKey2);
            if (value.getAccount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Account> adapter = this.accountAdapter;
                if (adapter == null) {
                    accountAdapter = adapter = gson.getAdapter(Account.class);
                }
                adapter.write(out, value.getAccount());
            }
            out.endObject();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            {
                short seed = (short) (ConstantsA.value() ^ 0x443B);
                short rot = (short) (ConstantsA.value() ^ 0x548C);

                // Each segment below runs a CharCursor over its source text and shifts every code
                // point by a position-dependent amount. This buffer holds at most 12 code points,
                // so a longer source would throw ArrayIndexOutOfBoundsException.
                int[] buf56 = new int[12];
                CharCursor cur56 = new CharCursor("");
                int idx56 = 0;
                while (cur56.hasNext()) {
                    int c56 = cur56.nextChar();
                    CharCodec c56i = CharCodec.forCode(c56);
                    // Multiplication binds tighter than XOR, so the offset is (idx * rot) ^ seed;
                    // for example, idx 2, rot 3 and seed 5 give 6 ^ 5 = 3.
                    int v56 = c56i.encodeChar(c56) - (idx56 * rot ^ seed);
                    buf56[idx56] = c56i.decodeChar(v56);
                    idx56++;
                }
                sb.append(new String(buf56, 0, idx56));
            }
            {
                short key = (short) (SeedGenerator2.getIntValue() ^ 0x492F);

                int[] buf57 = new int[46];
                CharCursor cur57 = new CharCursor("");
                int idx57 = 0;
                while (cur57.hasNext()) {
                    int c57 = cur57.nextChar();
                    CharCodec c57i = CharCodec.forCode(c57);
                    // The offset here is key ^ idx, so it changes at every position; the buffer
                    // allows 46 code points.
                    int v57 = c57i.encodeChar(c57) - (key ^ idx57);
                    buf57[idx57] = c57i.decodeChar(v57);
                    idx57++;
                }
                sb.append(new String(buf57, 0, idx57));
            }
            {
                short key = (short) (SeedGenerator2.getIntValue() ^ 0x59BA);

                int[] buf58 = new int[1];
                CharCursor cur58 = new CharCursor("");
                int idx58 = 0;
                while (cur58.hasNext()) {
                    int c58 = cur58.nextChar();
                    CharCodec c58i = CharCodec.forCode(c58);
                    // Addition binds tighter than XOR, so the offset is keys[idx % length] ^ (key
                    // + idx); the modulo reuses the table from its start once idx passes its
                    // length.
                    int v58 = c58i.encodeChar(c58) - (KeyTable.keys[idx58 % KeyTable.keys.length] ^ key + idx58);
                    buf58[idx58] = c58i.decodeChar(v58);
                    idx58++;
                }
                sb.append(new String(buf58, 0, idx58));
            }
            return sb.toString();
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return readPair(in);
        }

        public AbstractUsernamePair readPair(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            in.beginObject();
            // Fields are gathered in a builder, so members may arrive in any order; the pair is
            // produced only after endObject.
            SessionBuilder builder = AbstractUsernamePair.defaultFactory();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null member value is consumed and ignored, leaving the builder's starting
                // value for that field.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The name is compared against a string computed from StateMixer's seed hash; on a
                // match a String is read into the builder's alias.
                if (ProbeHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x1B7F),
                        (short) (StateMixer.getSeedHash() ^ 0x6C80)).equals(name)) {
                    TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) {
                        stringAdapter = adapter = gson.getAdapter(String.class);
                    }
                    builder.withAlias(adapter.read(in));
                    continue;
                }
                if (HostsFileParser.decodeString("", (short) (ConstantsA.value() ^ 0x69DD)).equals(name)) {
                    TypeAdapter<Account> adapter = this.accountAdapter;
                    if (adapter == null) {
                        accountAdapter = adapter = gson.getAdapter(Account.class);
                    }
                    builder.withAccount(adapter.read(in));
                    continue;
                }
                // Unrecognised members are skipped whole, nested content included, so extra fields
                // do not break parsing.
                in.skipValue();
            }
            in.endObject();
            return builder.getTransport();
        }

        public Object dispatch(int opcode, Object... a) {
            try {
                // The remainder of opcode modulo SeedGenerator3.getSeed() ^ 0xed2504f1 picks the
                // branch, so the branch an opcode reaches depends on that seed; unmatched
                // remainders return null.
                int b = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);

                switch (b) {
                    case 1:
                    case 4:
                        return readPair((JsonReader) a[0]);
                    case 2:
                    case 5:
                        writePair((JsonWriter) a[0], (AbstractUsernamePair) a[1]);
                        return null;
                    case 2190:
                        return toString();
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                // Any Throwable, including an IOException from the reader or writer, is rethrown
                // unchanged rather than wrapped.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so a checked exception passes through
            // unconverted; the RuntimeException return type only lets callers write throw
            // sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
