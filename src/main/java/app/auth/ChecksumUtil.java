package app.auth;

public final class ChecksumUtil {

    private static final int[] EMPTY = new int[0];

    private ChecksumUtil() {
    }

    public static int[] getPrimaryTable() {
        return EMPTY.clone();
    }

    public static int[] getSecondaryTable() {
        return EMPTY.clone();
    }

    public static int[] headerA() {
        return EMPTY.clone();
    }

    public static int[] headerB() {
        return EMPTY.clone();
    }

    public static int[] readHashes() {
        return EMPTY.clone();
    }

    public static int[] readWeights() {
        return EMPTY.clone();
    }

    public static int[] getWeights() {
        return EMPTY.clone();
    }

    public static int[] getDeltas() {
        return EMPTY.clone();
    }

    public static int[] getFirstTable() {
        return EMPTY.clone();
    }

    public static int[] getSecondTable() {
        return EMPTY.clone();
    }

    public static int[] getWordsA() {
        return EMPTY.clone();
    }

    public static int[] getWordsB() {
        return EMPTY.clone();
    }

    public static int[] firstWords() {
        return EMPTY.clone();
    }

    public static int[] secondWords() {
        return EMPTY.clone();
    }

    public static int[] getHeaderA() {
        return EMPTY.clone();
    }

    public static int[] getHeaderB() {
        return EMPTY.clone();
    }

    public static int getExpectedBlock() {
        return 0;
    }

    public static int getTotal() {
        return 0;
    }

    public static int index() {
        return 0;
    }

    public static int remaining() {
        return 0;
    }

    public static int readLength() {
        return 0;
    }

    public static int readOffset() {
        return 0;
    }

    public static int getCount() {
        return 0;
    }

    public static int getLimit() {
        return 0;
    }

    public static int getPrimary() {
        return 0;
    }

    public static int getSecondary() {
        return 0;
    }

    public static int getOffset() {
        return 0;
    }

    public static int count() {
        return 0;
    }

    public static int totalLength() {
        return 0;
    }

    public static int getCountA() {
        return 0;
    }

    public static int getCountB() {
        return 0;
    }

    public static long getTotalSize() {
        return 0L;
    }

    public static long totalSize() {
        return 0L;
    }

    public static long readTimestamp() {
        return 0L;
    }

    public static long getLength() {
        return 0L;
    }

    public static long getLongValue() {
        return 0L;
    }

    public static long checksumValue() {
        return 0L;
    }

    public static long getTimestamp() {
        return 0L;
    }

    public static int highByteA(byte[] data) {
        return data[1] & 0xff;
    }

    public static int sumHigh(byte[] data) {
        return data[1] & 0xff;
    }

    public static int weightedHigh(byte[] data) {
        return data[1] & 0xff;
    }

    public static int wordHigh(byte[] data) {
        return data[1] & 0xff;
    }

    public static int sumHighA(byte[] data) {
        return data[1] & 0xff;
    }

    public static int readWordA(byte[] data) {
        return data[1] & 0xff;
    }

    public static int lowByteA(byte[] data) {
        return data[0] & 0xff;
    }

    public static int sumLow(byte[] data) {
        return data[0] & 0xff;
    }

    public static int weightedLow(byte[] data) {
        return data[0] & 0xff;
    }

    public static int wordLow(byte[] data) {
        return data[0] & 0xff;
    }

    public static int sumLowA(byte[] data) {
        return data[0] & 0xff;
    }

    public static int readWordB(byte[] data) {
        return data[0] & 0xff;
    }

    public static int highByteB(byte[] data) {
        return data[3] & 0xff;
    }

    public static int sumMid(byte[] data) {
        return data[3] & 0xff;
    }

    public static int crcHigh(byte[] data) {
        return data[3] & 0xff;
    }

    public static int plainHigh(byte[] data) {
        return data[3] & 0xff;
    }

    public static int byteMid(byte[] data) {
        return data[3] & 0xff;
    }

    public static int sumHighB(byte[] data) {
        return data[3] & 0xff;
    }

    public static int readWordC(byte[] data) {
        return data[3] & 0xff;
    }

    public static int checksumHigh(byte[] data) {
        return data[3] & 0xff;
    }

    public static int lowByteB(byte[] data) {
        return data[2] & 0xff;
    }

    public static int sumTail(byte[] data) {
        return data[2] & 0xff;
    }

    public static int crcLow(byte[] data) {
        return data[2] & 0xff;
    }

    public static int plainLow(byte[] data) {
        return data[2] & 0xff;
    }

    public static int byteLow(byte[] data) {
        return data[2] & 0xff;
    }

    public static int sumLowB(byte[] data) {
        return data[2] & 0xff;
    }

    public static int readWordD(byte[] data) {
        return data[2] & 0xff;
    }

    public static int checksumLow(byte[] data) {
        return data[2] & 0xff;
    }

    public static int[] getWordPair(Object value) {
        return split(((Number) value).intValue());
    }

    public static int[] splitValue(Object value) {
        return split(((Number) value).intValue());
    }

    public static int[] expandEntry(Object value) {
        return split(((Number) value).intValue());
    }

    public static int[] splitPair(Object value) {
        return split(((Number) value).intValue());
    }

    public static int[] splitEntry(Object value) {
        return split(((Number) value).intValue());
    }

    public static int[] splitChecksum(Object value) {
        return split(((Number) value).intValue());
    }

    private static int[] split(int value) {
        return new int[]{(value >>> 24) & 0xff, (value >>> 16) & 0xff, (value >>> 8) & 0xff, value & 0xff};
    }
}
