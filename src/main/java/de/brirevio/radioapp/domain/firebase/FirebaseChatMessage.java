package de.brirevio.radioapp.domain.firebase;

/**
 * Chat message as read from and written to the database. time is an ISO string such as
 * "2024-05-01T12:00:00.000+0200".
 */
public class FirebaseChatMessage {

    private String name;
    private String message;
    private String time;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
