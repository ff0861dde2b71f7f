/*
 * Dagger factory that supplies a DeviceInfo2 built from the Context of the injected provider.
 * Static create and of go through the static dispatch, which builds either a factory or a
 * DeviceInfo2. Instance get and getStore go through dispatchGet, which either calls of() with the
 * provider's current Context or forwards to getStore(). Ids that reach no branch yield null.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextStoreFactory implements Factory {

    private final Provider<Context> contextProvider;

    public ContextStoreFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(final Provider<Context> contextProvider) {
        
        return (ContextStoreFactory) dispatch(200083, contextProvider);
    }
    
    public static DeviceInfo2 of(final Context context) {
        
        return (DeviceInfo2) dispatch(242601, context);
    }

    public static Object dispatch(int id, Object... args) {
        
        int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if(index != 3) {
            if(index != 4) {
                result = null;
            } else {
                Object context = args[0];
                // A new DeviceInfo2 is created on every call to this branch; this class caches
                // nothing.
                result = new DeviceInfo2((Context) context);
            }
        } else {
            Object provider = args[0];
            result = new ContextStoreFactory((Provider) provider);
        }

        return result;
           
    }
    
    private Object dispatchGet(int id, Object... args) {

        int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if(index != 1) {
            if(index != 647) {
                result = null;
            } else {
                result = this.getStore();
            }
        } else {
            // The provider is queried again on every call, so the Context used can differ between
            // calls if the provider returns different ones.
            result = of(this.contextProvider.get());
        }
    
        return result;
        
    }
    
    @Override
    public Object get() {

        return dispatchGet(115693);
    }

    public Object invoke(int id, Object... args) {
        return dispatchGet(id, args);
    }

    public DeviceInfo2 getStore() {

        return (DeviceInfo2) dispatchGet(80033);
    }
}
