package com.valnenia.seeker.views;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the stand-in backend (stubs/backend) on a free localhost port: the app's
 * setting "seeker.server" points at it before the app reads its config. The server's classes are
 * shared with the sandbox, so a test reads the same server state (e.g. StubServer.lastCode).
 */
public class AppTestRunner extends RobolectricTestRunner {
    private static int port;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    static synchronized int startServer() {
        if (port == 0) {
            try {
                port = backend.StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("seeker.server", "http://localhost:" + port);
        }
        return port;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .build();
    }
}
