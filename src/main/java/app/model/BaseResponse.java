package app.model;

/**
 * The status and message that every response of the app-list service carries.
 */
public class BaseResponse {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
