/*
 * Base application class that builds the singleton component lazily and injects the application
 * once, before the parent class's onCreate runs.
 */
package app.di2;

import app.locale.BaseApplication;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.valnenia.seeker.views.MSApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class Hilt_MSApplication extends BaseApplication
        implements GeneratedComponentManagerHolder {

    /**
     * Guards inject so repeated calls never inject twice.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Created with the instance; the supplier runs when the manager first needs the component and
     * passes this application as the context module.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerApplicationComponent.builder()
                            .setApplicationContextModule(new ApplicationContextModule(Hilt_MSApplication.this)).build();
                }
            });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<MSApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so BaseApplication's startup code sees injected
        // members.
        inject();
        super.onCreate();
    }
}
