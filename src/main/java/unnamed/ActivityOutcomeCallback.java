/*
 * Receives the result of an activity launched for a result, in any form.
 */
package unnamed;

public interface ActivityOutcomeCallback {
    void onActivityResult(Object result);
}
