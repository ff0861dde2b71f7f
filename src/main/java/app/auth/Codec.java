/*
 * Contract for a chainable byte codec: encode, decode and parse return a Codec, and build yields
 * an EncodedFrame.
 */
package app.auth;

public abstract class Codec {

    public abstract Codec encode(byte[] bytes);

    public abstract Codec decode(byte[] bytes);

    public abstract EncodedFrame build();

    public abstract Codec parse(byte[] bytes);

    public abstract Object dispatch(int id, Object... args);
}
