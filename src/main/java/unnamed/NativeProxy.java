/*
 * Gives native calls access to the shared registrar and its instance registry.
 */
package unnamed;

public final class NativeProxy {
    public final ProxyRegistrar registrar;

    public NativeProxy(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }
}
