/*
 * Proxies whose registrars share one InstanceRegistry share its identifiers, so an identifier used
 * through one is taken for all.
 */
package unnamed;

/** What the native proxies share: the registry of the instances created for the Dart side. */
public final class ProxyRegistrar {
    public final InstanceRegistry instanceManager;

    public ProxyRegistrar(InstanceRegistry instanceManager) {
        this.instanceManager = instanceManager;
    }
}
