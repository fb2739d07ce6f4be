/*
 * Callback for an operation that either succeeds with string data or fails with a status code and
 * an error message.
 */
package crypto;

public interface ResultCallback {
    void onSuccess(String data);
    void onFailure(int statusCode, String error);
}
