/*
 * Parses a raw limit string into five numeric caps. The constructor splits the input on a
 * separator decoded at runtime and hands the first piece to ProcMapEntry. It then tests every
 * piece against up to five prefixes, each rebuilt character by character just before it is
 * compared. A matching piece goes to parseScaled, which splits it again, reads a unit token and a
 * count, and scales the count by the unit. Caps whose prefix never appears stay zero.
 */
package app.auth;

public class LimitSpec extends ProcMapEntry {

    /**
     * Zero means no piece carried the corresponding prefix; no other default is applied.
     */
    public final long maxBytes;
    public final long maxUsers;
    public final long maxDevices;
    public final long maxSessions;
    public final long maxSeats;

    public LimitSpec(String raw) {
        // The split is computed twice because the super call must come first. Piece 0 also takes
        // part in the prefix loop below.
        super(raw.split(DecodingHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xFFFFC15B)))[0]);
        String[] parts = raw.split(DecodingHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xFFFFC15B)));
        long bytes = 0;
        long users = 0;
        long devices = 0;
        long sessions = 0;
        long seats = 0;

        // Prefixes are tried in a fixed order and the first match wins for that piece, so one
        // piece never sets two fields. If two pieces match the same prefix, the later one
        // overwrites the earlier.
        for (String part : parts) {
            // each prefix is decoded in place right before it is matched
            short key = (short) (RandomSource.nextInt() ^ 0x454);
            int[] prefix = new int[5];
            CharCursor cursor = new CharCursor("");
            int len = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.of(c);
                // Each character code is shifted up by the key plus its position, so the rebuilt
                // text depends on both the key source and the index.
                prefix[len] = mapper.fromCode(key + len + mapper.toCode(c));
                len++;
            }
            if (part.startsWith(new String(prefix, 0, len))) {
                bytes = parseScaled(part);
            } else if (part.startsWith(StringDecryptor.decodeWithOffsets("", (short) (0xCC9DA574 ^ EntropySource.randomInt() ^ OffsetSource.nextInt()), (short) (0x32B89E87 ^ StateMixer.getSeedHash() ^ OffsetSource.nextInt())))) {
                users = parseScaled(part);
            } else {
                short devicesKey = (short) (ConstantsA.getConstant() ^ 0x35AC);
                int[] devicesPrefix = new int[13];
                CharCursor devicesCursor = new CharCursor("");
                int devicesLen = 0;
                while (devicesCursor.hasNext()) {
                    int c = devicesCursor.next();
                    CharMapper mapper = CharMapper.of(c);
                    devicesPrefix[devicesLen] = mapper.fromCode(devicesKey + devicesKey + devicesLen + mapper.toCode(c));
                    devicesLen++;
                }
                if (part.startsWith(new String(devicesPrefix, 0, devicesLen))) {
                    devices = parseScaled(part);
                } else {
                    short sessionsKey = (short) (ConstantsA.getConstant() ^ 0xBA83734B ^ RandomSource.nextInt());
                    int[] sessionsPrefix = new int[13];
                    CharCursor sessionsCursor = new CharCursor("");
                    int sessionsLen = 0;
                    while (sessionsCursor.hasNext()) {
                        int c = sessionsCursor.next();
                        CharMapper mapper = CharMapper.of(c);
                        // Unlike the two earlier loops, this one subtracts the shift, three times
                        // the key plus the index, from each code.
                        sessionsPrefix[sessionsLen] = mapper.fromCode(mapper.toCode(c) - (sessionsKey + sessionsKey + sessionsKey + sessionsLen));
                        sessionsLen++;
                    }
                    if (part.startsWith(new String(sessionsPrefix, 0, sessionsLen))) {
                        sessions = parseScaled(part);
                    } else {
                        short seatsKey = (short) (RandomSource.nextInt() ^ 0x12E1);
                        int[] seatsPrefix = new int[11];
                        CharCursor seatsCursor = new CharCursor("");
                        int seatsLen = 0;
                        while (seatsCursor.hasNext()) {
                            int c = seatsCursor.next();
                            CharMapper mapper = CharMapper.of(c);
                            // Uses the same subtracting scheme with twice the key. A piece that
                            // matches none of the five prefixes is skipped without error.
                            seatsPrefix[seatsLen] = mapper.fromCode(mapper.toCode(c) - (seatsKey + seatsKey + seatsLen));
                            seatsLen++;
                        }
                        if (part.startsWith(new String(seatsPrefix, 0, seatsLen))) {
                            seats = parseScaled(part);
                        }
                    }
                }
            }
        }

        // The values are collected in locals so that each final field is written exactly once,
        // after all pieces have been scanned.
        this.maxBytes = bytes;
        this.maxUsers = users;
        this.maxDevices = devices;
        this.maxSessions = sessions;
        this.maxSeats = seats;
    }

    /**
     * Expects the piece to split into at least two tokens: the unit at an index derived from
     * StateMixer.getSeedHash(), and the decimal count in slot 1. A non-numeric count makes
     * Long.parseLong throw NumberFormatException, and a missing slot throws
     * ArrayIndexOutOfBoundsException.
     */
    private long parseScaled(String s) {
        int mask = ConstantsA.getConstant() ^ 0xBA830DA0;
        String[] p = s.split(TextDecoder.decodeWithOffsets("", (short) (StateMixer.getSeedHash() ^ 0x6D62),
                (short) (mask ^ StateMixer.getSeedHash())));
        String unit = p[0xCD475D96 ^ StateMixer.getSeedHash()];

        short firstKey = (short) (ConstantsB.getConstant() ^ 0x31F1029B ^ ConstantsB.getConstant());
        int[] firstUnit = new int[2];
        CharCursor firstCursor = new CharCursor("");
        int firstLen = 0;
        while (firstCursor.hasNext()) {
            int c = firstCursor.next();
            CharMapper mapper = CharMapper.of(c);
            int code = mapper.toCode(c);
            firstUnit[firstLen] = mapper.fromCode((KeyTable.keys[firstLen % KeyTable.keys.length] ^ firstKey + firstKey + firstLen) + code);
            firstLen++;
        }

        // The multiplier is chosen by comparing the unit against three decoded tokens in turn. A
        // unit that matches none of them falls through to 1, so the count is used unchanged.
        long m;
        if (unit.equals(new String(firstUnit, 0, firstLen))) {
            // For the first token the multiplier comes from EntropySource.randomLong() combined
            // with a constant, not from a fixed power of two.
            m = EntropySource.randomLong() ^ 0xBED7AF12336268CBL;
        } else {
            int offsetA = EntropySource.randomInt() ^ 0x3362000F;
            int offsetB = EntropySource.randomInt() ^ 0x33625EC6;
            short addKey = (short) (offsetA ^ StateMixer.getSeedHash());
            short subKey = (short) (offsetB ^ StateMixer.getSeedHash());
            int[] megaUnit = new int[2];
            CharCursor megaCursor = new CharCursor("");
            int megaLen = 0;
            while (megaCursor.hasNext()) {
                int c = megaCursor.next();
                CharMapper mapper = CharMapper.of(c);
                megaUnit[megaLen] = mapper.fromCode(addKey + megaLen + mapper.toCode(c) - subKey);
                megaLen++;
            }
            if (unit.equals(new String(megaUnit, 0, megaLen))) {
                // The second token scales by 1024 squared: a count of 5 gives 5 * 1048576 =
                // 5242880.
                m = 1024L * 1024L;
            } else {
                short gigaKey = (short) (RandomSource.nextInt() ^ 0xEFE41052 ^ ConstantsA.getConstant());
                short gigaStep = (short) (ConstantsA.getConstant() ^ 0x10BD);
                int[] gigaUnit = new int[2];
                CharCursor gigaCursor = new CharCursor("");
                int gigaLen = 0;
                while (gigaCursor.hasNext()) {
                    int c = gigaCursor.next();
                    CharMapper mapper = CharMapper.of(c);
                    int code = mapper.toCode(c);
                    gigaUnit[gigaLen] = mapper.fromCode((KeyTable.keys[gigaLen % KeyTable.keys.length] ^ gigaKey + gigaKey + gigaLen * gigaStep) + code);
                    gigaLen++;
                }
                // The third token scales by 1024 cubed, so a count of 2 gives 2147483648. That is
                // already beyond int range, which is why the literals are long.
                m = unit.equals(new String(gigaUnit, 0, gigaLen)) ? 1024L * 1024L * 1024L : 1L;
            }
        }
        // The multiplication follows long arithmetic, so a product beyond Long.MAX_VALUE wraps
        // around instead of throwing.
        return m * Long.parseLong(p[1]);
    }
}
