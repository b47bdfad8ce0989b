/*
 * A mutable holder for a launcher, so several objects can share one reference and clear it.
 */
package unnamed;

public final class LauncherRef {
    public ResultLauncher value;
}
