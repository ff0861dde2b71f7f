package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;

/**
 * Handler that enrolls a PIN for one user. handle passes the request and TLV node, with a fixed
 * mode, to dispatchHandle, which reduces it modulo a runtime value and, for one remainder, calls
 * ModuleSource.enrollPin with the stored owner, user id and enroller; any other remainder returns
 * null.
 */
public final class PinOperationFactory implements OperationHandler3 {
  
  public final ModuleSource owner;
  
  public final String userId;
  
  public final PinEnroller enroller;
  
  public PinOperationFactory(ModuleSource owner, String userId, PinEnroller enroller) {
    this.owner = owner;
    this.userId = userId;
    this.enroller = enroller;
  }
  
  private Object dispatchHandle(int mode, Object... args) {
    // A non-matching remainder yields null, which handle returns as its AuthResult.
    if(mode % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2465) return null;
    BiometricDevice request = (BiometricDevice)args[0];
    TlvNode node = (TlvNode)args[1];
    return ModuleSource.enrollPin(this.owner, this.userId, this.enroller, request, node);
  }

  public Object dispatch(int mode, Object... args) {
    return dispatchHandle(mode, args);
  }

  @Override
  public final AuthResult handle(BiometricDevice request, TlvNode node) {
    return (AuthResult) dispatchHandle(220052, request, node);
  }
}
