package de.brirevio.radioapp.domain.model;

/**
 * One chat message. time is in epoch milliseconds and may be null; autoIncrementId is the row's
 * stable id in the chat list.
 */
public class ChatMessage {

    private String ID;
    private String name;
    private String message;
    private Long time;
    private long autoIncrementId;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public long getAutoIncrementId() {
        return autoIncrementId;
    }

    public void setAutoIncrementId(long autoIncrementId) {
        this.autoIncrementId = autoIncrementId;
    }
}
