package app.auth;

import java.util.ArrayList;
import java.util.List;

public abstract class Message implements ConfigProvider {

    public abstract byte[] getNonce();

    public abstract SignedEnvelope getHeader();

    public abstract byte[] getCipherText();

    public abstract byte[] getPublicKey();

    public abstract byte[] getMac();

    public abstract byte[] getSignature();

    public abstract KeyReference getExtensions();

    public Object dispatchWith(int key, Object... args) {
        return null;
    }

    public static SessionBuilder4 newBuilder() {
        return new PayloadBuilder();
    }

    public static Message parseFrom(TlvNode node) throws AuthClientException2 {
        node.checkType(FieldTag.KEY);
        return newBuilder()
                .withNonce(node.getRequiredChild(FieldTag.NONCE).getValue())
                .withProvider(SignedEnvelope.fromEncoded(node.getRequiredChild(FieldTag.SIGNED_ENVELOPE)))
                .withIv(node.getRequiredChild(FieldTag.CIPHER_TEXT).getValue())
                .withKey(node.getRequiredChild(FieldTag.PUBLIC_KEY).getValue())
                .withSignature(node.getRequiredChild(FieldTag.MAC_TAG).getValue())
                .withMac(node.getRequiredChild(FieldTag.SIGNATURE).getValue())
                .withSpec(KeyReference.parse(node.getRequiredChild(FieldTag.VALUE)))
                .build();
    }

    @Override
    public TlvNode getConfig() {
        try {
            List<TlvNode> children = new ArrayList<>();
            children.add(TlvNode.deserialize(FieldTag.NONCE, getNonce()));
            children.add(getHeader().getConfig());
            children.add(TlvNode.deserialize(FieldTag.CIPHER_TEXT, getCipherText()));
            children.add(TlvNode.deserialize(FieldTag.PUBLIC_KEY, getPublicKey()));
            children.add(TlvNode.deserialize(FieldTag.MAC_TAG, getMac()));
            children.add(TlvNode.deserialize(FieldTag.SIGNATURE, getSignature()));
            children.add(getExtensions().getConfig());
            return TlvNode.ofChildren(FieldTag.KEY, children);
        } catch (AuthClientException2 e) {
            throw new IllegalStateException(e);
        }
    }
}
