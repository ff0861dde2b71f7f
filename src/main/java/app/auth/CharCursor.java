/*
 * Walks a string one UTF-16 char at a time. next, nextCodePoint and nextChar all return that char
 * as an int in 0..65535, and hasMore gives the same answer as hasNext.
 */
package app.auth;

public final class CharCursor {
    private int cursor = 0;
    public final String input;
    public final int length;

    public CharCursor(String input) {
        this.input = input;
        this.length = input.length();
    }

    public boolean hasNext() {
        return cursor < length;
    }

    public int nextChar() {
        char c = input.charAt(cursor);
        cursor++;
        return c & 0xFFFF;
    }

    public int next() {
        return nextChar();
    }

    public boolean hasMore() {
        return hasNext();
    }

    public int nextCodePoint() {
        return nextChar();
    }
}
