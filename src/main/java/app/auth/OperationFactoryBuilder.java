/*
 * Builder for an OptionalProvider. Four setters store a RequirementSet, a NumericMetrics, a
 * TimeoutProvider2 and an AbstractTimeouts, and build() turns them into a SecureOperation. Every
 * call goes through dispatch, which picks a case from the id modulo a seed-derived divisor;
 * remainders without a case are handed to ResultMapper's invoke.
 */
package app.auth;

final class OperationFactoryBuilder extends ResultMapper {
    /**
     * The only field build requires; the other three may stay null.
     */
    private RequirementSet client;
    private NumericMetrics handler;
    private TimeoutProvider2 descriptor;
    private AbstractTimeouts options;

    @Override
    ResultMapper visitOne(AbstractTimeouts options) {
        return (ResultMapper) dispatch(237601, options);
    }

    @Override
    public ResultMapper withRequirements(RequirementSet operationExecutor) {
        return (ResultMapper) dispatch(62533, operationExecutor);
    }

    @Override
    ResultMapper applyFlow(TimeoutProvider2 callbackExecutor) {
        return (ResultMapper) dispatch(150065, callbackExecutor);
    }

    @Override
    ResultMapper visitTwo(NumericMetrics handlerProvider) {
        return (ResultMapper) dispatch(177575, handlerProvider);
    }

    @Override
    public OptionalProvider build() {
        return (OptionalProvider) dispatch(170070);
    }

    @Override
    public Object invoke(int unusedId, final Object... unusedArgs) {
        return dispatch(unusedId, unusedArgs);
    }

    private Object dispatch(int unusedId, final Object... unusedArgs) {
        // The remainder is computed once and reused, both for the switch and for the parent call.
        int index = unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (index) {
            case 2:
                // Without a RequirementSet, build throws an IllegalStateException whose message
                // joins two decoded parts.
                if (client == null) {
                    throw new IllegalStateException(CipherHelper2.decodeText("", (short) (EntropySource.randomInt() ^ 0xb8f)) + StringDecryptor.decodeWithKey("", (short) (RandomSource.nextInt2() ^ 0x5bf5)));
                }
                // Descriptor, handler and options pass into SecureOperation as they are, null
                // included.
                return new SecureOperation(client, descriptor, handler, options);
            case 4:
                // These three setters store without a null check, unlike the RequirementSet case.
                handler = (NumericMetrics) unusedArgs[0];
                break;
            case 5:
                descriptor = (TimeoutProvider2) unusedArgs[0];
                break;
            case 6:
                options = (AbstractTimeouts) unusedArgs[0];
                break;
            case 8:
                RequirementSet requirementSet = (RequirementSet) unusedArgs[0];
                // Rejects null so that the build check on client stays meaningful.
                if (requirementSet == null) {
                    throw new NullPointerException(StringDecryptor.decodeWithShift("", (short) (SeedGenerator2.getIntValue() ^ 0x2d71)));
                }
                client = requirementSet;
                break;
            default:
                // The parent receives the reduced index, not the original id.
                return super.invoke(index, unusedArgs);
        }
        return this;
    }
}
