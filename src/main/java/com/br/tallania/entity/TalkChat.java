package com.br.tallania.entity;

import com.br.tallania.controller.UserController;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.entity.type.TalkType;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.Exclude;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Chat talk
 */
public class TalkChat implements Serializable {

    @Exclude
    private static final long serialVersionUID = 1L;

    /**
     * Local id, separate from the shared idServer.
     */
    @Exclude
    private long id;

    @SerializedName("to")
    private String idProfile;

    /**
     * Key "fr" matches ReportItem.idFrom.
     */
    @SerializedName("fr")
    private String idProfileFrom;

    /**
     * Null until set or first read through getIdServer, which fills it.
     */
    @SerializedName("it")
    private String idServer;

    @Exclude
    private String imageProfile;

    @Exclude
    private String imageProfileThumb;

    @Exclude
    private String nick;

    @Exclude
    private String gender;

    @Exclude
    private StatusType status;

    @Exclude
    private long age;

    @SerializedName("tp")
    private TalkType talkType;

    /**
     * Local count, not sent; 0 by default.
     */
    @Exclude
    private long news;

    @Exclude
    private long lastMessageId;

    /**
     * lastMessage and lastMessageId are set independently; nothing here keeps them in step.
     */
    @Exclude
    private MessageChat lastMessage;

    @Exclude
    private boolean typing;

    /**
     * Sent as "updt"; null until set.
     */
    @SerializedName("updt")
    private Date lastUpdate;

    @Exclude
    private boolean blocked;

    @Exclude
    private boolean needEval;

    /**
     * Sent as "fv", while blocked and needEval stay local.
     */
    @SerializedName("fv")
    private boolean favorite;

    /**
     * Leaves idProfile null; getIdServer must not run before it is set, or generateUid fails.
     */
    public TalkChat() {
        // New talks start as TALK with status SEND.
        setTalkType(TalkType.TALK);
        setStatus(StatusType.SEND);
    }

    public TalkChat(String idProfile) {
        setIdProfile(idProfile);
        setTalkType(TalkType.TALK);
        setStatus(StatusType.SEND);
    }

    /**
     * Get Talk Uid, generated on first access
     * @return Talk uid
     */
    public String getIdServer() {
        // Cached after the first call, so later changes to idProfile or the current user do not
        // change it; only setIdServer replaces it.
        if(this.idServer == null){
            this.idServer = generateUid();
        }
        return this.idServer;
    }

    /**
     * Need Eval
     * @return true or false
     */
    public boolean isNeedEval() {
        return needEval;
    }

    /**
     * Need Eval
     * @param needEval need eval boolean
     */
    public void setNeedEval(boolean needEval) {
        this.needEval = needEval;
    }

    /**
     * Set Talk Uid
     * @param idServer Uid talk
     */
    public void setIdServer(String idServer) {
        this.idServer = idServer;
    }

    /**
     * Is favorite talk
     * @return true or false
     */
    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Set favorite talk
     * @param favorite true or false
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Is blocked talk
     * @return true or false
     */
    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Set block talk
     * @param blocked true of false
     */
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Last message id
     * @return long id
     */
    public long getLastMessageId() {
        return lastMessageId;
    }

    /**
     * Last message id
     * @param lastMessageId last message id
     */
    public void setLastMessageId(long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    /**
     * Get last message
     * @return last message
     */
    public MessageChat getLastMessage() {
        return lastMessage;
    }

    /**
     * Set last message
     * @param lastMessage last message from talk
     */
    public void setLastMessage(MessageChat lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Return last update date
     * @return date object
     */
    public Date getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Set last update date
     * @param nm new date object
     */
    public void setLastUpdate(Date nm){
        this.lastUpdate = nm;
    }

    /**
     * Local image thumb
     * @return The path of the local thumb
     */
    public String getImageProfileThumb() {
        return imageProfileThumb;
    }

    /**
     * Set the local image thumb
     * @param pictureThumb The path of the local thumb
     */
    public void setImageProfileThumb(String pictureThumb) {
        this.imageProfileThumb = pictureThumb;
    }

    /**
     * Is the receiver typing
     * @return true or false
     */
    public boolean isTyping() {
        return typing;
    }

    /**
     * Set typing state
     * @param typing true or false
     */
    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    /**
     * Get the state of message in talk
     * @return Statustype enum
     */
    public StatusType getStatus() {
        return status;
    }

    /**
     * Set the state of the message
     * @param status StatusType enum
     */
    public void setStatus(StatusType status) {
        this.status = status;
    }

    /**
     * Talk id
     * @return id long
     */
    public long getId() {
        return id;
    }

    /**
     * Talk id
     * @param id long id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Id of receiver
     * @return id string user
     */
    public String getIdProfile() {
        return idProfile;
    }

    /**
     * Id of receiver
     * @param idProfile id string user
     */
    public void setIdProfile(String idProfile) {
        this.idProfile = idProfile;
    }

    /**
     * Return image profile url
     */
    public String getImageProfile() {
        return imageProfile;
    }

    /**
     * Set image profile url
     * @param imageProfile url image profile
     */
    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    /**
     * User age
     * @return user age
     */
    public long getAge() {
        return age;
    }

    /**
     * User age
     * @param age user age
     */
    public void setAge(long age) {
        this.age = age;
    }

    /**
     * User nick
     * @return User nick
     */
    public String getNick() {
        return nick;
    }

    /**
     * Set User nick
     * @param nick user nick
     */
    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Return user gender
     * @return User gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * User gender
     * @param gender user gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Number of news
     * @return number of news
     */
    public long getNews() {
        return news;
    }

    /**
     * Number of news
     * @param news number of news
     */
    public void setNews(long news) {
        this.news = news;
    }

    /**
     * Type of talk
     * @return talk enum
     */
    public TalkType getTalkType() {
        return this.talkType;
    }

    /**
     * Id of the sending user, defaults to the current user id
     * @return string user id
     */
    public String getIdProfileFrom() {
        // Filled from the current user on first read and kept, so a later user switch is not
        // reflected.
        if(this.idProfileFrom == null){
            this.idProfileFrom = UserController.getInstance().getUserId();
        }
        return idProfileFrom;
    }

    /**
     * Id of the sending user
     * @param idProfileFrom post id user "from"
     */
    public void setIdProfileFrom(String idProfileFrom) {
        this.idProfileFrom = idProfileFrom;
    }

    /**
     * Set kind of talk
     * @param talkType enum of talk
     */
    public void setTalkType(TalkType talkType){
        this.talkType = talkType;
    }

    /**
     * Md5 of the sorted ids of both users
     * @return string talk uuid
     */
    public String generateUid(){
        // Sorting makes the uid the same on both sides. Example: user "u2" talking to "u1" and
        // user "u1" talking to "u2" both hash "u1u2".
        List<String> arr = new ArrayList<>();
        arr.add(UserController.getInstance().getUserId());
        // A null id here makes Collections.sort throw NullPointerException.
        arr.add(this.idProfile);
        Collections.sort(arr);
        return AppUtils.md5(arr.get(0)+arr.get(1));
    }
}
