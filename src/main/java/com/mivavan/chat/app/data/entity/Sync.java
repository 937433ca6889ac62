package com.mivavan.chat.app.data.entity;

import com.mivavan.chat.app.data.entity.type.SyncType;

public class Sync {

    private String emit;
    private long id;
    private SyncType type;
    private String value;

    public Sync() {}

    /**
     * Outbox row: id 0 until the DAO stores it, value is the JSON payload, emit the socket event.
     */
    public Sync(long id, SyncType type, String value, String emit) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.emit = emit;
    }

    public String getEmit() {
        return emit;
    }

    public long getId() {
        return id;
    }

    public SyncType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setEmit(String emit) {
        this.emit = emit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(SyncType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
