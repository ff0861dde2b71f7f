package app.auth;

@FunctionalInterface
public interface FacetFormatter {
    String format(String str, boolean z, String str2, String str3, String str4);
}
