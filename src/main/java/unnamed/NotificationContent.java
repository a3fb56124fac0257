package unnamed;

public class NotificationContent {

    public String title, body, channelId, image;
}
