package fr.fenmeria.welmevio;

import backend.BackendStandIn;

import fr.fenmeria.welmevio.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.GlobalContextExtKt;

import start.StartApp;

/**
 * Base of the Robolectric tests: the host stands in for the device, the backend stand-in runs and
 * the app's stored backend address points at it; Koin, which the application starts, is stopped
 * after each test so the next application can start it again.
 */
public abstract class AppTest {

    protected BackendStandIn backend;

    @Before
    public void startHost() throws Exception {
        StartApp.hostAsDevice();
        backend = BackendStandIn.start();
        AppPreferences.getInstance().setPckUrl(backend.baseUrl());
    }

    @After
    public void stopHost() {
        backend.stop();
        GlobalContextExtKt.stopKoin();
    }
}
