package app.api.login;

/**
 * Callback that receives an error message.
 */
public interface LoginErrorListener {
    /**
     * @param message Error message describing the failure.
     */
    void onLoginError(String message);
}
