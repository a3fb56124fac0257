/*
 * A topic name is validated and paired with a sender. Equality depends only on the sender and the
 * bare topic name.
 */
package unnamed;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class Topic {
    public static final Pattern TOPIC_PATTERN = Pattern.compile("");

    public final String fullName;
    public final String senderId;
    public final String topicName;


    public Topic(String senderId, String topic) {
        String name;
        // The leading /topics/ prefix, which is 8 characters long, is stripped before validation.
        if (topic != null && topic.startsWith("/topics/")) {
            name = topic.substring(8);
        } else {
            name = topic;
        }
        // A null or non-matching name throws IllegalArgumentException before any field is set.
        if (name == null || !TOPIC_PATTERN.matcher(name).matches()) {
            throw new IllegalArgumentException(Strings.concat("Invalid topic name: ", name,
                    " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
        }
        this.topicName = name;
        this.senderId = senderId;
        // fullName joins the sender with the topic as passed, so it keeps any /topics/ prefix that
        // topicName drops.
        this.fullName = senderId + "!" + topic;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic other = (Topic) obj;
        // fullName is ignored, so "/topics/a" and "a" under the same sender are equal and hash
        // alike.
        return this.topicName.equals(other.topicName) && this.senderId.equals(other.senderId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.senderId, this.topicName});
    }
}
