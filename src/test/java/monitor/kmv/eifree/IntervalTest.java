/*
 * Checks how Interval turns the time until a date into the displayed text.
 */
package monitor.kmv.eifree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class IntervalTest {

    @Test
    public void timeLeftIsSplitIntoDaysHoursMinutesAndIsZeroOncePassed() {
        long now = System.currentTimeMillis();
        // 26 h 3 m 30 s ahead gives 1 day, 2 hours and 3 minutes; the seconds are dropped.
        Interval ost = new Interval().calcOst(new Date(now + ((26 * 60 + 3) * 60 + 30) * 1000L));
        assertEquals(" 1d 02h 03m", ost.getStrFormat(RuntimeEnvironment.getApplication()));
        // A date already passed gives zero, with no day part.
        assertEquals("00h 00m", new Interval().calcOst(new Date(now - 60000))
                .getStrFormat(RuntimeEnvironment.getApplication()));
    }
}
