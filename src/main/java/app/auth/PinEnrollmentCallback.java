/*
 * Consumer that forwards each custom PIN validation error to a PostingValueHolder by posting it as
 * the holder's new value. accept hands the error to a keyed dispatcher. In the matching branch the
 * dispatcher casts the first argument back and calls postValue, and a remainder with no case does
 * nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class PinEnrollmentCallback implements Consumer<PinEnrollmentError.CustomValidationError> {
  public final PostingValueHolder delegate;

  public PinEnrollmentCallback(PostingValueHolder delegate0) {
    this.delegate = delegate0;
  }

  private Object dispatchAccept(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 111:
        this.delegate.postValue((PinEnrollmentError.CustomValidationError) args[0]);
        return null;
    }
    return null;
  }

  @Override
  public final void accept(PinEnrollmentError.CustomValidationError error) {
    dispatchAccept(12616,
                   error);
  }

  public Object dispatch(int key, Object... args) {
    return dispatchAccept(key, args);
  }
}
