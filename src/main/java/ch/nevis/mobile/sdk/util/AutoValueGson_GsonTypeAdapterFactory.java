/*
 * Supplies Gson with a type adapter for each app.auth model type listed here, chosen by the raw
 * class of the requested type. Gson calls create, which passes the Gson instance and type token to
 * createAdapter. There, a chain of isAssignableFrom checks returns the first matching type's own
 * static adapter, built with the same Gson instance. A null result tells Gson that this factory
 * does not handle the type, so Gson moves on to its other factories. GsonTypeAdapterFactory wraps
 * an instance of this class and consults it only after its own annotation and interface checks.
 */
package ch.nevis.mobile.sdk.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.auth.RedeemRequest;
import app.auth.DeviceContext;
import app.auth.AuthPayload;
import app.auth.GsonModel;
import app.auth.TcDisplayInfo;
import app.auth.DispatchResponse;
import app.auth.JsonModel;
import app.auth.RequestPayload;
import app.auth.ClientCredentials;
import app.auth.OutOfBandData;
import app.auth.RequirementSet;
import app.auth.HexValue;
import app.auth.Descriptor;
import app.auth.MessageBase;
import app.auth.NamedEntry;
import app.auth.ShortPair2;
import app.auth.TransactionResponse;
import app.auth.BaseOperationResult;
import app.auth.AppDescriptor;
import app.auth.AdapterFactory;
import app.auth.JsonModel2;
import app.auth.Envelope;
import app.auth.StatusResult;
import app.auth.DataResponse;
import app.auth.AbstractUsernamePair;
import app.auth.CredentialSet;
import app.auth.DeviceInfo;
import app.auth.SyncPayload;
import app.auth.Token;
import app.auth.BaseSerializedItem;
import app.auth.AuthConfig;
import app.auth.TargetConfig;
import app.auth.UafRequest;
import app.auth.Element;
import app.auth.ResultAdapter;
import app.auth.ConfigAdapter;
import app.auth.AdapterHolder;
import app.auth.AccountBase;
import app.auth.UafMessage;
import app.auth.ConfigValue;
import app.auth.ResourceDescriptor;
import app.auth.RequestMetadata;
import app.auth.AbstractPendingOperation;
import app.auth.DispatchBase;
import app.auth.SerializableInfo;
import app.auth.AdapterFactory2;
import app.auth.SerializableConfig;
import app.auth.SeedGenerator3;
import app.auth.JsonValue;
import app.auth.AaidResponse;
import app.auth.AppDescriptor2;
import app.auth.PayloadAdapter;
import app.auth.Color2;
import app.auth.InitialAuthRequest;
import app.auth.SdkConfig;
import app.auth.ExtendedConfig;
import app.auth.AuthResponse2;
import app.auth.DeviceRegistration;
import app.auth.ServerEndpoint;
import app.auth.KeyedRecord;
import app.auth.ChannelBindingData;
import app.auth.CompositeKey;
import app.auth.BuilderSource;
import app.auth.ServerResponse;
import app.auth.AuthenticatorMetadata;
import app.auth.ServiceSettings2;
import app.auth.OutOfBandPayload2;

/**
 * Package-private, so code in other packages reaches it through
 * GsonTypeAdapterFactory.defaultFactory rather than constructing it directly; it inherits the
 * TypeAdapterFactory contract from the abstract GsonTypeAdapterFactory.
 */
final class AutoValueGson_GsonTypeAdapterFactory extends GsonTypeAdapterFactory {

