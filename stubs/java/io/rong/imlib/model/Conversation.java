// Stand-in for the Rong Cloud IM client (io.rong.imlib): no networking, only the members this app calls.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE,
        GROUP
    }
}
