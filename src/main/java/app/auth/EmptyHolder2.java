package app.auth;

final public class EmptyHolder2 {
}
