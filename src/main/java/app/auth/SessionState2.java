/*
 * Holds seven collaborators for a UAF operation handler and serves its seven getters, equals,
 * hashCode and toString through one private dispatcher. Each public method sends a fixed opcode
 * reduced modulo a runtime key: codes 1 to 7 return a field, 547 compares, 1168 hashes, 2190
 * builds the text, and other codes go to the parent's dispatch. Getter names differ from field
 * names: getRandomSource returns context, getNetworkClient client, getResponder handler,
 * getTransactionStore clock, getCryptoService store, getRegistry keys and getCredentialStore
 * config, and equals pairs fields with getters the same way.
 */
package app.auth;

final class SessionState2 extends UafOperationHandler {

    private final AuthRecordStore context;

    private final EncryptedRequestBuilder client;

    private final Session handler;

    private final FlagDecoder clock;

    private final FacetFormatter store;

    private final AuthenticatorSet keys;

    private final MessageFormatter config;

    /**
     * Stores all seven references as given, with no null checks. hashCode and equals call methods
     * on every field, so each must be non-null.
     */
    SessionState2(
            AuthRecordStore context,
            EncryptedRequestBuilder client,
            Session handler,
            FlagDecoder clock,
            FacetFormatter store,
            AuthenticatorSet keys,
            MessageFormatter config) {
        this.context                            = context;
        this.client                             = client;
        this.handler                            = handler;
        this.clock                              = clock;
        this.store                              = store;
        this.keys                               = keys;
        this.config                             = config;
    }

