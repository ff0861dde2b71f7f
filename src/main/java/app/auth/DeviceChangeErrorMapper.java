package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;

public class DeviceChangeErrorMapper {
   private DeviceChangeErrorMapper() {
   }

   public static DeviceInformationChangeError fromException(WrappedException3 exception) {
      return (DeviceInformationChangeError)dispatch(237597, exception);
   }

   public static Object dispatch(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(op) {
      case 2:
         WrappedException3 exception = (WrappedException3)args[0];
         String msg = exception.getMessage();
         return exception instanceof SdkException?DeviceNotFoundError.create(msg, exception):(exception instanceof ClientException?AbstractNetworkError.create(msg, exception):(exception instanceof WrappedException2?DeviceLockState.create(msg, exception):(exception instanceof ChainedException2?NameAlreadyExistsError.create(msg, exception):(exception instanceof ServerErrorException?ClockSkewError4.create(msg, exception):DeviceInfoError.create(msg, exception)))));
      default:
         return null;
      }
   }
}
