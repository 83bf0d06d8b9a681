/*
 * Unchecked exception type with only the default no-argument constructor.
 */
package app.solralia;

public final class InternalException extends RuntimeException {
}