    // Routes an opcode, reduced by the runtime key, to the matching member.
    private Object invoke(int opCode, Object... args) {
        int code = opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        // Starts true so a comparison with itself stays true; any unequal field or foreign type
        // clears it.
        boolean equal = true;
        Object result;
        if (code != 547) {
            if (code != 1168) {
                if (code != 2190) {
                    switch (code) {
                        // Codes 1 to 7 follow the order context, handler, keys, clock, store,
                        // config, client, not the constructor order.
                        case 1:
                            result = context;
                            break;
                        case 2:
                            result = handler;
                            break;
                        case 3:
                            result = keys;
                            break;
                        case 4:
                            result = clock;
                            break;
                        case 5:
                            result = store;
                            break;
                        case 6:
                            result = config;
                            break;
                        case 7:
                            result = client;
                            break;
                        default:
                            // This reaches the parent's dispatch rather than this class's
                            // override, so unhandled codes do not loop back into invoke.
                            return super.dispatch(code, args);
                    }
                } else {
                    // The labels between the fields are decoded at runtime.
                    StringBuilder builder = new StringBuilder()
                            .append(StringDecoder.decode("",
                            (short) (SeedGenerator4.getSeed() ^ 0x43e1))).append(context);
                    // Each label character is shifted by three times the key plus its index. The
                    // buffer holds at most 21 characters.
                    short clientKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffe494);
                    int[] clientCodes = new int[21];
                    CharCursor clientCursor = new CharCursor("");
                    int clientLength = 0;
                    while (clientCursor.hasNext()) {
                        int ch = clientCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(ch);
                        clientCodes[clientLength] = codec.decodeChar(clientKey + clientKey + clientKey + clientLength + codec.encodeChar(ch));
                        clientLength++;
                    }
                    StringBuilder withClient = builder.append(new String(clientCodes, 0, clientLength)).append(client);
                    // This label subtracts the key plus the index from each character, and up to
                    // 29 characters fit.
                    short handlerKey = (short) (SeedGenerator3.getSeed() ^ 0xf7b);
                    int[] handlerCodes = new int[29];
                    CharCursor handlerCursor = new CharCursor("");
                    int handlerLength = 0;
                    while (handlerCursor.hasNext()) {
                        int ch = handlerCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(ch);
                        handlerCodes[handlerLength] = codec.decodeChar(codec.encodeChar(ch) - (handlerKey + handlerLength));
                        handlerLength++;
                    }
                    // The chain continues with handler, clock, store and keys, each preceded by a
                    // runtime-produced label.
                    StringBuilder withKeys = withClient.append(new String(handlerCodes, 0, handlerLength)).append(handler)
                            .append(TextDecoder.decode("",
                            (short) (SeedGenerator4.getSeed() ^ 0x14ac))).append(clock)
                            .append(PairKeyDecoder.decode("",
                            (short) (SeedGenerator4.getSeed() ^ 0x168c), (short) (SeedGenerator4.getSeed() ^ 0x6f66))).append(store)
                            .append(LabelDecoder.decode("",
                            (short) (SeedGenerator5.getSeed() ^ 0xffff843d))).append(keys);
                    // This label subtracts three times the key plus the index from each character,
                    // and up to 20 characters fit.
                    short configKey = (short) (SeedGenerator6.getSeed() ^ 0x1c91);
                    int[] configCodes = new int[20];
                    CharCursor configCursor = new CharCursor("");
                    int configLength = 0;
                    while (configCursor.hasNext()) {
                        int ch = configCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(ch);
                        configCodes[configLength] = codec.decodeChar(codec.encodeChar(ch) - (configKey + configKey + configKey + configLength));
                        configLength++;
                    }
                    StringBuilder withConfig = withKeys.append(new String(configCodes, 0, configLength)).append(config);
                    // The closing piece comes from a one-character input, which matches the
                    // one-slot buffer below.
                    short endKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffca0e);
                    int[] endCodes = new int[1];
                    CharCursor endCursor = new CharCursor("\n");
                    int endLength = 0;
                    while (endCursor.hasNext()) {
                        int ch = endCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(ch);
                        endCodes[endLength] = codec.decodeChar(codec.encodeChar(ch) - (endKey + endKey + endLength));
                        endLength++;
                    }
                    result = withConfig.append(new String(endCodes, 0, endLength)).toString();
                }
            } else {
                // Fields are folded in constructor order, each step multiplying by 1000003
                // (0xf4243) and XOR-ing in the next field's hash. Changing the order changes every
                // hash, so keep it in step with the fields that equals compares.
                result = ((((((context.hashCode() ^ 0xf4243) * 1000003 ^ client.hashCode()) * 1000003 ^ handler.hashCode()) * 1000003
                        ^ clock.hashCode()) * 1000003 ^ store.hashCode()) * 1000003 ^ keys.hashCode()) * 1000003 ^ config.hashCode();
            }
        } else {
            Object other = args[0];
            if (other != this) {
                // Any UafOperationHandler compares equal when its seven getters return equal
                // objects, whatever its concrete class.
                if (other instanceof UafOperationHandler) {
                    UafOperationHandler that = (UafOperationHandler) other;
                    // The || chain stops at the first unequal pair, so later getters on the other
                    // object are not called after a mismatch.
                    if (!this.context.equals(that.getRandomSource())
                        || !this.client.equals(that.getNetworkClient())
                        || !this.handler.equals(that.getResponder())
                        || !this.clock.equals(that.getTransactionStore())
                        || !this.store.equals(that.getCryptoService())
                        || !this.keys.equals(that.getRegistry())
                        || !this.config.equals(that.getCredentialStore())) {
                        equal = false;
                    }
                } else {
                    equal = false;
                }
            }
            result = equal;
        }
        return result;
    }

    @Override
    protected AuthRecordStore getRandomSource() {
        return (AuthRecordStore) invoke(87536);
    }

    @Override
    protected EncryptedRequestBuilder getNetworkClient() {
        return (EncryptedRequestBuilder) invoke(200087);
    }

    @Override
    protected Session getResponder() {
        return (Session) invoke(80034);
    }

    @Override
    protected FlagDecoder getTransactionStore() {
        return (FlagDecoder) invoke(65030);
    }

    @Override
    protected FacetFormatter getCryptoService() {
        return (FacetFormatter) invoke(115051);
    }

    @Override
    protected AuthenticatorSet getRegistry() {
        return (AuthenticatorSet) invoke(90039);
    }

    @Override
    protected MessageFormatter getCredentialStore() {
        return (MessageFormatter) invoke(245104);
    }

    @Override
    public boolean equals(Object o) {
        // Unboxing needs the opcode to reach the 547 branch. A null from an unhandled code would
        // throw NullPointerException.
        return (Boolean) invoke(188122, o);
    }

    @Override
    public int hashCode() {
        // Needs the opcode to reach the 1168 branch, under the same unboxing rule as equals.
        return (Integer) invoke(181240);
    }

    @Override
    public String toString() {
        return (String) invoke(187264);
    }

    @Override
    public Object dispatch(int opCode, Object... args) {
        return invoke(opCode, args);
    }
}
