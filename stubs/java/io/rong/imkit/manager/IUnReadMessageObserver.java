// Stand-in for the Rong Cloud IM kit (io.rong.imkit): no networking, only the members this app calls.
package io.rong.imkit.manager;

/** Told the unread message count of the conversation types it was added for. */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
