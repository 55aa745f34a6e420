/*
 * Callback contract handing a boolean plus a TeamManager to an implementer.
 */
package com.first.bean;

public interface CallTeamValue {
    void SendMessageValue(boolean strValue, TeamManager manager);
}
