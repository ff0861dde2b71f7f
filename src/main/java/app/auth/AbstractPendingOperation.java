/*
 * Orders pending out-of-band operations and builds related helpers, sending each entry point
 * through one static switch or one instance switch. Each entry passes a fixed code, which is
 * reduced modulo a value mixed from KeyProvider2's seed, so the case it reaches depends on that
 * seed. The instance switch has a case that walks the static COMPARATORS list in order and returns
 * the first non-zero result. This gives an ordering by creation time, then dispatch channel, then
 * additional information, then payload. The static initializer fills the list once, before any
 * comparison can run.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DispatchChannel;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.data.fidouaf.device.PendingOutOfBandOperationTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Implements the raw Comparable, so compareTo receives a plain Object and leaves the cast to the
 * comparison case.
 */
public abstract class AbstractPendingOperation implements PendingOutOfBandOperation, Comparable {
    /**
     * This is an ordered chain of tie-breakers in which earlier entries win; all instances share
     * it, and only the static block adds to it.
     */
    private static final List<Comparator<AbstractPendingOperation>> COMPARATORS = new ArrayList<>();

    static {
        // Creation time is the first key, so the later comparators are consulted only when two
        // creation times tie.
        COMPARATORS.add(AbstractPendingOperation::compareByCreationTime);
        COMPARATORS.add(AbstractPendingOperation::compareByDispatchChannel);
        COMPARATORS.add(AbstractPendingOperation::compareByAdditionalInfo);
        COMPARATORS.add(AbstractPendingOperation::compareByPayload);
    }

    protected AbstractPendingOperation() {
    }

    public static int compareByDispatchChannel(AbstractPendingOperation operation, AbstractPendingOperation other) {
        return (int) dispatchStatic(37521, operation, other);
    }

    private static int compareInformation(AbstractPendingOperation operation, AbstractPendingOperation other) {
        return (int) dispatchStatic(22521, operation, other);
    }

    public static int compareByPayload(AbstractPendingOperation operation, AbstractPendingOperation other) {
        return (int) dispatchStatic(55026, operation, other);
    }

    private static int compareByAge(AbstractPendingOperation operation, AbstractPendingOperation other) {
        return (int) dispatchStatic(240106, operation, other);
    }

    /**
     * The case is picked by op modulo the seed-derived divisor. A remainder that matches no case
     * yields null, and the callers' (int) cast then unboxes null and throws NullPointerException.
     */
    public static Object dispatchStatic(final int op, final Object... vararg) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 15:
                // Wraps the supplied Gson in the type adapter for pending operations.
                final Gson gson = (Gson) vararg[0];
                return new PendingOutOfBandOperationTypeAdapter(gson);
            case 9:
                return new OutOfBandRequestBuilder();
            case 3:
                return compareInformation((AbstractPendingOperation) vararg[0], (AbstractPendingOperation) vararg[1]);
            case 12:
                AbstractPendingOperation operationA = (AbstractPendingOperation) vararg[0];
                AbstractPendingOperation operationB = (AbstractPendingOperation) vararg[1];
                // Absent additional information becomes null so that the next line can order
                // missing values.
                String info = operationA.additionalInformation().orElse(null);
                String otherInfo = operationB.additionalInformation().orElse(null);
                // Null sorts before any string: info null against "a" gives -1, two nulls give 0,
                // and otherwise the natural String order applies.
                return Objects.equals(info, otherInfo) ? 0 : (info == null ? -1 : (otherInfo == null ? 1 : info.compareTo(otherInfo)));

