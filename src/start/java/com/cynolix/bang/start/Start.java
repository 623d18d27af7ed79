package com.cynolix.bang.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app under Robolectric against the stand-in server and takes the
 * steps given in -Dsteps (separated by ";"), printing the screen after the start and each step.
 * <pre>mvn -q test -Dtest=Start -Dsteps="tap:同意;tap:进入" [-Dseed=stubs/backend/seed.json]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Driver driver = Driver.launch(System.getProperty("seed", "stubs/backend/seed.json"));
        try {
            System.out.println("== start\n" + driver.screen());
            driver.snapshot();
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                driver.step(step.trim());
                System.out.println("== " + step.trim() + "\n" + driver.screen());
                driver.snapshot();
            }
        } finally {
            driver.stop();
        }
    }
}
