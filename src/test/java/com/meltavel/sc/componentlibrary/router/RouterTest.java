/*
 * Checks the component router two ways. Registering a component by class name should create it and
 * call onCreate once, unregistering should call onStop, and bad names should be dropped. The
 * service table should replace a service under a repeated name and ignore null names or services.
 * Lifecycle calls from every component instance land in one static list, which the first assertion
 * expects to start empty.
 */
package com.meltavel.sc.componentlibrary.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meltavel.sc.baselibrary.app.FraApplication;
import com.meltavel.sc.componentlibrary.applicationlike.IApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = FraApplication.class)
public class RouterTest {
    /**
     * Static, because the router makes the component instances from a class name and the test can
     * reach them only through shared state.
     */
    static final List<String> calls = new ArrayList<>();

    /** Components as the program loading them hands them in by class name; Flaky's first onCreate fails. */
    public static class Part implements IApplicationLike {
        public void onCreate() { calls.add("create"); }
        public void onStop() { calls.add("stop"); }
    }

    public static class FlakyPart extends Part {
        /**
         * Static, and only ever set to true, so only the first FlakyPart.onCreate in the process
         * throws.
         */
        static boolean failed;
        public void onCreate() {
            if (!failed) {
                failed = true;
                throw new IllegalStateException("not ready");
            }
            super.onCreate();
        }
    }

    @Test
    public void componentsAreCreatedOnceStoppedOnUnregisterAndRetriedAfterAFailedCreate() {
        String part = Part.class.getName(), flaky = FlakyPart.class.getName();
        Router.registerComponent(part);
        // A repeated register must not create again: the expected list holds a single create
        // before the first stop.
        Router.registerComponent(part);
        Router.unregisterComponent(part);
        Router.registerComponent(part);
        Router.unregisterComponent(part);
        // A null name, an empty name and an unknown class name add nothing to calls, so each must
        // be dropped without throwing.
        Router.registerComponent(null);
        Router.unregisterComponent("");
        Router.registerComponent("no.such.Component");
        assertEquals(List.of("create", "stop", "create", "stop"), calls);

        calls.clear();
        Router.registerComponent(flaky); // fails: left unregistered, so tried again
        // This call creates the component and the next is a duplicate, giving one create. The
        // failed first attempt threw before super.onCreate and so recorded nothing.
        Router.registerComponent(flaky);
        Router.registerComponent(flaky);
        Router.unregisterComponent(flaky);
        assertEquals(List.of("create", "stop"), calls);
    }

    @Test
    public void servicesAreReplacedOnRepeatAndNullNamesOrServicesIgnored() {
        Router router = Router.getInstance();
        Object first = new Object(), second = new Object();
        router.addService("pay", first);
        assertEquals(first, router.getService("pay"));
        router.addService("pay", second);
        // A null service keeps the earlier one, and so does a null name, which is why the second
        // object is still returned.
        router.addService("pay", null);
        router.addService(null, first);
        assertEquals(second, router.getService("pay"));
        assertNull(router.getService(null));
        router.removeService(null);
        router.removeService("pay");
        assertNull(router.getService("pay"));
    }
}
