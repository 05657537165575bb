package app.di;

import androidx.core.app.Person;

import java.util.ArrayList;

/** Consecutive messages of one sender in a conversation, shown as one line of the pop-up. */
public final class MessageGroup {
    public final Person sender;
    public final ArrayList<MessageItem> messages = new ArrayList<>();

    public MessageGroup(MessageItem first) {
        this.sender = first.sender;
        messages.add(first);
    }
}
