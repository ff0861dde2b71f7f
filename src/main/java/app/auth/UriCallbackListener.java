package app.auth;

import java.net.URI;

public interface UriCallbackListener {

  void onUri(TransactionResponse processor, URI uri, SdkConfig3 config);


  void onString(String json, SdkConfig3 config);
}
