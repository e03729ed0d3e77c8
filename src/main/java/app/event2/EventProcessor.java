/*
 * Single-method contract that takes a PooledEvent and returns a boolean.
 */
package app.event2;

public interface EventProcessor {
    boolean process(PooledEvent event);
}
