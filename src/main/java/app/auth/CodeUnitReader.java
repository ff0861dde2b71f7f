package app.auth;

public final class CodeUnitReader {
    private final String text;
    private int index;

    public CodeUnitReader(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int next() {
        return text.charAt(index++);
    }
}
