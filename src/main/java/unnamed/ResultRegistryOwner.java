/*
 * Exposes the registry with which launchers for activity results are registered.
 */
package unnamed;

public interface ResultRegistryOwner {
    ResultRegistry getActivityResultRegistry();
}