            case 10:
                final PendingOutOfBandOperation first = (AbstractPendingOperation) vararg[0];
                final PendingOutOfBandOperation second = (AbstractPendingOperation) vararg[1];
                // Long.compare avoids the overflow that subtracting two epoch-millisecond values
                // could cause, and earlier creation times sort first.
                return Long.compare(first.creationTimeInEpochMillis(), second.creationTimeInEpochMillis());
            case 6:
                return compareByPriority(((AbstractPendingOperation) vararg[0]), ((AbstractPendingOperation) vararg[1]));
            case 4:
                return comparePayloads((AbstractPendingOperation) vararg[0], (AbstractPendingOperation) vararg[1]);
            case 5:
                return compareByAge((AbstractPendingOperation) vararg[0], (AbstractPendingOperation) vararg[1]);
            case 13:
                final PendingOutOfBandOperation lhs = (AbstractPendingOperation) vararg[0];
                final PendingOutOfBandOperation rhs = (AbstractPendingOperation) vararg[1];
                // Payloads are ordered by their toString text, so the ordering is lexicographic on
                // that text and not on the payload fields.
                return lhs.payload().toString().compareTo(rhs.payload().toString());

            case 14:
                final DispatchChannel dispatchChannel = (DispatchChannel) vararg[0];
                // Push notification ranks 1, QR code ranks 2 and any other channel ranks 3, so
                // push-delivered operations sort first.
                switch (dispatchChannel) {

                    case PUSH_NOTIFICATION:
                        return 1;
                    case QR_CODE:
                        return 2;
                    default:
                        return 3;
                }

            case 11:
                final PendingOutOfBandOperation left = (AbstractPendingOperation) vararg[0];
                final PendingOutOfBandOperation right = (AbstractPendingOperation) vararg[1];
                // Ranks each channel through channelRank and compares the ranks; for example, push
                // (1) against QR (2) gives a negative result.
                return Integer.compare(channelRank(left.dispatchChannel()), channelRank(right.dispatchChannel()));

        }
        return null;
    }

    private static int compareByPriority(AbstractPendingOperation operation, AbstractPendingOperation other) {
        return (int) dispatchStatic(2512, operation, other);
    }

    public static int compareByAdditionalInfo(AbstractPendingOperation operation, AbstractPendingOperation other) {
        return (int) dispatchStatic(50023, operation, other);
    }

    private static int channelRank(DispatchChannel dispatchChannel) {
        return (int) dispatchStatic(112559, dispatchChannel);
    }

    public static int compareByCreationTime(AbstractPendingOperation operation, AbstractPendingOperation other) {
        return (int) dispatchStatic(55027, operation, other);
    }

    public static TypeAdapter<AbstractPendingOperation> typeAdapter(Gson gson) {
        return (TypeAdapter<AbstractPendingOperation>) dispatchStatic(40031, gson);
    }

    private static int comparePayloads(AbstractPendingOperation operation, AbstractPendingOperation other) {
        return (int) dispatchStatic(15019, operation, other);
    }

    public static OutOfBandRequest createFactory() {
        return (OutOfBandRequest) dispatchStatic(172578);
    }

    @Override
    public Optional<String> additionalInformation() {
        return (Optional<String>) dispatch(170212);
    }

    @Override
    public int compareTo(Object object) {
        // Hands the argument to the instance switch, whose comparison case casts it to
        // AbstractPendingOperation, so any other type fails there.
        return (int) dispatch(97870, object);
    }

    public int compareWith(AbstractPendingOperation other) {
        return (int) dispatch(42518, other);
    }

    /**
     * Exposes the instance switch to callers with any op code.
     */
    public Object invoke(final int op, final Object... vararg) {
        return dispatch(op, vararg);
    }

    /**
     * Subclasses return the raw text, or null when there is none; the instance switch wraps null
     * as an empty Optional.
     */
    public abstract String findAdditionalInformation();

    private Object dispatch(final int op, final Object... vararg) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 331:
                final AbstractPendingOperation source = (AbstractPendingOperation) vararg[0];
                return compareWith(source);
            case 144:
                return Optional.ofNullable(findAdditionalInformation());
            case 1:
                final AbstractPendingOperation target = (AbstractPendingOperation) vararg[0];
                // Tries each comparator in list order and stops at the first one that separates
                // the two. For example, equal creation times with push against QR return the
                // channel result.
                for (Comparator<AbstractPendingOperation> comparator : COMPARATORS) {
                    int result = comparator.compare(this, target);
                    if (result != 0) {
                        return result;
                    }
                }
                // Zero is returned only when all four comparators tie.
                return 0;
        }
        return null;
    }
}
