/*
 * Logging contract with a forced-message variant and a level-based variant.
 */
package crypto;

public interface Logger {
    void log(String message, boolean force);
    void log(int level, String message);
}
