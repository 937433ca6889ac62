package com.mivavan.chat.app.data.entity;

/**
 * Both counters start at 0, and the setters accept any long, including negatives.
 */
public class UnreadCount {

    private long totalMessages;
    private long totalTalks;

    public UnreadCount() {
    }

    public long getTotalMessages() {
        return totalMessages;
    }

    public long getTotalTalks() {
        return totalTalks;
    }

    public void setTotalMessages(long totalMessages) {
        this.totalMessages = totalMessages;
    }

    public void setTotalTalks(long totalTalks) {
        this.totalTalks = totalTalks;
    }
}
