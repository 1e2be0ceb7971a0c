package peldafen.peldafen.com.peldafen.Activity.Api;

/**
 * Why a call failed: the HTTP status, or 0 when no reply came, and a message.
 */
public class RetroError {

    private final int code;
    private final String message;

    public RetroError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