    /**
     * Takes a selector code and an argument array, and returns an untyped TypeAdapter or null; for
     * adapter lookup, args[0] must be the Gson instance and args[1] the TypeToken.
     */
    private Object createAdapter(int code, Object... args) {
        // The branch is picked by the remainder of code divided by a value computed at run time
        // from SeedGenerator3's seed, so which codes reach case 368 depends on that seed and not
        // on the code value alone.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // The only lookup branch. It expects exactly a Gson and a TypeToken in that order; a
            // missing argument throws ArrayIndexOutOfBoundsException and a wrongly typed one
            // throws ClassCastException.
            case 368: {
                Gson gson = (Gson) args[0];
                TypeToken typeToken = (TypeToken) args[1];
                // Only the raw class is inspected, so type arguments are ignored and a
                // parameterised token is matched by its erased class alone.
                Class rawType = typeToken.getRawType();
                // Each check passes when rawType is the listed class or a subclass or
                // implementation of it, and the first passing check wins. A class that extends two
                // listed types therefore gets the adapter of whichever appears earlier, so
                // reordering these checks can change which adapter such a class receives.
                if (CompositeKey.class.isAssignableFrom(rawType)) {
                    return CompositeKey.createTypeAdapter(gson);
                }
                if (HexValue.class.isAssignableFrom(rawType)) {
                    return HexValue.typeAdapter(gson);
                }
                if (KeyedRecord.class.isAssignableFrom(rawType)) {
                    return KeyedRecord.typeAdapter(gson);
                }
                if (AppDescriptor2.class.isAssignableFrom(rawType)) {
                    return AppDescriptor2.typeAdapter(gson);
                }
                if (SdkConfig.class.isAssignableFrom(rawType)) {
                    return SdkConfig.typeAdapter(gson);
                }
                if (TransactionResponse.class.isAssignableFrom(rawType)) {
                    return TransactionResponse.typeAdapter(gson);
                }
                if (ConfigAdapter.class.isAssignableFrom(rawType)) {
                    return ConfigAdapter.typeAdapter(gson);
                }
                if (Token.class.isAssignableFrom(rawType)) {
                    return Token.typeAdapter(gson);
                }
                if (ExtendedConfig.class.isAssignableFrom(rawType)) {
                    return ExtendedConfig.typeAdapter(gson);
                }
                if (SerializableInfo.class.isAssignableFrom(rawType)) {
                    // The factory method name differs per type (typeAdapter, createTypeAdapter,
                    // getTypeAdapter, gsonAdapter, adapter, createAdapter), so a new entry must
                    // call whatever name that type declares.
                    return SerializableInfo.adapter(gson);
                }
                if (ChannelBindingData.class.isAssignableFrom(rawType)) {
                    return ChannelBindingData.typeAdapter(gson);
                }
                if (AccountBase.class.isAssignableFrom(rawType)) {
                    // The wrapper in GsonTypeAdapterFactory also returns this adapter directly for
                    // requests matching Account, so a change here affects both routes.
                    return AccountBase.getTypeAdapter(gson);
                }
                if (DeviceInfo.class.isAssignableFrom(rawType)) {
                    return DeviceInfo.createTypeAdapter(gson);
                }
                if (AbstractUsernamePair.class.isAssignableFrom(rawType)) {
                    // The wrapper also returns this adapter for requests matching
                    // DeviceInformation.IdUsernamePair, bypassing this chain.
                    return AbstractUsernamePair.typeAdapter(gson);
                }
                if (AbstractPendingOperation.class.isAssignableFrom(rawType)) {
                    // The wrapper also returns this adapter for requests matching
                    // PendingOutOfBandOperation, bypassing this chain.
                    return AbstractPendingOperation.typeAdapter(gson);
                }
                if (ServerEndpoint.class.isAssignableFrom(rawType)) {
                    // The wrapper also returns this adapter for requests matching Server,
                    // bypassing this chain.
                    return ServerEndpoint.gsonAdapter(gson);
                }
                if (Envelope.class.isAssignableFrom(rawType)) {
                    return Envelope.typeAdapter(gson);
                }
                if (JsonModel.class.isAssignableFrom(rawType)) {
                    return JsonModel.typeAdapter(gson);
                }
                if (BuilderSource.class.isAssignableFrom(rawType)) {
                    return BuilderSource.adapter(gson);
                }
                if (ResultAdapter.class.isAssignableFrom(rawType)) {
                    return ResultAdapter.typeAdapter(gson);
                }
                if (AaidResponse.class.isAssignableFrom(rawType)) {
                    return AaidResponse.typeAdapter(gson);
                }
                if (ServiceSettings2.class.isAssignableFrom(rawType)) {
                    return ServiceSettings2.typeAdapter(gson);
                }
                if (TargetConfig.class.isAssignableFrom(rawType)) {
                    return TargetConfig.createTypeAdapter(gson);
                }
                if (RequestPayload.class.isAssignableFrom(rawType)) {
                    return RequestPayload.typeAdapter(gson);
                }
                if (RedeemRequest.class.isAssignableFrom(rawType)) {
                    return RedeemRequest.createTypeAdapter(gson);
                }
                if (RequestMetadata.class.isAssignableFrom(rawType)) {
                    return RequestMetadata.typeAdapter(gson);
                }
                if (DeviceRegistration.class.isAssignableFrom(rawType)) {
                    return DeviceRegistration.typeAdapter(gson);
                }
                if (NamedEntry.class.isAssignableFrom(rawType)) {
                    return NamedEntry.typeAdapter(gson);
                }
                if (ResourceDescriptor.class.isAssignableFrom(rawType)) {
                    return ResourceDescriptor.typeAdapter(gson);
                }
                if (AdapterFactory.class.isAssignableFrom(rawType)) {
                    return AdapterFactory.typeAdapter(gson);
                }
                if (ConfigValue.class.isAssignableFrom(rawType)) {
                    return ConfigValue.typeAdapter(gson);
                }
                if (DataResponse.class.isAssignableFrom(rawType)) {
                    return DataResponse.typeAdapter(gson);
                }
                if (AdapterFactory2.class.isAssignableFrom(rawType)) {
                    return AdapterFactory2.typeAdapter(gson);
                }
                if (AuthConfig.class.isAssignableFrom(rawType)) {
                    return AuthConfig.createTypeAdapter(gson);
                }
                if (DeviceContext.class.isAssignableFrom(rawType)) {
                    return DeviceContext.typeAdapter(gson);
                }
                if (PayloadAdapter.class.isAssignableFrom(rawType)) {
                    return PayloadAdapter.createAdapter(gson);
                }
                if (InitialAuthRequest.class.isAssignableFrom(rawType)) {
                    return InitialAuthRequest.typeAdapter(gson);
                }
                if (StatusResult.class.isAssignableFrom(rawType)) {
                    return StatusResult.typeAdapter(gson);
                }
                if (AuthenticatorMetadata.class.isAssignableFrom(rawType)) {
                    return AuthenticatorMetadata.typeAdapter(gson);
                }
                if (CredentialSet.class.isAssignableFrom(rawType)) {
                    return CredentialSet.typeAdapter(gson);
                }
                if (OutOfBandData.class.isAssignableFrom(rawType)) {
                    return OutOfBandData.typeAdapter(gson);
                }
                if (AppDescriptor.class.isAssignableFrom(rawType)) {
                    return AppDescriptor.typeAdapter(gson);
                }
                if (AdapterHolder.class.isAssignableFrom(rawType)) {
                    return AdapterHolder.createTypeAdapter(gson);
                }
                if (Descriptor.class.isAssignableFrom(rawType)) {
                    return Descriptor.typeAdapter(gson);
                }
                if (OutOfBandPayload2.class.isAssignableFrom(rawType)) {
                    return OutOfBandPayload2.typeAdapter(gson);
                }
                if (JsonModel2.class.isAssignableFrom(rawType)) {
                    return JsonModel2.typeAdapter(gson);
                }
                if (UafRequest.class.isAssignableFrom(rawType)) {
                    return UafRequest.typeAdapter(gson);
                }
                if (DispatchResponse.class.isAssignableFrom(rawType)) {
                    return DispatchResponse.typeAdapter(gson);
                }
                if (ClientCredentials.class.isAssignableFrom(rawType)) {
                    return ClientCredentials.typeAdapter(gson);
                }
                if (DispatchBase.class.isAssignableFrom(rawType)) {
                    return DispatchBase.createAdapter(gson);
                }
                if (SyncPayload.class.isAssignableFrom(rawType)) {
                    return SyncPayload.typeAdapter(gson);
                }
                if (BaseOperationResult.class.isAssignableFrom(rawType)) {
                    return BaseOperationResult.typeAdapter(gson);
                }
                if (JsonValue.class.isAssignableFrom(rawType)) {
                    return JsonValue.typeAdapter(gson);
                }
                if (AuthPayload.class.isAssignableFrom(rawType)) {
                    return AuthPayload.typeAdapter(gson);
                }
                if (UafMessage.class.isAssignableFrom(rawType)) {
                    return UafMessage.typeAdapter(gson);
                }
                if (Color2.class.isAssignableFrom(rawType)) {
                    return Color2.typeAdapter(gson);
                }
                if (AuthResponse2.class.isAssignableFrom(rawType)) {
                    return AuthResponse2.typeAdapter(gson);
                }
                if (MessageBase.class.isAssignableFrom(rawType)) {
                    return MessageBase.typeAdapter(gson);
                }
                if (SerializableConfig.class.isAssignableFrom(rawType)) {
                    return SerializableConfig.typeAdapter(gson);
                }
                if (ServerResponse.class.isAssignableFrom(rawType)) {
                    return ServerResponse.typeAdapter(gson);
                }
                if (Element.class.isAssignableFrom(rawType)) {
                    return Element.typeAdapter(gson);
                }
                if (TcDisplayInfo.class.isAssignableFrom(rawType)) {
                    return TcDisplayInfo.typeAdapter(gson);
                }
                if (GsonModel.class.isAssignableFrom(rawType)) {
                    return GsonModel.typeAdapter(gson);
                }
                if (BaseSerializedItem.class.isAssignableFrom(rawType)) {
                    return BaseSerializedItem.typeAdapter(gson);
                }
                if (RequirementSet.class.isAssignableFrom(rawType)) {
                    return RequirementSet.typeAdapter(gson);
                }
                if (ShortPair2.class.isAssignableFrom(rawType)) {
                    return ShortPair2.typeAdapter(gson);
                }
                // Reached when rawType matches none of the listed types. Returning null follows
                // the TypeAdapterFactory contract and lets Gson try its remaining factories or
                // fall back to reflection.
                return null;
            }
        }
        // Reached when the selector's remainder is anything other than 368; in that case no
        // adapter is offered for any type.
        return null;
    }

    /**
     * Called by Gson for each type it needs to resolve. The cast is unchecked: the returned object
     * is whichever adapter matched the raw class, and a null from createAdapter passes through
     * unchanged.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return (TypeAdapter<T>) createAdapter(217955, gson, typeToken);
    }

    /**
     * Public entry that forwards any selector code and arguments to createAdapter unchanged and
     * returns its untyped result.
     */
    public Object dispatch(int code, Object... args) {
        return createAdapter(code, args);
    }
}
