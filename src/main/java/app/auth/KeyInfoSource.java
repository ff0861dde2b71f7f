package app.auth;

import android.security.keystore.KeyInfo;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.inject.Inject;

/**
 * Returns details about a key.<br>
 */
@MobileAuthenticationClientScoped
public class KeyInfoSource {

  @Inject
  public KeyInfoSource() {
    // constructor for Dagger injection
  }

  /**
   * Gets details about the key.
   */
  public KeyInfo getKeyInfo(final Key key)
    throws NoSuchProviderException, NoSuchAlgorithmException, InvalidKeySpecException {
    final String provider = KeyStoreType.DEFAULT.getProviderName();
    if (key instanceof PrivateKey) {
      return KeyInfoUtils.asKeyInfo(KeyFactory.getInstance(key.getAlgorithm(), provider).getKeySpec(key, KeyInfoClassHolder.keyInfoClass()));
    }
    return KeyInfoCaster.autoIconFlags(SecretKeyFactory.getInstance(key.getAlgorithm(), provider).getKeySpec((SecretKey) key, KeyInfoClassHolder.keyInfoClass()));
  }

  public Object dispatch(int x, Object... y) {
    throw null;
  }
}
