/*
 * Checks the shared mapper's two lookups from a notification action to a FeatureType:
 * featureFromIntentAction for the cleaner flow and featureFromAction for the security flow. Each
 * returns null for actions of the other flow, and each draws at random among its own features for
 * random1.
 */
package offer.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.cooling.FeatureType;

import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;

/** Which feature a notification action opens, per flow. */
public class FeatureMapperTest {
    private final FeatureMapper mapper = FeatureMapper.instance;

    @Test
    public void cleanerActionsMapToTheirFeatures() {
        assertEquals(FeatureType.ENERGY, mapper.featureFromIntentAction("battery1"));
        assertEquals(FeatureType.MEMORY, mapper.featureFromIntentAction("boost1"));
        assertEquals(FeatureType.JUNK, mapper.featureFromIntentAction("clean1"));
        assertEquals(FeatureType.CPU, mapper.featureFromIntentAction("cpu1"));
        // WiFiSecurity belongs to the security flow and open to neither flow, so the cleaner
        // lookup returns null for both.
        assertNull(mapper.featureFromIntentAction("WiFiSecurity"));
        assertNull(mapper.featureFromIntentAction("open"));
    }

    @Test
    public void securityActionsMapToTheirFeatures() {
        // battery1 maps to ENERGY in both lookups.
        assertEquals(FeatureType.ENERGY, mapper.featureFromAction("battery1"));
        assertEquals(FeatureType.SOLVALOR, mapper.featureFromAction("SolvaLor"));
        assertEquals(FeatureType.DEAD_PIXELS, mapper.featureFromAction("DeadPixels"));
        assertEquals(FeatureType.WIFI_SECURITY, mapper.featureFromAction("WiFiSecurity"));
        assertNull(mapper.featureFromAction("clean1"));
        assertNull(mapper.featureFromAction("cpu1"));
    }

    @Test
    public void randomPicksOnlyFromTheFlowsOwnFeatures() {
        Set<FeatureType> cleaner = EnumSet.noneOf(FeatureType.class);
        Set<FeatureType> security = EnumSet.noneOf(FeatureType.class);
        // If the four features are equally likely, 300 draws miss a given one with chance
        // 0.75^300, about 3e-38. So the exact-set checks below do not fail by chance.
        for (int i = 0; i < 300; i++) {
            cleaner.add(mapper.featureFromIntentAction("random1"));
            security.add(mapper.featureFromAction("random1"));
        }
        // Comparing whole sets also shows that random1 gave no null and no feature of the other
        // flow in those draws.
        assertEquals(EnumSet.of(FeatureType.MEMORY, FeatureType.ENERGY, FeatureType.CPU, FeatureType.JUNK), cleaner);
        assertEquals(EnumSet.of(FeatureType.ENERGY, FeatureType.SOLVALOR, FeatureType.DEAD_PIXELS,
                FeatureType.WIFI_SECURITY), security);
    }
}
