/*
 * Holds two unread totals, one for messages and one for talks.
 */
package com.br.tallania.entity;

/**
 * Count of unread messages and talks
 */
public class UnreadCount {

    /**
     * Both totals default to zero until set.
     */
    private long totalMessages;
    private long totalTalks;

    public long getTotalMessages() {
        return totalMessages;
    }

    public void setTotalMessages(long totalMessages) {
        this.totalMessages = totalMessages;
    }

    public long getTotalTalks() {
        return totalTalks;
    }

    public void setTotalTalks(long totalTalks) {
        this.totalTalks = totalTalks;
    }
}
