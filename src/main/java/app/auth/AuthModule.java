package app.auth;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuthModule {
    @Binds
    public abstract HttpClientProvider bindProvider(OkHttpClientProvider2 provider);

    public abstract Object invoke(int dispatchKey, Object... dispatchArgs);

}
