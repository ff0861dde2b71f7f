/*
 * Dagger component builder that receives an Android Context as a bound instance and builds an
 * SdkComponent2. Its default methods adapt it to ContextualFactory by delegating to setContext and
 * buildTypedComponent.
 */
package app.auth;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;

@Component.Builder
public interface ClientComponentBuilder extends ContextualFactory {
    @BindsInstance
    ClientComponentBuilder setContext(Context context);

    SdkComponent2 buildTypedComponent();

    @Override
    default ResultProvider getSession() {
        return buildTypedComponent();
    }

    @Override
    @BindsInstance
    default ContextualFactory withContext(final Context context) {
        return setContext(context);
    }
}
