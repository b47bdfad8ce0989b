/*
 * Registers a contract and a callback under a key, and returns the launcher that starts it.
 */
package unnamed;

public interface ResultRegistry {
    ResultLauncher register(String key, StartForResult contract, ActivityOutcomeCallback callback);
}
