/*
 * Implements the StepHandler callbacks by looking through stored authentication records and
 * working on key pairs in a KeyPairManager. The callbacks and the private helpers each forward a
 * fixed code to dispatch or invokeStatic, where the actual work is done. invokeStatic holds the
 * parts that need no instance state: the record filter, the protocol message and the key store
 * type. dispatch uses the injected store and repository. Checked exceptions raised inside dispatch
 * escape unchanged through sneakyThrow, so a ConfigurationException reaches the caller of
 * whichever callback triggered it.
 */
package app.auth;

import java.util.Arrays;
import java.util.Iterator;

import javax.inject.Inject;

public class SecureStoreCleaner implements StepHandler {

    /**
     * Set once in the static block when the class loads; prefix and separator are produced from
     * encoded text at run time.
     */
    static final String prefix;

    static final String separator;

    /**
     * Taken from ProtocolConstants.SECONDARY_ID and reused as the description of the protocol
     * message built in invokeStatic.
     */
    public static final String name;

    /**
     * Log tag passed to Logger.logThrowable when an OperationException3 is caught in dispatch.
     */
    private static final String tag;

    static {
	short seed = (short) (StateMixer.getSeedHash() ^ 0x7fd1);
	int[] codes = new int[36];
	CodePointReader reader = new CodePointReader("");
	int index = 0;
	while (reader.hasMore()) {
	    int codePoint = reader.nextCodePoint();
	    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
	    int offset = codec.toOffset(codePoint);
	    codes[index] = codec.fromOffset((CipherTable.KEY[index % CipherTable.KEY.length] ^ seed + seed + index) + offset);
	    index++;
	}
	prefix = new String(codes, 0, index);
	separator = ScriptRunner.decodeScript("", (short) (MessageFactory.getSeed() ^ 0x3a7b),
		(short) (MessageFactory.getSeed() ^ 0x13a6));
	name = ProtocolConstants.SECONDARY_ID;
	tag = "";
    }

    /**
     * Both dependencies come from injection and are used only inside dispatch.
     */
    private final KeyPairManager store;

    private final AuthRecordStore repository;

    @Inject
    public SecureStoreCleaner(KeyPairManager store, AuthRecordStore repository) {
	this.store = store;
	this.repository = repository;
    }

    @Override
    public void onCancel() throws ConfigurationException {
	dispatch(154988);
    }

    @Override
    public void onSuccess() {
	dispatch(227481);
    }

    @Override
    public void onError(String errorMessage) {
	dispatch(47502, errorMessage);
    }

    private void failWith(String errorMessage) throws OperationException3 {
	dispatch(227595, errorMessage);
    }

    private static KeyStoreType keyStoreType() {
	return (KeyStoreType) invokeStatic(20014);
    }

    private static ProtocolMessage protocolMessage() {
	return (ProtocolMessage) invokeStatic(20013);
    }

    private static boolean isDeletable(SdkConfig record) {
	return (Boolean) invokeStatic(40019, record);
    }

