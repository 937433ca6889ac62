package com.mivavan.chat.app.entity;

import com.mivavan.chat.app.entity.type.SyncType;

public class Sync {

    private String emit;
    private long id;
    private SyncType type;
    private String value;

    public Sync() {}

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
