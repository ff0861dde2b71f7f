/*
 * Turns an authenticator result into an AsyncOperationResult whose status code comes from
 * StatusMapper, and logs under a class-wide tag when the UAF status is not OK. Public calls pass a
 * selector into dispatch2, which picks its case by the remainder against a value derived from
 * SeedGenerator3.getSeed(). The static initializer builds the tag when the class loads, so it is
 * set before any instance can log.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AuthenticationClient
{
    /**
     * Built once in the static initializer and shared by every instance as the Logger tag.
     */
    private static String tag;





    private Object dispatch2(int sel, Object ... args)
    {
        switch (sel % (SeedGenerator3.getSeed() ^ 0xed2504f1))
        {
            case 1:
            {
                final AuthenticatorResult3 authenticatorResult = (AuthenticatorResult3) args[0];
                    // The visitor takes the source result first, and the status code is attached
                    // to it only at the return.
                    final ResultVisitor visitor = AsyncOperationResult.createEmpty().withSource(authenticatorResult.getResult());
                    // Stays DEFAULT on UAF_CMD_STATUS_OK, so only a status other than OK goes
                    // through StatusMapper.map.
                    StatusMapper mapper = StatusMapper.DEFAULT;
                    final AuthenticatorStatusCode result = authenticatorResult.getResult().getStatusCode();
                    if (AuthenticatorStatusCode.UAF_CMD_STATUS_OK != result)
                    {
                        Object[] params = new Object[0];
                        short seed = (short)(RandomSource.nextInt2() ^ 0x6ad0);
                        int[] buffer = new int[21];
                        CharCursor it = new CharCursor("");
                        int i = 0;
                        while (it.hasNext()) {
                            int codePoint = it.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Each character is shifted back by a key from CipherKeys.TABLE,
                            // cycled by index; because + binds tighter than ^, the table entry is
                            // XORed with seed + i.
                            buffer[i] = codec.decodeChar(codec.encodeChar(codePoint) - (CipherKeys.TABLE[i % CipherKeys.TABLE.length] ^ seed + i));
                            ++i;
                        }
                        Logger.debug(tag , new String(buffer, 0, i) , params);
                        mapper = StatusMapper.map(result);
                    }
                    return visitor.withStatus(mapper.getCode()).result() ;
            }
        }
        // Remainders other than 1 return null, which authenticate then casts through unchanged.
        return null;
    }

    public AsyncOperationResult authenticate(AuthenticatorResult3 authenticatorResult)
    {
        // Typed entry point; the public dispatch method reaches the same switch without the cast.
        return (AsyncOperationResult)this.dispatch2(185075, authenticatorResult);
    }

    static
    {
        tag = new String();
        short seed = (short)(RandomSource.nextInt2() ^ 0x1bf6 );
        int[] buffer = new int[24];
        CharCursor it = new CharCursor("");
        int i = 0;
        do {
            if(!it.hasNext()) break;
            int codePoint = it.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            int sEnc = codec.encodeChar(codePoint);
            // Here the key is just seed XOR index, unlike the table-based key used in the status
            // branch.
            int key = seed ^ i;
            buffer[i] =  codec.decodeChar(sEnc - key);
            ++i;
        } while(true);
        tag = new String(buffer, 0, i);
    }

    @Inject
    public AuthenticationClient()
    {
    }

    public Object dispatch(int sellector, Object ... params)
    {
        return this.dispatch2(sellector, params);
    }
}
