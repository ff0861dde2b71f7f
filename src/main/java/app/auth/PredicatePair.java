package app.auth;

final public class PredicatePair implements Filter {
    final public Filter first;
    final public Filter second;

    public PredicatePair(Filter first, Filter second) {
        this.first = first;
        this.second = second;
    }


    @Override
    final public boolean test(Object value) {
        return first.test(value) && second.test(value);
    }
}
