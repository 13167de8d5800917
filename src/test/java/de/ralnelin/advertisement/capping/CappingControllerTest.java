/*
 * Checks CappingController's blocking of ad types on a plain Application: show counts against the
 * configured limit, the initial delay, updates of the configuration, invalid values and types
 * without configuration. Each test configures one type with init, may replace the configuration
 * with initOrUpdate, then records shows with notifyAdShown and reads the result from isCapped.
 */
package de.ralnelin.advertisement.capping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library alone, without the app's start
public class CappingControllerTest {

    /**
     * JUnit creates a new test instance per method, so each test starts with its own controller.
     */
    private final CappingController controller = new CappingController();

    /**
     * Arguments in order are the number of shows, the timeout and the initial delay; every test
     * passes a timeout of 60.
     */
    private static CappingConfiguration config(Integer capping, Integer timeout, Integer delay) {
        CappingConfiguration configuration = new CappingConfiguration();
        configuration.setCapping(capping);
        configuration.setTimeout(timeout);
        configuration.setDelay(delay);
        return configuration;
    }

    private static Map<String, ICappingConfiguration> configs(String type, ICappingConfiguration configuration) {
        Map<String, ICappingConfiguration> map = new HashMap<>();
        map.put(type, configuration);
        return map;
    }

    @Test
    public void blocksAnAdTypeAfterItsNumberOfShows() {
        // Limit 2: the first show leaves the type open, the second blocks it.
        controller.init(configs("interstitial", config(2, 60, 0)));

        assertFalse(controller.isCapped("interstitial"));
        controller.notifyAdShown("interstitial");
        assertFalse(controller.isCapped("interstitial"));
        controller.notifyAdShown("interstitial");
        assertTrue(controller.isCapped("interstitial"));
    }

    @Test
    public void aRaisedLimitLiftsARunningBlockAndAnUnchangedOneKeepsIt() {
        controller.init(configs("banner", config(1, 60, 0)));
        controller.notifyAdShown("banner");
        assertTrue(controller.isCapped("banner"));

        // The same limit of 1 keeps the running block; raising it to 3 lifts the block, so the one
        // show already counted survives the update.
        controller.initOrUpdate(configs("banner", config(1, 60, 0)));
        assertTrue(controller.isCapped("banner"));

        controller.initOrUpdate(configs("banner", config(3, 60, 0)));
        assertFalse(controller.isCapped("banner"));
    }

    @Test
    public void theInitialDelayBlocksUntilItHasPassed() {
        // Delay 30 with limit 5 blocks at once and still after a show, because the delay does not
        // pass within the test.
        controller.init(configs("prestream", config(5, 60, 30)));

        assertTrue(controller.isCapped("prestream"));
        controller.notifyAdShown("prestream");
        assertTrue(controller.isCapped("prestream"));
    }

    @Test
    public void invalidValuesDisableCappingForTheirType() {
        // A limit of 0 is invalid, so shows never block this type.
        controller.init(configs("banner", config(0, 60, 30)));

        controller.notifyAdShown("banner");
        assertFalse(controller.isCapped("banner"));
    }

    @Test
    public void typesWithoutConfigurationAreCappedUnlessCappingIsIgnored() {
        controller.init(configs("banner", config(1, 60, 0)));
        // The update holds only interstitial, so banner is dropped and then blocked like a type
        // never configured.
        controller.initOrUpdate(configs("interstitial", config(1, 60, 0)));

        assertTrue("a type dropped by the update", controller.isCapped("banner"));
        assertTrue(controller.isCapped("unknown"));

        // With the ignore flag set, a type without configuration is no longer blocked.
        controller.setIgnoreCappingConfigured(true);
        assertFalse(controller.isCapped("unknown"));
    }
}
