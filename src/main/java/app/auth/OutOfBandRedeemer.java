/*
 * Contract for redeeming out-of-band data. One call turns a string into a UafRequest or throws
 * OutOfBandException. The other redeems data using request headers, a download callback and an
 * HTTP session.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.RedeemData;

public interface OutOfBandRedeemer {
    UafRequest requestRedeem(String str) throws OutOfBandException;

    void redeem(RedeemData redeemData, RequestHeaders requestHeaders, DownloadCallback downloadCallback, HttpSession httpSession);
}
