/*
 * Holds the NativeProxy that an instance was created through.
 */
package unnamed;

public final class NativeHandle {
    public final NativeProxy proxy;

    public NativeHandle(NativeProxy proxy) {
        this.proxy = proxy;
    }
}
