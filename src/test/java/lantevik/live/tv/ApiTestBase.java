package lantevik.live.tv;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.function.BooleanSupplier;

import api.ApiServer;
import lantevik.live.tv.config.AppConfig;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the API stand-in on the port of AppConfig.apiUrl around each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {

    /**
     * Protected so subclasses can read server state, such as its request counter, while a test
     * runs.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start(URI.create(AppConfig.apiUrl).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as background work posts back to it. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds. Each pass idles the main looper first, so
        // callbacks that background work has posted run before the condition is checked.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out");
    }
}
