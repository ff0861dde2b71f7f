/*
 * Collects a code, a label and a value, and turns them into a SessionRecordAdapter. Every setter,
 * build and the public invoke go through handleBuild. It picks a branch from the remainder of its
 * selector modulo a seed-derived value. The setter branches each store one field and return the
 * builder, so calls can chain. The build branch refuses to proceed until code is set, and the copy
 * constructor preloads all three fields from an existing BuilderSource.
 */
package app.auth;

/**
 * Builder for {@link BuilderSource}; its setters and build step all go
 * through a single dispatch method.
 */
class OperationBuilder7 extends BuilderBase
{
    /**
     * Only field that build checks; it can be set by the copy constructor or by the integer
     * branch, which rejects null.
     */
    private Integer code;
    private String label;
    private String value;

    OperationBuilder7()
    {
    }

    /**
     * A null version from src leaves the builder unbuildable until a non-null code is supplied.
     */
    OperationBuilder7(BuilderSource src)
    {
        this.code = src.getVersion();
        this.label = src.getStatus();
        this.value = src.getUafRequest();
    }

    /**
     * Because the divisor comes from the seed, the branch a given selector reaches depends on the
     * seed; remainders with no case fall through and return null.
     */
    private Object handleBuild(int selector, Object... args) 
    {
    	switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1))
        {
    		case 1:
    			// Building without a code fails with an IllegalStateException whose message is a
    			// decoded prefix plus decoded text.
    			if (code == null)
                {
                    String prefix = CipherHelper2.decodeText("",
                            (short)(RandomSource.nextInt2() ^ 0x1dd9));
                    short key = (short)(SeedGenerator3.getSeed() ^ 0x1e2f);
                    int[] chars = new int[11];
                    CharScanner scanner = new CharScanner("");
                    int count = 0;
                    while (scanner.hasNext())
                    {
                        int current = scanner.next();
                        CharCodec codec = CharCodec.forChar(current);
                        // Each character is lowered by three times the key plus its position, so
                        // with key k the third character drops by 3k+2.
                        chars[count] = codec.encode(codec.decode(current) - (key + key + key + count));
                        count++;
                    }
                    throw new IllegalStateException(prefix + new String(chars, 0, count));
                }
                
                // Label and value may still be null here.
                return new SessionRecordAdapter(code, label, value);
            
    		case 2:
    			this.label = (String)args[0];
    			return this;
            case 3:
            	Integer uafRequestTempCode = (Integer)args[0];
            	// A null code is rejected when it is set, so this path never leaves code null.
            	if (uafRequestTempCode == null)
                {
                    short key = (short)(SeedGenerator3.getSeed() ^ 0x1698);
                    int[] chars = new int[15];
                    CharScanner scanner = new CharScanner("");
                    int count = 0;
                    while (scanner.hasNext())
                    {
                        int current = scanner.next();
                        CharCodec codec = CharCodec.forChar(current);
                        // The offset here is twice the key plus the position.
                        chars[count] = codec.encode(codec.decode(current) - (key + key + count));
                        count++;
                    }
                    throw new NullPointerException(new String(chars, 0, count));
                }
                
                this.code = uafRequestTempCode;
                return this;
            case 4:
            	this.value = (String)args[0];
            	return this;
            default:
            	break;
        }
        
    	return null;
    }
    @Override
    @SuppressWarnings ("squid:MethodCyclomaticComplexity")
    public Object invoke(int selector, Object... args)
    {
    	return handleBuild(selector, args);
    }
    
    
    @Override
    public BuilderSource build()
    {
    	// The cast expects the branch reached to return a BuilderSource; an unmatched remainder
    	// yields null.
    	return (BuilderSource) handleBuild(150061);
    }

    @Override
    public BuilderBase withVersion(String version)
    {
    	return (BuilderBase) handleBuild(222591, version);
    }

    @Override
    public BuilderBase withAaid(String aaid)
    {
    	return (BuilderBase) handleBuild(92541, aaid);
    }

    @Override
    public BuilderBase withCode(Integer number)
    {
    	return (BuilderBase) handleBuild(140059, number);
    }
}
