/*
 * Tests IslandLab's list pictures and solid backgrounds.
 */
package monitor.kmv.eifree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IslandLabTest extends IslandTest {

    @Test
    public void plainIslandPictureFollowsSizeOtherTypesIgnoreIt() {
        // For type 0, the picture is 48 pixels wide for a big island and 24 for a small one.
        Bitmap big = lab().setIslandImage(0, true);
        Bitmap small = lab().setIslandImage(0, false);
        Bitmap ice = lab().setIslandImage(1, false);
        assertEquals(48, big.getWidth());
        assertEquals(24, small.getWidth());
        assertEquals(48, ice.getWidth());
        // Type 1 gives the same 48-pixel picture whatever the size, checked at the center pixel.
        assertEquals(ice.getPixel(24, 24), lab().setIslandImage(1, true).getPixel(24, 24));
        // Types 0 and 1 differ at the center pixel.
        assertNotEquals(big.getPixel(24, 24), ice.getPixel(24, 24));
    }

    @Test
    public void solidBackgroundIsTheColourOfTheTypeAndBlueOtherwise() {
        int volcano = RuntimeEnvironment.getApplication().getColor(R.color.dark_back);
        int blue = RuntimeEnvironment.getApplication().getColor(R.color.blue_back);
        // Type 3 gets the dark_back colour and type 0 gets blue_back.
        assertEquals(volcano, ((ColorDrawable) lab().setSolidBackground(3)).getColor());
        assertEquals(blue, ((ColorDrawable) lab().setSolidBackground(0)).getColor());
    }
}
