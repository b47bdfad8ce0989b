/*
 * Checks at construction that every weight name the model needs is present, then keeps the given
 * map as it is.
 */
package unnamed;

import java.util.Map;

/** The on-device model: its weights by the names the model uses. */
public final class WeightModel {
    /** Names that weight files store, to the names the model uses. */
    public static final Map<String, String> keyMapping = Map.of("dense/kernel", "weight", "dense/bias", "bias");

    public final Map<String, Object> weights;

    public WeightModel(Map<String, Object> weights) {
        // Only the mapped names "weight" and "bias" are required, and other entries such as
        // "extra" pass through. If both are missing, which name the error reports depends on
        // Map.of's unspecified iteration order.
        for (String name : keyMapping.values()) {
            if (!weights.containsKey(name)) {
                throw new IllegalArgumentException("Missing weight: " + name);
            }
        }
        this.weights = weights;
    }
}
