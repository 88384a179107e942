package app.di2;

import app.util.functional.ComponentMarker;

import fragmentfix.FragmentContextFix;

/**
 * Base of the singleton component, implemented by ApplicationComponentImpl.
 */
public abstract class SingletonEntryPoints implements ApplicationInjector, FragmentContextFix.FixEntryPoint,
        dagger.hilt.android.internal.managers.b_2.b_3, ComponentMarker {
}
