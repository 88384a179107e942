package app.di2;

import app.util.functional.ComponentMarker;

import components.RetainedScopeComponent;

/**
 * Base of the retained component, implemented by ActivityRetainedCImpl.
 */
public abstract class ActivityRetainedEntryPoints implements RetainedScopeComponent,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2,
        ComponentMarker {

}
