package app.auth;

public class AsmStatusMapper {
}
