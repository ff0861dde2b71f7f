/*
 * Reads symbol offsets from a file named by a memory-map entry and turns them into absolute
 * addresses. findEntry2 scans a map listing line by line and parses each line into a ProcMapEntry.
 * It returns the first entry whose file name equals the given name and that is readable. The
 * constructor then opens that entry's path and records its start address.
 */
package app.auth;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class IndexedEntry extends PackageReader {

    /**
     * Start address of the mapping, added to each nonzero file offset.
     */
    private final long baseOffset;

    public IndexedEntry(ProcMapEntry procMapEntry) throws IOException {
        super(procMapEntry.pathName);
        baseOffset = procMapEntry.startAddress;
    }

    public static ProcMapEntry findEntry2(String androidPackageName) throws IOException {
        int seed = SeedGenerator2.getIntValue() ^ 0x31f100db;
        String fileString = StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator3.getSeed() ^ 0x6d25), (short) (seed ^ SeedGenerator3.getSeed()));
        File packageFile = new File( fileString );
        String line;
        // Both readers close even when a match returns early.
        try (Reader r = new FileReader( packageFile ) )
        {
            try (BufferedReader b = new BufferedReader( r ))
            {
                while ((line = b.readLine()) != null)
                {
                    try {
                        // Lines that fail to parse are skipped and the scan goes on.
                        ProcMapEntry entry = new ProcMapEntry(line);
                        String pathName = entry.pathName;
                        File entryFile = new File( pathName );
                        String entryFileName = entryFile.getName();

                        // The condition holds whenever the entry is readable, whatever its
                        // executable flag.
                        if (entryFileName.equals(androidPackageName) && (entry.readable || entry.readable && entry.executable))
                        {
                            return entry;
                        }

                    } catch (Throwable throwable) {
                        // do nothing
                    }
                }
            }
        }

        // Reached only when no line matched; the decoded text becomes the IOException message.
        short key = (short) (RandomSource.nextInt2() ^ 0x4ab2);
        int i = 0;
        int[] characters = new int[25];
        CharCursor cnt = new CharCursor("");

        while (cnt.hasNext())
        {
            int chr = cnt.nextChar();
            CharCodec aut = CharCodec.forCode(chr);
            int encoded = aut.encodeChar(chr);

            int keyIndex = i % KeyTable.keys.length;
            encoded += key + key + i ^ KeyTable.keys[keyIndex];

            characters[i] = aut.decodeChar(encoded);
            i++;
        }

        String value = new String(characters, 0, i);

        throw new IOException(value);
    }

    public long getEntryOffset(String symbolEntry)  throws IOException {
        long entryOffset = getOffset(symbolEntry);

        // A zero offset means the symbol was not found and is returned as zero, not as baseOffset.
        if (entryOffset == 0)
        {
            return 0L;
        }
        else
        {
            // For example, a mapping at 0x7000 with a file offset of 0x120 gives 0x7120.
            return baseOffset + entryOffset;
        }
    }
}
