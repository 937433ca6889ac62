/*
 * Models one conversation with another profile. Gson-mapped fields (keys such as "to", "fr", "it",
 * "updt") sit beside local state such as nick, images and lastMessage. Both constructors set the
 * talk type to TALK and the status to SEND. Two ids are computed lazily from the logged-in user in
 * UserController: idProfileFrom defaults to that user, and idServer defaults to generateUid.
 * generateUid hashes both participants' ids and gives the same value on either side.
 */
package com.mivavan.chat.app.entity;

import com.google.gson.annotations.SerializedName;

import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.entity.type.TalkType;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.Exclude;
import com.mivavan.chat.app.util.SerialUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TalkChat implements Serializable, Cloneable {

    @Exclude
    private static final long serialVersionUID = 1;
    @Exclude
    private long age;
    @Exclude
    private boolean blocked;
    @SerializedName("del")
    private boolean deleted;
    @SerializedName("fv")
    private boolean favorite;
    @Exclude
    private String gender;
    @Exclude
    private long id;
    @SerializedName("to")
    private String idProfile;
    @SerializedName("fr")
    private String idProfileFrom;
    /**
     * Serialized under "it", the same key MessageChat uses for idTalk.
     */
    @SerializedName("it")
    private String idServer;
    @Exclude
    private String imageProfile;
    @Exclude
    private String imageProfileThumb;
    /**
     * setImages assigns this list by reference and getImages returns it as is, so callers share
     * one list.
     */
    @Exclude
    private List<ImageProfile> images;
    @Exclude
    private MessageChat lastMessage;
    @Exclude
    private long lastMessageId;
    @SerializedName("updt")
    private Date lastUpdate;
    @Exclude
    private boolean needEval;
    @Exclude
    private long news;
    @Exclude
    private String nick;
    @Exclude
    private StatusType status;
    @SerializedName("tp")
    private TalkType talkType;
    @Exclude
    private boolean typing;

    /**
     * Leaves idProfile null, so it must be set before the first getIdServer call; otherwise
     * generateUid sorts a null and throws.
     */
    public TalkChat() {
        setTalkType(TalkType.TALK);
        setStatus(StatusType.SEND);
    }

    public TalkChat(String idProfile) {
        setIdProfile(idProfile);
        setTalkType(TalkType.TALK);
        setStatus(StatusType.SEND);
    }

    @Override
    public TalkChat clone() {
        return (TalkChat) SerialUtils.cloneObject(this);
    }

    // Same id for both participants: md5 of the two user ids in sorted order
    public String generateUid() {
        // Sorting makes the result independent of who calls it. With user id "u2" and idProfile
        // "u1", the list becomes ["u1","u2"] and the hash input is "u1u2", the same input the
        // other participant builds. A null in either slot makes Collections.sort throw
        // NullPointerException.
        List<String> list = new ArrayList<>();
        list.add(UserController.getInstance().getUserId());
        list.add(idProfile);
        Collections.sort(list);
        return AppUtils.md5(list.get(0) + list.get(1));
    }

    public long getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getIdProfile() {
        return idProfile;
    }

    /**
     * Filled from the current user on the first read and then kept, so a later change of logged-in
     * user does not update it. Calling setIdProfileFrom(null) makes the next read fill it again.
     */
    public String getIdProfileFrom() {
        if (idProfileFrom == null) {
            idProfileFrom = UserController.getInstance().getUserId();
        }
        return idProfileFrom;
    }

    /**
     * Generated once and cached, so changing idProfile afterwards leaves the old value in place
     * unless setIdServer(null) clears it. The first call needs both idProfile and the current user
     * id to be non-null.
     */
    public String getIdServer() {
        if (idServer == null) {
            idServer = generateUid();
        }
        return idServer;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public String getImageProfileThumb() {
        return imageProfileThumb;
    }

    public List<ImageProfile> getImages() {
        return images;
    }

    public MessageChat getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageId() {
        return lastMessageId;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public long getNews() {
        return news;
    }

    public String getNick() {
        return nick;
    }

    public StatusType getStatus() {
        return status;
    }

    public TalkType getTalkType() {
        return talkType;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isNeedEval() {
        return needEval;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setAge(long age) {
        this.age = age;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    public void setImageProfileThumb(String imageProfileThumb) {
        this.imageProfileThumb = imageProfileThumb;
    }

    public void setImages(List<ImageProfile> images) {
        this.images = images;
    }

    public void setLastMessage(MessageChat lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageId(long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setNeedEval(boolean needEval) {
        this.needEval = needEval;
    }

    public void setNews(long news) {
        this.news = news;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }

    public void setTalkType(TalkType talkType) {
        this.talkType = talkType;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
