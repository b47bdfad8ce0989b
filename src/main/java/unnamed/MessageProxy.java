/*
 * Gives message handling access to the shared registrar and its instance registry.
 */
package unnamed;

public final class MessageProxy {
    public final ProxyRegistrar registrar;

    public MessageProxy(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }
}
