/*
 * Models one chat message, holding both the data mapped to short Gson keys (for example "m" for
 * the text and "st" for the status) and local display and playback state on the fields carrying
 * the project's Exclude annotation. It has three constructors: an empty one, a field-by-field
 * copy, and a text-plus-ownership form that starts the status at SEND. clone takes a different
 * route and delegates to SerialUtils. getType never yields null, because it falls back to TEXT.
 */
package com.mivavan.chat.app.entity;

import com.google.gson.annotations.SerializedName;

import com.mivavan.chat.app.entity.type.MessageType;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.util.Exclude;
import com.mivavan.chat.app.util.SerialUtils;

import java.io.Serializable;
import java.util.Date;

public class MessageChat implements Serializable, Cloneable {

    /**
     * Pinned to 1 so Java serialization of this class stays compatible across recompiles that keep
     * the field layout compatible.
     */
    @Exclude
    private static final long serialVersionUID = 1;

    @SerializedName("dt")
    private Date dateSent;
    @Exclude
    private boolean deleted;
    @Exclude
    private boolean failed;
    @Exclude
    private boolean finished;
    @Exclude
    private double finalTime = 0;
    /**
     * Local numeric id, separate from idServer, which is the id serialized under "uid".
     */
    @Exclude
    private long id;
    @SerializedName("to")
    private String idProfile;
    @SerializedName("fr")
    private String idProfileFrom;
    @SerializedName("uid")
    private String idServer;
    @SerializedName("it")
    private String idTalk;
    @Exclude
    private boolean isMine;
    @SerializedName("m")
    private String message;
    @Exclude
    private boolean playing;
    @Exclude
    private long progress;
    @SerializedName("sc")
    private int seconds;
    @SerializedName("sd")
    private String sendTo;
    @SerializedName("sz")
    private long size;
    @Exclude
    private boolean started;
    @Exclude
    private double startTime = 0;
    @SerializedName("st")
    private StatusType status;
    @SerializedName("tp")
    private MessageType type;
    @SerializedName("upd")
    private Date updated;
    @SerializedName("u")
    private String url;
    @SerializedName("ut")
    private String urlThumb;

    public MessageChat() {}

    /**
     * Copies all 24 instance fields through the setters. Reference values such as the two Date
     * objects are shared, not duplicated, so mutating dateSent or updated on the copy also changes
     * the source. Because the copy reads getType(), a source whose type is null produces a copy
     * whose type is explicitly TEXT.
     */
    public MessageChat(MessageChat message) {
        setDateSent(message.getDateSent());
        setDeleted(message.isDeleted());
        setFailed(message.isFailed());
        setFinalTime(message.getFinalTime());
        setFinished(message.isFinished());
        setId(message.getId());
        setIdProfile(message.getIdProfile());
        setIdProfileFrom(message.getIdProfileFrom());
        setIdServer(message.getIdServer());
        setIdTalk(message.getIdTalk());
        setMessage(message.getMessage());
        setMine(message.isMine());
        setPlaying(message.isPlaying());
        setProgress(message.getProgress());
        setSeconds(message.getSeconds());
        setSendTo(message.getSendTo());
        setSize(message.getSize());
        setStarted(message.isStarted());
        setStartTime(message.getStartTime());
        setStatus(message.getStatus());
        setType(message.getType());
        setUpdated(message.getUpdated());
        setUrl(message.getUrl());
        setUrlThumb(message.getUrlThumb());
    }

    /**
     * All other fields keep Java defaults: null references, false flags and zero numbers. Since
     * type stays null, getType reports TEXT.
     */
    public MessageChat(String message, boolean mine) {
        this.message = message;
        this.isMine = mine;
        this.status = StatusType.SEND;
    }

    /**
     * Returns whatever SerialUtils.cloneObject produces, cast to MessageChat, and does not go
     * through the setters the way the copy constructor does.
     */
    @Override
    public MessageChat clone() {
        return (MessageChat) SerialUtils.cloneObject(this);
    }

    public Date getDateSent() {
        return dateSent;
    }

    public double getFinalTime() {
        return finalTime;
    }

    public long getId() {
        return id;
    }

    public String getIdProfile() {
        return idProfile;
    }

    public String getIdProfileFrom() {
        return idProfileFrom;
    }

    public String getIdServer() {
        return idServer;
    }

    public String getIdTalk() {
        return idTalk;
    }

    public String getMessage() {
        return message;
    }

    public long getProgress() {
        return progress;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getSendTo() {
        return sendTo;
    }

    public long getSize() {
        return size;
    }

    public double getStartTime() {
        return startTime;
    }

    public StatusType getStatus() {
        return status;
    }

    /**
     * Falls back to TEXT when no type is set, for example after MessageChat(text, mine) or after
     * reading a JSON object that has no "tp" key.
     */
    public MessageType getType() {
        return type == null ? MessageType.TEXT : type;
    }

    public Date getUpdated() {
        return updated;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isMine() {
        return isMine;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isStarted() {
        return started;
    }

    public void setDateSent(Date dateSent) {
        this.dateSent = dateSent;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setFinalTime(double finalTime) {
        this.finalTime = finalTime;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdProfile(String idProfile) {
        this.idProfile = idProfile;
    }

    public void setIdProfileFrom(String idProfileFrom) {
        this.idProfileFrom = idProfileFrom;
    }

    public void setIdServer(String idServer) {
        this.idServer = idServer;
    }

    public void setIdTalk(String idTalk) {
        this.idTalk = idTalk;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }

    /**
     * Null is accepted here; getType then reports TEXT.
     */
    public void setType(MessageType type) {
        this.type = type;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }
}
