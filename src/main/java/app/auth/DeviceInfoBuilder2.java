/*
 * Mutable builder that collects an AAID, registration info, user enrollment and two support flags,
 * then builds an AuthenticatorImpl. It can start empty or be copied from an existing
 * AbstractAuthenticator2. The two booleans use bits of setFlags to record whether they were set,
 * because a boolean field cannot show absence. Build succeeds only when both bits are set and all
 * three references are non-null; otherwise it throws IllegalStateException listing what is
 * missing. Every public method routes through dispatch, whose case is chosen by the selector
 * modulo a seed-derived value.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.RegistrationInfo;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

final class DeviceInfoBuilder2 extends AuthenticatorDataBuilder {
  private String aaid;
  private RegistrationInfo registration;
  private UserEnrollment userEnrollment;
  private boolean hardwareSupported;
  private boolean osSupported;
  /**
   * Bit 0x01 marks hardwareSupported as set and bit 0x02 marks osSupported as set; 0x03 means
   * both.
   */
  private byte setFlags;

  /**
   * Leaves every field unset, with the references null and setFlags at 0, so build fails until
   * each value is supplied.
   */
  DeviceInfoBuilder2() {
  }

  DeviceInfoBuilder2(AbstractAuthenticator2 authResult) {
    this.aaid = authResult.aaid();
    this.registration = authResult.registration();
    this.userEnrollment = authResult.userEnrollment();
    this.hardwareSupported = authResult.isSupportedByHardware();
    this.osSupported = authResult.isSupportedByOs();
    // All five values come from the source, so both bits are marked set. The references are kept
    // as the source returns them and are still null-checked at build time.
    setFlags = 0x03;
  }

  private Object dispatch(int selector, Object... args) {
    switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1: {
        String aaid = (String) args[0];
        // A null AAID is rejected at once with a NullPointerException rather than being left for
        // build to report.
        if (aaid != null) {
          this.aaid = aaid;
          return this;
        }
        short seedA = (short) (EntropySource.randomInt() ^ 0x77f9);
        short seedB = (short) (EntropySource.randomInt() ^ 0x2a43);
        int[] decoded = new int[9];
        CharCursor _chars = new CharCursor("");
        int _idx = 0;
        while (_chars.hasNext()) {
          int _code = _chars.nextChar();
          CharCodec _codec = CharCodec.forCode(_code);
          int _encoded = _codec.encodeChar(_code);
          int _cached = seedA + _idx;
          int _mapped = _encoded - _cached;
          int _final = _mapped + seedB;
          decoded[_idx] = _codec.decodeChar(_final);
          _idx++;
        }
        String message = new String(decoded, 0, _idx);
        throw new NullPointerException(message);
      }
      case 2: {
        // Both tests are needed. The flag mask covers the booleans, which have no null state, and
        // the null checks cover the three references.
        if (setFlags == 3 && aaid != null && registration != null && userEnrollment != null) {
          return new AuthenticatorImpl(aaid, registration, userEnrollment, hardwareSupported, osSupported);
        }
        // Each missing value appends its own decoded fragment. For example, a builder that only
        // had hardwareSupported set leaves setFlags at 0x01 and collects fragments for the AAID,
        // registration, user enrollment and the 0x02 bit.
        StringBuilder sb = new StringBuilder();
        if (aaid == null) {
          short seed = (short) (SeedGenerator3.getSeed() ^ 0x508a);
          int[] decoded = new int[5];
          CharCursor _chars = new CharCursor("");
          int _idx = 0;
          while (_chars.hasNext()) {
            int _code = _chars.nextChar();
            CharCodec _codec = CharCodec.forCode(_code);
            int _prepared = seed + seed + _idx;
            int _encoded = _codec.encodeChar(_code);
            int _keyed = KeyTable.values[_idx % KeyTable.values.length] ^ _prepared;
            int _tweaked = _keyed + _encoded;
            decoded[_idx] = _codec.decodeChar(_tweaked);
            _idx++;
          }
          sb.append(new String(decoded, 0, _idx));
        }
        if (registration == null) {
          short seedA = (short) (SeedGenerator3.getSeed() ^ 0x31cd);
          short seedB = (short) (SeedGenerator3.getSeed() ^ 0x33f5);
          int[] decoded = new int[13];
          CharCursor _chars = new CharCursor("");
          int _idx = 0;
          while (_chars.hasNext()) {
            int _code = _chars.nextChar();
            CharCodec _codec = CharCodec.forCode(_code);
            int _step = _idx;
            int _withSeed = seedA + _step;
            int _decodedPart = _codec.encodeChar(_code);
            int _aggregate = _withSeed + _decodedPart;
            int _offset = _aggregate - seedB;
            decoded[_idx] = _codec.decodeChar(_offset);
            _idx++;
          }
          sb.append(new String(decoded, 0, _idx));
        }
        if (userEnrollment == null) {
          short seedA = (short) (KeyProviderC.value() ^ 0xffffce50);
          short seedB = (short) (KeyProviderC.value() ^ 0xffff944b);
          sb.append(ReflectionChecks.decodeString("", seedA, seedB));
        }
        if ((setFlags & 0x01) == 0) {
          short seedA = (short) (KeyProviderC.value() ^ 0xffffc01b);
          short seedB = (short) (KeyProviderC.value() ^ 0xffff98c5);
          sb.append(ClassNames.decodeString("", seedA, seedB));
        }
        if ((setFlags & 0x02) == 0) {
          short seedA = (short) (ConstantsA.value() ^ 0x31ef);
          short seedB = (short) (ConstantsA.value() ^ 0x21f0);
          int[] decoded = new int[16];
          CharCursor _chars = new CharCursor("");
          int _idx = 0;
          while (_chars.hasNext()) {
            int _code = _chars.nextChar();
            CharCodec _codec = CharCodec.forCode(_code);
            int _posIdx = _idx;
            int _adjusted = seedA + _posIdx;
            int _encoded = _codec.encodeChar(_code);
            int _withOffset = _adjusted + _encoded;
            int _shiftResult = _withOffset + seedB;
            decoded[_idx] = _codec.decodeChar(_shiftResult);
            _idx++;
          }
          sb.append(new String(decoded, 0, _idx));
        }
        // The exception message puts a decoded header first and the collected fragments after it.
        StringBuilder sb3 = new StringBuilder();
        short seedA = (short) (MersenneRandom.nextInt() ^ 0xffffe08c);
        short seedB = (short) (MersenneRandom.nextInt() ^ 0xffffe152);
        int[] decoded = new int[28];
        CharCursor _chars = new CharCursor("");
        int _idx = 0;
        while (_chars.hasNext()) {
          int _code = _chars.nextChar();
          CharCodec _codec = CharCodec.forCode(_code);
          int _visitOrder = _idx;
          int _scaled = _visitOrder * seedB;
          int _mixed = seedA ^ _scaled;
          decoded[_idx] = _codec.decodeChar(_codec.encodeChar(_code) + _mixed);
          _idx++;
        }
        String message = sb3.append(new String(decoded, 0, _idx)).append(sb).toString();
        throw new IllegalStateException(message);
      }
      case 3: {
        // Unboxes the argument. Setting the bit marks the value as supplied even when that value
        // is false.
        hardwareSupported = (Boolean) args[0];
        setFlags |= 0x01;
        return this;
      }
      case 4: {
        // Same pattern for the OS flag, recorded in bit 0x02.
        osSupported = (Boolean) args[0];
        setFlags |= 0x02;
        return this;
      }
      case 5: {
        RegistrationInfo registrationInfo = (RegistrationInfo) args[0];
        // Null registration info is rejected immediately rather than left for build to report.
        if (registrationInfo != null) {
          this.registration = registrationInfo;
          return this;
        }
        short seed = (short) (KeyProviderE.getSeedHash() ^ 0x32f6);
        int[] decoded = new int[17];
        CharCursor _chars = new CharCursor("");
        int _idx = 0;
        while (_chars.hasNext()) {
          int _code = _chars.nextChar();
          CharCodec _codec = CharCodec.forCode(_code);
          int _shuffled = _idx;
          int _mixed = seed ^ _shuffled;
          int _encoded = _codec.encodeChar(_code);
          int _merged = _mixed + _encoded;
          decoded[_idx] = _codec.decodeChar(_merged);
          _idx++;
        }
        String message = new String(decoded, 0, _idx);
        throw new NullPointerException(message);
      }
      case 6: {
        UserEnrollment userEnrollment = (UserEnrollment) args[0];
        // Null user enrollment is likewise rejected at once, before any field changes.
        if (userEnrollment == null) {
          short seedA = (short) (KeyProviderC.value() ^ 0xfffff763);
          short seedB = (short) (KeyProviderC.value() ^ 0xffffc2e3);
          String message = CipherHelper.decodeString("", seedA, seedB);
          throw new NullPointerException(message);
        }
        this.userEnrollment = userEnrollment;
        return this;
      }
    }
    // A selector that matches no case returns null, which the public methods pass on after
    // casting.
    return null;
  }

  @Override
  public AuthenticatorDataBuilder withUsername(String username) {
    return (AuthenticatorDataBuilder) dispatch(47520, username);
  }

  @Override
  public AuthenticatorDataBuilder withRegistrationInfo(RegistrationInfo registrationInfo) {
    return (AuthenticatorDataBuilder) dispatch(115051, registrationInfo);
  }

  @Override
  public AuthenticatorDataBuilder withUserEnrollment(UserEnrollment userEnrollment) {
    return (AuthenticatorDataBuilder) dispatch(35020, userEnrollment);
  }

  @Override
  public AuthenticatorDataBuilder setDeviceBound(boolean deviceBound) {
    return (AuthenticatorDataBuilder) dispatch(25013, deviceBound);
  }

  @Override
  public AuthenticatorDataBuilder setForceReauth(boolean forceReauth) {
    return (AuthenticatorDataBuilder) dispatch(82537, forceReauth);
  }

  @Override
  public AbstractAuthenticator2 build() {
    return (AbstractAuthenticator2) dispatch(77533);
  }

  /**
   * Exposes dispatch directly, so callers can reach any case by supplying a matching selector and
   * arguments.
   */
  @Override
  public Object invoke(int id, Object... args) {
    return dispatch(id, args);
  }
}
