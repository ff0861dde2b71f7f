/*
 * Mutable builder for a pending operation request that gathers seven parts: listener handle, id,
 * request headers, scope set, completion callback, error handler and session. Each setter and
 * build pass a fixed selector to dispatch. There, setters reject null with NullPointerException
 * and return this for chaining, while the build branch checks that all seven parts are set before
 * creating an OperationRequest2. The second constructor copies the parts from an existing
 * OperationContext, after which setters can replace single parts.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

final class PendingOperationBuilder extends OperationBuilder5 {
	private BuilderSource operationHandle;
	private String operationId;
	private RequestHeaders headers;
	private Set<EnrollmentStatus> trustedKeys;
	private Runnable callback;
	private Consumer<OperationError> errorHandler;
	private HttpSession session;

	PendingOperationBuilder() {
	}
	/**
	 * Copies every part without null checks, so missing parts surface only when build validates
	 * them. The id comes from getLabel and the session from getTimeouts.
	 */
	PendingOperationBuilder(OperationContext context) {
		this.operationHandle = context.getCallback();
		this.operationId = context.getLabel();
		this.headers = context.getHeaders();
		this.trustedKeys = context.getScopes();
		this.callback = context.getCompletion();
		this.errorHandler = context.getErrorHandler();
		this.session = context.getTimeouts();
	}

	@Override
	OperationBuilder5 withUrl(String id) {
		return (OperationBuilder5) dispatch(175078, id);
	}

	@Override
	OperationBuilder5 onError(Consumer<OperationError> handler) {
		return (OperationBuilder5) dispatch(130055, handler);
	}

	// Error texts are stored encoded and decoded at runtime.
	private Object dispatch(int selector, Object... args) {
		// The branch is the selector's remainder modulo a seed-derived value. A remainder without
		// a case returns null, which the wrappers pass back as a null builder or context.
		return switch (selector % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
			case 1 -> {
				// All seven parts must be non-null. Otherwise one decoded fragment per missing
				// part is appended, in field order, and the exception is thrown. For example, with
				// only headers and session missing, the message is the decoded lead text, then the
				// headers fragment, then the session fragment.
				if (operationHandle == null || this.operationId == null || this.headers == null || trustedKeys == null || this.callback == null || this.errorHandler == null || this.session == null) {
					StringBuilder stringBuilder = new StringBuilder();
					if (operationHandle == null) {
						short base = (short) (OffsetSeed.getSeed() ^ 0xffff8b48);
						short step = (short) (OffsetSeed.getSeed() ^ 0xffffda64);
						int[] decoded = new int[21];
						CodePointReader reader = new CodePointReader("");
						int length = 0;
						// Each code point is decoded through its codec with a key-table entry
						// mixed with base and step. The text uses only the first length slots of
						// the 21-slot buffer.
						while (reader.hasNext()) {
							int codePoint = reader.next();
							GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
							int index = codec.toIndex(codePoint);
							decoded[length] = codec.fromIndex((KeyTable.KEY[length % KeyTable.KEY.length] ^ base + base + length * step) + index);
							length++;
						}
						stringBuilder.append(new String(decoded, 0, length));
					}
					if (this.operationId == null) {
						// The other missing-part fragments come from dedicated decoder helpers,
						// each keyed with its own seed mix.
						stringBuilder.append(LabelDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x72e3), (short) (MaskSeed.getSeed() ^ 0x72be)));
					}
					if (this.headers == null) {
						stringBuilder.append(TextDecoder.decode("", (short) (SaltSeed.getSeed() ^ 0xffffe9e7), (short) (SaltSeed.getSeed() ^ 0xffffef2c)));
					}
					if (trustedKeys == null) {
						short base = (short) (StepSeed.getSeed() ^ 0x2d2e);
						short step = (short) (StepSeed.getSeed() ^ 0x63e4);
						int[] decoded = new int[29];
						CodePointReader reader = new CodePointReader("");
						int length = 0;
						while (reader.hasNext()) {
							int codePoint = reader.next();
							GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
							// This fragment's key mixes only position, step and base, without the
							// key table.
							decoded[length] = codec.fromIndex((length * step ^ base) + codec.toIndex(codePoint));
							length++;
						}
						stringBuilder.append(new String(decoded, 0, length));
					}
					if (this.callback == null) {
						short base = (short) (StepSeed.getSeed() ^ 0xc14);
						int[] decoded = new int[10];
						CodePointReader reader = new CodePointReader("");
						int length = 0;
						while (reader.hasNext()) {
							int codePoint = reader.next();
							GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
							decoded[length] = codec.fromIndex((base ^ length) + codec.toIndex(codePoint));
							length++;
						}
						stringBuilder.append(new String(decoded, 0, length));
					}
					if (this.errorHandler == null) {
						stringBuilder.append(MessageDecoder.decode("", (short) (XorSeed.getSeed() ^ 0x5550), (short) (XorSeed.getSeed() ^ 0x346b)));
					}
					if (this.session == null) {
						stringBuilder.append(NoteDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x19d8)));
					}
					short base = (short) (SeedGenerator3.getSeed() ^ 0x5e28);
					int[] decoded = new int[28];
					CodePointReader reader = new CodePointReader("");
					int length = 0;
					while (reader.hasNext()) {
						int codePoint = reader.next();
						GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
						decoded[length] = codec.fromIndex(codec.toIndex(codePoint) - (KeyTable.KEY[length % KeyTable.KEY.length] ^ base + length));
						length++;
					}
					// The lead text comes first and the fragments follow, so the message names
					// every missing part at once rather than just the first.
					throw new IllegalStateException(new String(decoded, 0, length) + stringBuilder);
				}
				// Reached only when every part is set. The builder's own references are handed to
				// the request.
				yield new OperationRequest2(operationHandle, this.operationId, this.headers, trustedKeys, this.callback, this.errorHandler, this.session);
			}
			case 2 -> {
				BuilderSource wrapper = (BuilderSource) args[0];
				// Each setter branch checks its argument before assigning, so a rejected call
				// leaves the earlier value in place.
				if (wrapper == null) {
					short base = (short) (ShiftSeed.getSeed() ^ 0x1d1c);
					int[] decoded = new int[25];
					CodePointReader reader = new CodePointReader("");
					int length = 0;
					while (reader.hasNext()) {
						int codePoint = reader.next();
						GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
						decoded[length] = codec.fromIndex(base + base + base + length + codec.toIndex(codePoint));
						length++;
					}
					throw new NullPointerException(new String(decoded, 0, length));
				}
				// Stores the handle and returns this, so calls can be chained.
				operationHandle = wrapper;
				yield this;
			}
			case 3 -> {
				Consumer handler = (Consumer) args[0];
				if (handler == null) {
					throw new NullPointerException(TokenDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x3631)));
				}
				errorHandler = handler;
				yield this;
			}
			case 4 -> {
				HttpSession context = (HttpSession) args[0];
				if (context == null) {
					throw new NullPointerException(PhraseDecoder.decode("", (short) (SaltSeed.getSeed() ^ 0xffffc212)));
				}
				session = context;
				yield this;
			}
			case 5 -> {
				Runnable callback = (Runnable) args[0];
				if (callback == null) {
					short base = (short) (MaskSeed.getSeed() ^ 0x2b9f);
					short step = (short) (MaskSeed.getSeed() ^ 0x7128);
					int[] decoded = new int[14];
					CodePointReader reader = new CodePointReader("");
					int length = 0;
					while (reader.hasNext()) {
						int codePoint = reader.next();
						GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
						decoded[length] = codec.fromIndex(codec.toIndex(codePoint) - (base + length) - step);
						length++;
					}
					throw new NullPointerException(new String(decoded, 0, length));
				}
				this.callback = callback;
				yield this;
			}
			case 6 -> {
				Set scopes = (Set) args[0];
				if (scopes == null) {
					throw new NullPointerException(WordDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x34a2)));
				}
				// The given set is kept by reference, not copied, so later changes to the caller's
				// set are visible to this builder.
				trustedKeys = scopes;
				yield this;
			}
			case 7 -> {
				RequestHeaders value = (RequestHeaders) args[0];
				if (value == null) {
					throw new NullPointerException(CaptionDecoder.decode("", (short) (CipherSeed.getSeed() ^ 0x7d03)));
				}
				headers = value;
				yield this;
			}
			case 8 -> {
				String id = (String) args[0];
				if (id == null) {
					short base = (short) (ShiftSeed.getSeed() ^ 0x699a);
					int[] decoded = new int[13];
					CodePointReader reader = new CodePointReader("");
					int length = 0;
					while (reader.hasNext()) {
						int codePoint = reader.next();
						GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
						decoded[length] = codec.fromIndex(codec.toIndex(codePoint) - (base + base + length));
						length++;
					}
					throw new NullPointerException(new String(decoded, 0, length));
				}
				// A null id is rejected, but an empty id is accepted.
				operationId = id;
				yield this;
			}
			default -> null;
		};
	}

	/**
	 * Gives callers that hold only a selector access to every dispatch branch.
	 */
	@Override
	public Object invoke(int __selector, Object... __args) {
		return dispatch(__selector, __args);
	}

	@Override
	OperationBuilder5 withListener(BuilderSource wrapper) {
		return (OperationBuilder5) dispatch(205084, wrapper);
	}

	@Override
	OperationBuilder5 withCallback(Runnable callback) {
		return (OperationBuilder5) dispatch(125055, callback);
	}

	@Override
	OperationBuilder5 withHeaders(RequestHeaders requestHeaders) {
		return (OperationBuilder5) dispatch(192584, requestHeaders);
	}

	@Override
	OperationContext build() {
		return (OperationContext) dispatch(10005);
	}

	@Override
	OperationBuilder5 withOptions(HttpSession options) {
		return (OperationBuilder5) dispatch(45022, options);
	}

	@Override
	OperationBuilder5 withScopes(Set<EnrollmentStatus> scopes) {
		return (OperationBuilder5) dispatch(155068, scopes);
	}
}
