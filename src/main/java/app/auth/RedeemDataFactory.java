/*
 * Static factory for RedeemData. createBuilder returns a new EndpointBuilder2, and fromRequest
 * fills such a builder with the redeem URL and status of out-of-band data before asking it for the
 * client object.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.RedeemData;

public abstract class RedeemDataFactory implements RedeemData {
   protected RedeemDataFactory() {
   }

   public static Object dispatch(int i, Object... params) {
      switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 2:
            return new EndpointBuilder2();
         case 3:
            OutOfBandData data = (OutOfBandData)params[0];
            // A null data argument throws NullPointerException here, before any builder method
            // runs.
            return createBuilder().withUri(data.getRedeemUrl()).withPath(data.getStatus()).getClient();
         default:
            return null;
      }
   }

   public static RequestBuilder9 createBuilder() {
      return (RequestBuilder9)dispatch(120050);
   }

   public static RedeemData fromRequest(OutOfBandData data) {
      return (RedeemData)dispatch(77534, data);
   }
}
