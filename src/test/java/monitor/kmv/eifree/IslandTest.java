package monitor.kmv.eifree;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Base of the screen tests: each test starts with IslandLab opened anew on its own empty
 * database, as a fresh process would.
 */
public abstract class IslandTest {

    @Before
    public void resetIslandLab() throws Exception {
        Field lab = IslandLab.class.getDeclaredField("sIslandLab");
        lab.setAccessible(true);
        lab.set(null, null);
    }

    static IslandLab lab() {
        return IslandLab.get(RuntimeEnvironment.getApplication());
    }

    /** Saves an island that comes up the given minutes from now. */
    static Island save(String coord, int minutes, int type, boolean alarm) {
        Island island = new Island();
        island.setCoord(coord);
        island.setNextUp(new Date(System.currentTimeMillis() + minutes * 60000L + 30000));
        island.setType(type);
        island.setAlarm(alarm);
        lab().addIsland(island);
        return island;
    }
}
