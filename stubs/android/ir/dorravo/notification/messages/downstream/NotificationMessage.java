// Stand-in for the attribution SDK's push message (`NotificationMessage`), which no registry serves
// here: the fields that its receivers read, parsed by Moshi from the message's JSON.
package ir.dorravo.notification.messages.downstream;

public class NotificationMessage {
    public String messageId;
    public String title;
    public String body;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
