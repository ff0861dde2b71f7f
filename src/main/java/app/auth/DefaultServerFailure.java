/*
 * Holds a failure record made of a description, an optional cause and a server, and refuses null
 * for any of the three when it is constructed. The accessors and the equals, hashCode and toString
 * overrides each pass a fixed code to one private dispatch method, where the actual work is done.
 * invoke gives callers the same dispatch with a code of their own. Equality and hashing both use
 * all three fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class DefaultServerFailure extends UnsupportedOperationError {

    private final String descriptionText;

    private final Optional<Exception> causeValue;

    private final Server serverValue;

    /**
     * The arguments are checked in declaration order, so a null description is reported before a
     * null cause or server. Each check throws NullPointerException with a message built at run
     * time, so no instance can exist with a missing field.
     */
    DefaultServerFailure(String description, Optional<Exception> cause, Server server) {
	if (null == description) {
	    short seed = (short) (ParamsUtils.getApiVersion() ^ 0x3b8e);
	    int[] codes = new int[16];
	    CodePointReader reader = new CodePointReader("");
	    int index = 0;
	    while (reader.hasMore()) {
		int codePoint = reader.nextCodePoint();
		GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
		codes[index] = codec.fromOffset(codec.toOffset(codePoint) - (seed + seed + index));
		index++;
	    }
	    throw new NullPointerException(new String(codes, 0, index));
	}
	this.descriptionText = description;
	// Only the Optional reference has to be non-null; an empty Optional is accepted and means a
	// failure without a cause.
	if (null == cause) {
	    throw new NullPointerException(LookupStrings.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x1c13)));
	}
	this.causeValue = cause;
	if (null == server) {
	    short seed = (short) (HostsFileParser.getSeedByte() ^ 0x24e4);
	    int[] codes = new int[11];
	    CodePointReader reader = new CodePointReader("");
	    int index = 0;
	    while (reader.hasMore()) {
		int codePoint = reader.nextCodePoint();
		GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
		codes[index] = codec.fromOffset(seed + seed + index + codec.toOffset(codePoint));
		index++;
	    }
	    throw new NullPointerException(new String(codes, 0, index));
	}
	this.serverValue = server;
    }

    // Operation codes are reduced modulo a runtime seed before dispatch.
    private Object dispatch(int code, Object... args) {
	switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
	case 283:
	    return causeValue;
	case 460:
	    return descriptionText;
	// Identity returns true at once. Otherwise the argument must be an UnsupportedOperationError,
	// and it is compared through its description, cause and server accessors rather than its
	// fields. Another implementation with equal parts therefore also counts as equal.
	case 547: {
	    Object other = args[0];
	    boolean equal = true;
	    if (other != this) {
		if (other instanceof UnsupportedOperationError) {
		    UnsupportedOperationError failure = (UnsupportedOperationError) other;
		    if (!descriptionText.equals(failure.description()) || !causeValue.equals(failure.cause())
			    || !serverValue.equals(failure.server())) {
			equal = false;
		    }
		} else {
		    equal = false;
		}
	    }
	    return equal;
	}
	// Folds the three hashes with the multiplier 1000003 as ((d ^ 1000003) * 1000003 ^ c) *
	// 1000003 ^ s, where int overflow wraps. For example, with d = 0 the first term is 0 ^ 1000003
	// = 1000003. It uses the same three fields as equality, so equal objects hash alike.
	case 1168:
	    return ((descriptionText.hashCode() ^ 1000003) * 1000003 ^ causeValue.hashCode()) * 1000003
		    ^ serverValue.hashCode();
	case 2000:
	    return serverValue;
	// Joins, in this order, a heading, the description, a separator, the cause, a server label,
	// the server and a closing piece, all texts built at run time. The Optional and the Server
	// contribute their own toString output.
	case 2190: {
	    StringBuilder builder = new StringBuilder();
	    short headSeed = (short) (SeedGenerator3.getSeed() ^ 0x34ae);
	    short headOffset = (short) (SeedGenerator3.getSeed() ^ 0x2f1e);
	    int[] headCodes = new int[50];
	    CodePointReader headReader = new CodePointReader("");
	    int headIndex = 0;
	    while (headReader.hasMore()) {
		int codePoint = headReader.nextCodePoint();
		GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
		headCodes[headIndex] = codec.fromOffset(codec.toOffset(codePoint) - (headSeed + headIndex) + headOffset);
		headIndex++;
	    }
	    StringBuilder withCause = builder.append(new String(headCodes, 0, headIndex)).append(descriptionText)
		    .append(TextResolver.resolve("", (short) (WeatherReporter.getMask() ^ 0xffff88dd)))
		    .append(causeValue);
	    short serverSeed = (short) (HostsFileParser.getSeedByte() ^ 0x7b82);
	    short serverOffset = (short) (HostsFileParser.getSeedByte() ^ 0x2945);
	    int[] serverCodes = new int[9];
	    CodePointReader serverReader = new CodePointReader("");
	    int serverIndex = 0;
	    while (serverReader.hasMore()) {
		int codePoint = serverReader.nextCodePoint();
		GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
		serverCodes[serverIndex] = codec.fromOffset(serverSeed + serverIndex + codec.toOffset(codePoint) - serverOffset);
		serverIndex++;
	    }
	    StringBuilder withServer = withCause.append(new String(serverCodes, 0, serverIndex)).append(serverValue);
	    short tailSeed = (short) (WeatherReporter.getMask() ^ 0xfffff2da);
	    short tailStep = (short) (WeatherReporter.getMask() ^ 0xffffe2e0);
	    int[] tailCodes = new int[1];
	    CodePointReader tailReader = new CodePointReader("");
	    int tailIndex = 0;
	    while (tailReader.hasMore()) {
		int codePoint = tailReader.nextCodePoint();
		GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
		int offset = codec.toOffset(codePoint);
		tailCodes[tailIndex] = codec.fromOffset(
			(CipherTable.KEY[tailIndex % CipherTable.KEY.length] ^ tailSeed + tailSeed + tailIndex * tailStep) + offset);
		tailIndex++;
	    }
	    return withServer.append(new String(tailCodes, 0, tailIndex)).toString();
	}
	// A remainder that matches no case yields null.
	default:
	    return null;
	}
    }

    @Override
    public String description() {
	return (String) dispatch(198039);
    }

    @Override
    public Optional<Exception> cause() {
	return (Optional<Exception>) dispatch(110327);
    }

    @Override
    public Server server() {
	return (Server) dispatch(102040);
    }

    @Override
    public boolean equals(Object obj) {
	boolean result = false;
	result = (Boolean) dispatch(175617, obj);
	return result;
    }

    @Override
    public int hashCode() {
	int result = 0;
	result = (Integer) dispatch(168735);
	return result;
    }

    @Override
    public String toString() {
	String result = null;
	result = (String) dispatch(87224);
	return result;
    }

    /**
     * Forwards any code and arguments to the same dispatch that the overrides use.
     */
    public Object invoke(int code, Object... args) {
	return dispatch(code, args);
    }
}
