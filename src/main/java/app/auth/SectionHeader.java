/*
 * Reads a start offset and an end offset as unsigned values from a buffer, using the given byte
 * order and width. It derives the entry count from them, for example (0x100 - 0x40) / 16 = 12.
 */
package app.auth;

import java.io.IOException;

public class SectionHeader {

	public final int blockSize;
	public final long dataOffset;
	public final long endOffset;
	public final int count;

	public SectionHeader(byte[] buffer, int blockSize, boolean lsbFirst, boolean longValues) throws IOException {
		EndianInputStream input = new EndianInputStream(buffer, lsbFirst, longValues);

		this.blockSize = blockSize;

		dataOffset = input.readUnsignedValue();
		endOffset = input.readUnsignedValue();
		// Long division truncates any partial block, and a blockSize of 0 throws
		// ArithmeticException.
		count = (int) ((endOffset - dataOffset) / blockSize);
	}
}
