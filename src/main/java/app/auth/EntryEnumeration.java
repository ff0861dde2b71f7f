package app.auth;

final class EntryEnumeration {

    EntryEnumeration() {
    }
}
