/*
 * Drives the app from its launcher entry through a Driver started on the shared seed before each
 * test and stopped after it. It checks that the splash refuses entry until the agreement box is
 * checked, and that a second launch in the same run opens Main directly.
 */
package com.cynolix.bang;

import com.cynolix.bang.start.Driver;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The first launch asks for the agreement, then Main opens; later launches skip the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Driver driver;

    @Before
    public void launch() throws Exception {
        driver = Driver.launch("stubs/backend/seed.json");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void enteringNeedsTheAgreementAndLaterLaunchesGoStraightToMain() {
        assertTrue(driver.top() instanceof SplashActivity);
        // The box toggles. After this first tap, entering is refused with a toast, so the box is
        // unchecked here; the second tap below checks it.
        driver.step("tap:#guide_check");
        driver.step("tap:立即进入");
        assertTrue(driver.top() instanceof SplashActivity);
        assertEquals("请勾选已同意《示例应用用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        driver.step("tap:#guide_check");
        driver.step("tap:立即进入");
        assertTrue(driver.top() instanceof MainActivity);
        // The screen's layout sits in the notch container, below the status bar.
        assertNotNull(driver.top().findViewById(R.id.notch_container));
        // Main shows the login label but no tab_release tab, and tapping 同意 makes the tv_btn2
        // button go away.
        assertNotNull(driver.find("#home_refresh"));
        assertNull(driver.find("#tab_release"));
        assertNotNull(driver.find("#main_login_label"));
        driver.step("tap:同意");
        assertNull(driver.find("#tv_btn2"));

        // Two backs close every activity. startLauncher then starts the app again in the same run,
        // and it opens Main with no tv_btn2 shown.
        driver.step("back");
        driver.step("back");
        assertNull(driver.top());
        driver.startLauncher();
        assertTrue(driver.top() instanceof MainActivity);
        assertNull(driver.find("#tv_btn2"));
    }
}
