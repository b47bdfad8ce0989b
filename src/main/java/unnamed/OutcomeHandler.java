/*
 * Receives an activity's result code and Intent as one ActivityOutcome.
 */
package unnamed;

public interface OutcomeHandler {
    void invoke(ActivityOutcome outcome);
}
