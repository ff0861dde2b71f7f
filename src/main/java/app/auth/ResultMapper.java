package app.auth;

public abstract class ResultMapper {
    /**
     * Chooses which abstract visitor to run for the argument type: NumericMetrics goes to
     * visitTwo, TimeoutProvider2 to applyFlow, AbstractTimeouts to visitOne. The public with*
     * methods reach these through their selectors, and a remainder with no case returns null.
     */
    private Object dispatch(int i, Object... args) {
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1:
                NumericMetrics statusLine = (NumericMetrics) args[0];
                return visitTwo(statusLine);
            case 3:
                TimeoutProvider2 config = (TimeoutProvider2) args[0];
                return applyFlow(config);
            case 7:
                return visitOne((AbstractTimeouts) args[0]);

            default:
                return null;
        }
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }

    /**
     * Subclasses decide what build produces from the values collected through the with* and visit
     * methods.
     */
    public abstract OptionalProvider build();

    public abstract ResultMapper withRequirements(RequirementSet requirements);

    abstract ResultMapper visitOne(AbstractTimeouts serverRequest);

    abstract ResultMapper visitTwo(NumericMetrics statusLine);

    abstract ResultMapper applyFlow(TimeoutProvider2 config);

    public ResultMapper withStep(AbstractTimeouts serverRequest) {
        return (ResultMapper) dispatch(30019, serverRequest);
    }

    public ResultMapper withUnit(NumericMetrics statusLine) {
        return (ResultMapper) dispatch(177572, statusLine);
    }

    public ResultMapper withFlow(TimeoutProvider2 config) {
        return (ResultMapper) dispatch(97542, config);
    }
}
