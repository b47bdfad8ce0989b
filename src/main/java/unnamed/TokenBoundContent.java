/*
 * Marks content tied to a sign-in token; it declares no methods.
 */
package unnamed;

public interface TokenBoundContent {
}