    // Operation codes are reduced modulo a runtime seed before dispatch.
    public static Object invokeStatic(int operationCode, Object... params) {
	switch (operationCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
	// A record is deletable only when its max-retries value equals one of the three CredentialType
	// codes and it is neither trusted nor enabled. For example, a record matching FIRST.code that
	// is trusted returns false.
	case 3: {
	    SdkConfig payload = (SdkConfig) params[0];
	    int status = payload.getMaxRetries();
	    if (status == CredentialType.FIRST.code || status == CredentialType.SECOND.code
		    || status == CredentialType.THIRD.code) {
		if (!payload.isTrusted() && !payload.isEnabled()) {
		    return true;
		}
	    }
	    return false;
	}
	// Builds the protocol message from default usage, the type from keyStoreType(), timeout 2048,
	// 4 retries and the class name as description. It then adds a subject and a list of exactly
	// two names, all produced at run time.
	case 5: {
	    MessageBuilder protocolBuilder = ProtocolMessage.getDefault().withUsage(KeyAlgorithm.DEFAULT_USAGE)
		    .withAlgorithm(keyStoreType()).withTimeout(2048).withRetries(4)
		    .withDescription(name);
	    short subjectSeed = (short) (RandomSource.nextInt2() ^ 0xffff8fb9);
	    short subjectStep = (short) (RandomSource.nextInt2() ^ 0xffffdb8f);
	    int[] subjectCodes = new int[5];
	    CodePointReader subjectReader = new CodePointReader("");
	    int subjectIndex = 0;
	    while (subjectReader.hasMore()) {
		int codePoint = subjectReader.nextCodePoint();
		GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
		int offset = codec.toOffset(codePoint);
		subjectCodes[subjectIndex] = codec.fromOffset(
			(CipherTable.KEY[subjectIndex % CipherTable.KEY.length] ^ subjectSeed + subjectSeed + subjectIndex * subjectStep)
				+ offset);
		subjectIndex++;
	    }
	    MessageBuilder subjectBuilder = protocolBuilder.withSubject(new String(subjectCodes, 0, subjectIndex));
	    String firstName = EnvironmentChecker.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x20f1),
		    (short) (StateMixer.getSeedHash() ^ 0x15da));
	    short nameSeed = (short) (HostsFileParser.getSeedByte() ^ 0x2037);
	    short nameOffset = (short) (HostsFileParser.getSeedByte() ^ 0x336e);
	    int[] nameCodes = new int[7];
	    CodePointReader nameReader = new CodePointReader("");
	    int nameIndex = 0;
	    while (nameReader.hasMore()) {
		int codePoint = nameReader.nextCodePoint();
		GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
		nameCodes[nameIndex] = codec.fromOffset(nameSeed + nameIndex + codec.toOffset(codePoint) + nameOffset);
		nameIndex++;
	    }
	    return subjectBuilder
		    .withNames(Arrays.asList(firstName, new String(nameCodes, 0, nameIndex)))
		    .getResult();
	}
	// Supplies KeyStoreType.DEFAULT, which the protocol message and the key deletion both use.
	case 6:
	    return KeyStoreType.DEFAULT;
	default:
	    return null;
	}
    }

    private Object dispatch(int operationCode, Object... params) {
	// Any Throwable, checked or not, is rethrown unchanged through sneakyThrow instead of being
	// wrapped.
	try {
	    int componentSeed = SeedGenerator3.getSeed();
	    switch (operationCode % (componentSeed ^ 0xed2504f1)) {
	    // Scans the repository for a deletable record and, if one is found, asks the store about a
	    // key pair. Afterwards it makes two failWith calls, plus a third only when no record
	    // qualified.
	    case 2427:
		boolean keyFound = false;
		String targetAlias;
		try {
		    Iterator<SdkConfig> iterator = repository.getRecords().iterator();
		    // Stops at the first deletable record, or after the last one.
		    while (true) {
			// hasNext is read before the alias is decoded, so targetAlias is assigned on every
			// path out of the loop, even when the repository is empty.
			boolean hasNext = iterator.hasNext();
			targetAlias = LabelUtils.decodeLabel("", (short) (RandomSource.nextInt2() ^ 0xffffb84f),
				(short) (RandomSource.nextInt2() ^ 0xfffffddd));
			if (!hasNext) {
			    break;
			}
			// Only the first deletable record triggers the lookup; later records are not examined.
			if (isDeletable(iterator.next())) {
			    store.hasKeyPair(targetAlias, protocolMessage());
			    keyFound = true;
			    break;
			}
		    }
		} catch (OperationException3 | AsmException3 checkError) {
		    throw new ConfigurationException(
			    StubResponse.decodeResponse("", (short) (StateMixer.getSeedHash() ^ 0x2bf3)) + checkError,
			    checkError);
		}
		// These calls run whether or not a key was found. An OperationException3 from any of them
		// is logged and skips the rest of this block, but the method still returns normally.
		try {
		    failWith(EnvelopeHelper.decode("", (short) (StateMixer.getSeedHash() ^ 0x847)));
		    failWith(PayloadParser.decodeData("", (short) (WeatherReporter.getMask() ^ 0xffff9e90),
			    (short) (WeatherReporter.getMask() ^ 0xffffbcbb)));
		    if (!keyFound) {
			failWith(targetAlias);
		    }
		} catch (OperationException3 error) {
		    Object[] logParams = new Object[1];
		    logParams[0] = AssetLoader.decodeString("", (short) (MessageFactory.getSeed() ^ 0x2c93)) + error;
		    Logger.logThrowable(tag, error, logParams);
		}
		break;
	    // Deletes the key stored under the given alias in the default key store type.
	    case 4:
		String entryAlias = (String) params[0];
		store.deleteKey(entryAlias, keyStoreType());
		break;
	    case 2484:
		// Error notifications are accepted without further handling.
		String errorText = (String) params[0];
		break;
	    }
      } catch (Throwable t0) {
         throw sneakyThrow(t0);
      }
      return null;
   }

    public Object invoke(int code, Object... args) {
	return dispatch(code, args);
    }

    /**
     * Relies on erasure: the cast to T is not checked at run time, so the original Throwable is
     * thrown unchanged while the compiler treats it as unchecked. The RuntimeException return type
     * is never produced; it only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
    }
}
