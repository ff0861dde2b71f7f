/*
 * A builder that collects a session id and a set of pending out-of-band operations and turns them
 * into a PendingOperationsRecord. The public methods pass fixed selectors to dispatch, which picks
 * a branch by the remainder under the runtime seed. Two branches each store a non-null value and
 * return the builder, one branch checks the values and builds, and any other remainder yields
 * null. Both values must be set before build is called. Otherwise the build branch throws an
 * IllegalStateException that lists every missing value.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;

import java.util.Set;

class OperationSetBuilder extends OutOfBandOperationBuilder {
    private String sessionId;
    /**
     * Held by reference. This builder makes no copy of the caller's set.
     */
    private Set<PendingOutOfBandOperation> operations;

    // Routes each call by the remainder of its selector.
    private Object dispatch(int selector, Object... args) {
        int sel = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (sel) {
            case 1:
                // Both fields start null and both setter branches reject null, so a null here
                // means the value was never set.
                if (this.sessionId == null || operations == null) {
                    StringBuilder sb = new StringBuilder();
                    // Adds one fragment for each missing value, so a caller who set neither sees
                    // both named in one message.
                    if (this.sessionId == null) {
                        sb.append(StringDecryptor.decodeWithOffsets("",
                                (short) (SeedGenerator3.getSeed() ^ 0x199a),
                                (short) (SeedGenerator3.getSeed() ^ 0x6a0b)));
                    }
                    if (operations == null) {
                        // Builds the fragment for missing operations by mixing a key, the shared
                        // key table and the index into each character.
                        short key = (short) (ConstantsA.value() ^ 0x14e0);
                        int[] chars = new int[11];
                        CharCursor cursor = new CharCursor("");
                        int idx = 0;
                        while (cursor.hasNext()) {
                            int value = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(value);
                            int base = codec.encodeChar(value);
                            chars[idx] = codec.decodeChar((KeyTable.table[idx % KeyTable.table.length] ^ (key + key + idx)) + base);
                            idx++;
                        }
                        sb.append(new String(chars, 0, idx));
                    }
                    // The fixed prefix comes first and the fragments follow.
                    String message = RuntimeUtils.decode("",
                            (short) (EntropySource.randomInt() ^ 0x4b9d),
                            (short) (EntropySource.randomInt() ^ 0x236e));
                    message += sb;
                    throw new IllegalStateException(message);
                }
                // Reached only when both values are non-null.
                return new PendingOperationsRecord(sessionId, operations);
            case 2:
                // A non-String argument throws ClassCastException before the null check runs.
                String id = (String) args[0];
                if (id == null) {
                    short k1 = (short) (EntropySource.randomInt() ^ 0x2380);
                    short k2 = (short) (EntropySource.randomInt() ^ 0x60b6);
                    int[] arr = new int[13];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int value = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(value);
                        int base = codec.encodeChar(value);
                        arr[idx] = codec.decodeChar((KeyTable.table[idx % KeyTable.table.length] ^ (k1 + k1 + idx * k2)) + base);
                        idx++;
                    }
                    // An explicit null id fails here rather than later, at build.
                    throw new NullPointerException(new String(arr, 0, idx));
                }
                this.sessionId = id;
                return this;
            case 3:
                // Unchecked cast: only that the argument is a Set, if that, is checked at run
                // time. Its elements are not checked here.
                Set<PendingOutOfBandOperation> opsSet = (Set<PendingOutOfBandOperation>) args[0];
                if (opsSet == null) {
                    short k1 = (short) (ConstantsA.value() ^ 0x1c7f);
                    short k2 = (short) (ConstantsA.value() ^ 0x27fd);
                    int[] arr = new int[15];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int value = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(value);
                        int base = codec.encodeChar(value);
                        arr[idx] = codec.decodeChar(base - (KeyTable.table[idx % KeyTable.table.length] ^ (idx * k2 + k1)));
                        idx++;
                    }
                    throw new NullPointerException(new String(arr, 0, idx));
                }
                // Replaces any set given earlier. The last call wins.
                operations = opsSet;
                return this;
            default:
                // An unmatched remainder returns null, which the typed methods cast and return as
                // a null builder.
                return null;
        }
    }

    @Override
    public OutOfBandOperationBuilder withPendingOperations(Set<PendingOutOfBandOperation> operations) {
        return (OutOfBandOperationBuilder) dispatch(97542, operations);
    }

    @Override
    public Object invokeDispatch(int selector, Object... args) {
        return this.dispatch(selector, args);
    }

    @Override
    public AdapterHolder build() {
        return (AdapterHolder) dispatch(2502);
    }

    @Override
    public OutOfBandOperationBuilder withName(String name) {
        return (OutOfBandOperationBuilder) dispatch(137557, name);
    }
}
