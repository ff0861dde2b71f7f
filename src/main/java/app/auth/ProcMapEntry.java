package app.auth;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represents one line of a memory map listing.
 */
public class ProcMapEntry {

    /** The start address of the memory block */
    public final long startAddress;
    /** The end address of the memory block */
    public final long endAddress;
    /** Whether or not the memory-block can be read */
    public final boolean readable;
    /** Whether or not the memory-block is writable */
    public final boolean writable;
    /** Whether or not the memory-block is executable */
    public final boolean executable;
    /** Whether or not the memory-block is not private */
    public final boolean shared;
    /**
     * The number of bytes into the file the memory block can be found.
     */
    public final long offset;
    /**
     * The device field of the line.
     */
    public final String device;
    /**
     * The inode number of the path.
     */
    public final long inode;
    /**
     * The path to the mapped data, maybe empty.
     */
    public final String pathName;

    public ProcMapEntry(String line) {
        int seed = ValueReader.checkKey() ^ 0x32b8c731;
        short firstKey = (short) (Helper.loadValue() ^ 0xffff9ae2);
        short secondKey = (short) (seed ^ Helper.loadValue());
        int[] codePoints = new int[1];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            codePoints[length] = codec.decodeChar(firstKey + length + codec.encodeChar(codePoint) + secondKey);
            length++;
        }
        String separator = new String(codePoints, 0, length);
        final List<String> list = Arrays.asList(line.split(separator));
        List<String> lineSplit = new ArrayList<>(list);
        lineSplit.removeAll(Collections.singleton(""));

        String[] split = lineSplit.get(0).split(ProbeHelper.decodeString("", (short) (ValueReader.checkKey() ^ 0xcd471687 ^ Loader.getValue()), (short) (Loader.getValue() ^ 0x47f8)));

        this.startAddress = new BigInteger(split[0], 16).longValue();
        this.endAddress = new BigInteger(split[1], ConfigValues.nextInt() ^ 0x33626cdb).longValue();

        String perms = lineSplit.get(1);
        this.readable = perms.charAt(0) == 'r';
        this.writable = perms.charAt(1) == (ValueReader.checkKey() ^ 0xcd475de3);
        this.executable = perms.charAt(2) == 'x';
        int fourthIndex = ConfigValues.nextInt() ^ 0x33626cc8;
        this.shared = perms.charAt(fourthIndex) != 'p';

        this.offset = new BigInteger(lineSplit.get(2), ValueReader.checkKey() ^ 0xcd475d84).longValue();
        this.device = lineSplit.get(fourthIndex);

        this.inode = Long.parseLong(lineSplit.get(4));

        // some mapping don't have a path attached
        int pathIndex = ConfigValues.nextInt() ^ 0x33626cce;
        String path = lineSplit.size() > pathIndex ? lineSplit.get(pathIndex) : "";
        StringBuilder pathBuilder = new StringBuilder(path);

        if (lineSplit.size() > (ValueReader.checkKey() ^ 0xcd475d92)) {
            for (int i = 6; i < lineSplit.size(); i++) {
                pathBuilder.append(separator);
                pathBuilder.append(lineSplit.get(i));
            }
        }
        this.pathName = pathBuilder.toString();
    }
}
