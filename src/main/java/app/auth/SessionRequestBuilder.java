package app.auth;

/**
 * Mutable builder that collects a Timeout, a name and an optional ResourceDescriptor parent and
 * turns them into a UafRequestTypeAdapter. The with methods and openBuilder forward fixed
 * selectors to dispatch6. It either stores a field and returns this for chaining, or builds the
 * result. Remainders it does not handle go to the superclass dispatch. Timeout and name are
 * required and rejected when null, while parent may stay unset.
 */
class SessionRequestBuilder extends ConfigurableBuilder {
    private Timeout config;
    private String name;
    private ResourceDescriptor parent;

    @Override
    public ConfigurableBuilder withName(String name) {
        return (ConfigurableBuilder) dispatch6(80035, name);
    }

    @Override
    public ConfigurableBuilder withSource(ResourceDescriptor resourceDescriptor) {
        return (ConfigurableBuilder) dispatch6(22515, resourceDescriptor);
    }

    @Override
    TcDisplayInfo openBuilder() {
        return (TcDisplayInfo) dispatch6(205083);
    }

    @Override
    public ConfigurableBuilder withMode(Timeout timeout) {
        return (ConfigurableBuilder) dispatch6(30016, timeout);
    }

    // Resolves a selector to the member it stands for; unknown selectors go to the superclass.
    private Object dispatch6(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        int selector = i % (seed ^ 0xed2504f1);
        switch (selector) {
            case 1:
                // Both required fields are checked together so one exception lists every missing
                // one. The message is a fixed prefix followed by a marker for the timeout and then
                // one for the name, each added only if that field is absent.
                if (this.config == null || this.name == null) {
                    StringBuilder append = new StringBuilder();
                    if (this.config == null) {
                        append.append(EnvironmentChecker.decode("", (short) (RandomSource.nextInt2() ^ 0x75fb), (short) (RandomSource.nextInt2() ^ 0x158b)));
                    }
                    if (this.name == null) {
                        append.append(SdkBootstrap.be("", (short) (SeedGenerator3.getSeed() ^ 0xe18), (short) (SeedGenerator3.getSeed() ^ 0x367f)));
                    }
                    short key = (short) (RandomSource.nextInt2() ^ 0x2c2b);
                    short step = (short) (RandomSource.nextInt2() ^ 0x4979);
                    int[] chars = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        chars[length] = mapper.fromIndex((length * step ^ key) + mapper.toIndex(codePoint));
                        length++;
                    }
                    throw new IllegalStateException(new String(chars, 0, length) + append);
                }
                // The parent is passed as stored, so it is null if it was never set.
                return new UafRequestTypeAdapter(this.config, this.name, this.parent);
            case 3:
                String str = (String) args[0];
                // A null name is rejected before assignment, so any name set earlier stays in
                // place.
                if (str == null) {
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x2425);
                    int[] chars = new int[12];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        chars[length] = mapper.fromIndex((key ^ length) + mapper.toIndex(codePoint));
                        length++;
                    }
                    throw new NullPointerException(new String(chars, 0, length));
                }
                this.name = str;
                break;
            case 4:
                Timeout timeout = (Timeout) args[0];
                // The timeout follows the same rule: the old value survives a rejected null.
                if (timeout == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffb3ee);
                    short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffbb72);
                    int[] chars = new int[16];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (length * step ^ key));
                        length++;
                    }
                    throw new NullPointerException(new String(chars, 0, length));
                }
                this.config = timeout;
                break;
            case 6:
                // There is no null check here: the parent is optional and passing null clears it.
                this.parent = (ResourceDescriptor) args[0];
                break;
            default:
                // The reduced selector is passed on. Because dispatch below is overridden to route
                // here, superclass code that calls dispatch also lands in this method first.
                return super.dispatch(selector, args);
        }

        // Setter cases break to here, so each one returns the same builder instance.
        return this;
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return dispatch6(i, args);
    }
}
