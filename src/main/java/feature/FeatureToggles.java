/*
 * Holds one fixed set of enabled features in a single shared instance; isEnabled reports
 * membership, so CONTRACT_DETAILS reads as on.
 */
package feature;

import java.util.EnumSet;
import java.util.Set;

/** The features switched on in this build. */
public final class FeatureToggles {

    public static final FeatureToggles INSTANCE = new FeatureToggles();

    private final Set<Feature> enabled = EnumSet.of(Feature.CONTRACT_DETAILS);

    private FeatureToggles() {
    }

    public boolean isEnabled(Feature feature) {
        return enabled.contains(feature);
    }
}
