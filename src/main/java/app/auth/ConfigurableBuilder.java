/*
 * Base for builders that produce a TcDisplayInfo. Subclasses supply the setters and openBuilder.
 * This class adds withOption, which forwards to withSource, and currentBuilder, which checks the
 * built object before returning it.
 */
package app.auth;

public abstract class ConfigurableBuilder {
    private Object runSwitch(int n, Object ... arrobject) {
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 5: {
                // Adds nothing of its own beyond the abstract withSource call, so behaviour and
                // return value are the subclass's.
                return this.withSource((ResourceDescriptor)arrobject[0]);
            }
            case 2: 
        }
        // openBuilder is called anew on every currentBuilder call.
        TcDisplayInfo tcDisplayInfo = this.openBuilder();
        // Both conditions must hold for rejection: a Timeout.DEFAULT config is accepted when PNG
        // characteristics are present. The message ends with Timeout.DEFAULT.describe().
        if (tcDisplayInfo.getDisplayConfig() == Timeout.DEFAULT && !tcDisplayInfo.findTcDisplayPNGCharacteristics().isPresent()) {
            throw new IllegalArgumentException(StringRestorer.restore("", (short)(EntropySource.randomInt() ^ 0x7fe5), (short)(EntropySource.randomInt() ^ 0x6da9)) + Timeout.DEFAULT.describe());
        }
        return tcDisplayInfo;
    }

    public abstract ConfigurableBuilder withName(String name);

    public abstract ConfigurableBuilder withSource(ResourceDescriptor source);

    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }

    public ConfigurableBuilder withOption(ResourceDescriptor resourceDescriptor) {
        return (ConfigurableBuilder)this.runSwitch(172574, resourceDescriptor);
    }

    abstract TcDisplayInfo openBuilder();

    public TcDisplayInfo currentBuilder() {
        return (TcDisplayInfo)this.runSwitch(130054);
    }

    public abstract ConfigurableBuilder withMode(Timeout mode);
}
