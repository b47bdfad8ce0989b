/*
 * Scores a candidate; the tests show 1 for acceptance and 0 for rejection.
 */
package unnamed;

public interface MatchScorer {
    int accepts(Object candidate);
}
