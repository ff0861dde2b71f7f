/*
 * Collects two sets, device-information mismatches and check errors, and turns them into a
 * DeviceInformationResult. Every public method forwards to one private dispatcher with a numeric
 * selector, and the dispatcher branches on the remainder of that selector. Two branches each store
 * one non-null set and return the builder for chaining. A third branch requires both sets and
 * wraps them in a DeviceInformationResult.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

import java.util.Set;

final class DeviceInformationCheckBuilder extends DeviceInfoCheckResult {

    private Set<DeviceInformationMismatch> mismatches;

    private Set<DeviceInformationCheckError> checkErrors;

    private Object dispatchInternal( int selector, Object... args) {
        // The divisor comes from an XOR with SeedGenerator3.getSeed(), so which case a selector
        // reaches depends on that seed. Any remainder other than 1, 2 or 3 falls through and
        // returns null, which the public wrappers cast and hand back unchanged.
        int order = selector % (0xED2504F1 ^ SeedGenerator3.getSeed());
        switch (order) {
            case  1:{
                // Both sets are required, and each one still null adds its own piece of text. With
                // mismatches set and checkErrors null, only the second piece is appended before
                // the exception is thrown.
                if ((mismatches == null) || (checkErrors == null)) {
                    final StringBuilder missingParts = new StringBuilder();
                    if (this.mismatches == null) {
                        missingParts.append( ChecksumUtils.decodeString("", (short) (ConstantsA.getConstant() ^ 0x841)));
                    }

                    if (this.checkErrors == null) {
                        short shift = (short) (SeedGenerator3.getSeed() ^ 0x2A6F);
                        int[] chars = new int[7];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            // Each code point moves by three times shift plus its position, so
                            // position 0 moves by 3*shift and position 1 by 3*shift+1.
                            chars[length] = mapper.fromValue(shift + shift + shift + length + mapper.toValue(codePoint));
                            length++;
                        }
                        missingParts.append( new String(chars, 0, length));
                    }

                    throw new IllegalStateException( DecodingHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x6943)) + missingParts);
                }
                else {
                    return new DeviceInformationResult(this.mismatches, this.checkErrors);
                }
            }
            case  3:{
                final Set<DeviceInformationMismatch> cr = (Set<DeviceInformationMismatch>) args[0];
                // A null set is rejected before assignment, so any set stored earlier stays in
                // place when this call throws.
                if (cr == null) {
                    throw new NullPointerException( StringTools.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x6449), (short) (StateMixer.getSeedHash() ^ 0x4FB7)));
                }

                this.mismatches = cr;
                return this;
            }
            case  2:{
                final Set<DeviceInformationCheckError> cr = (Set<DeviceInformationCheckError>) args[0];
                if (cr == null) {
                    throw new NullPointerException( ReflectionUtils.transformText("", (short) (ConstantsA.getConstant() ^ 0x2F2A)));
                }

                this.checkErrors = cr;
                return this;
            }
        }

        return null;
    }

    @Override
 public Object dispatch(int seed, Object... args)
    {
        return dispatchInternal(seed, args);
    }

    @Override

public DeviceInfoCheckResult withErrors( final Set<DeviceInformationCheckError> checkErrors) {
return (DeviceInfoCheckResult) dispatchInternal(0x0002F043 /* Entry of the dispatcher method withErrors */, checkErrors);
}

@Override

public DeviceCheckResultBase getBase()
{
 return(DeviceCheckResultBase) dispatchInternal(0x00039657 /* Entry of the dispatcher method getDefault */);
}

@Override

public DeviceInfoCheckResult withMismatches( final Set<DeviceInformationMismatch> mismatches)
{
 return(DeviceInfoCheckResult) dispatchInternal(0x00033E6C /* Entry of the dispatcher method withMismatches */, mismatches);
}

}
