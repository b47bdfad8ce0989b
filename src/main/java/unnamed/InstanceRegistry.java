/*
 * Maps identifiers to instances and refuses to reuse an identifier.
 */
package unnamed;

import java.util.HashMap;

/** The native instances created for the Dart side, by identifier. */
public final class InstanceRegistry {
    public final HashMap<Long, Object> instances = new HashMap<>();

    public void add(long identifier, Object instance) {
        // The check runs before put, so a duplicate keeps the first instance; adding 1 twice
        // throws "Identifier 1 is already in use."
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier " + identifier + " is already in use.");
        }
        instances.put(identifier, instance);
    }
}
