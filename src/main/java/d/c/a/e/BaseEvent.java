/*
 * A plain reply holder: success defaults to false, so an event whose success was never set reads
 * as a failure, and the four strings stay null until set. Each field is read and written through
 * its accessor pair, and success is also a public field.
 */
package d.c.a.e;

/**
 * Base of the events that carry a service reply on the bus: whether the call succeeded, the error
 * code and messages of a failure, and the id of the screen that asked for it.
 */
public class BaseEvent {
    public boolean success;
    private String errorCode;
    private String message;
    private String sysMessage;
    /**
     * Callers compare uniqueID with their own id, so a reply meant for another screen can be told
     * apart.
     */
    private String uniqueID;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSysMessage() {
        return sysMessage;
    }

    public void setSysMessage(String sysMessage) {
        this.sysMessage = sysMessage;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }
}
