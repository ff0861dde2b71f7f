package app.auth;

final class Settings3 {

    Settings3() {
    }
}
