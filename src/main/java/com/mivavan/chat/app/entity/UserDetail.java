/*
 * Describes one user's public profile as a Serializable bean, tagging each field with a c_2
 * annotation and a short key; accessors read or write fields directly. Images are held as a list
 * of ImageProfile entries. Fields that look related, such as online and lastOnline or the three
 * language strings, are set independently and never checked against each other.
 */
package com.mivavan.chat.app.entity;

import c.c.c.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserDetail implements Serializable {
    @c_2("uid")
    private String id;
    /**
     * A plain long with no range check; it reads 0 on an instance whose age was never set.
     */
    @c_2("ag")
    private long age;
    @c_2("gd")
    private String gender;
    @c_2("cty")
    private String country;
    /**
     * imgProfile and imgProfileThumb are kept apart from images, so changing the list leaves these
     * two strings untouched.
     */
    @c_2("img")
    private String imgProfile;
    @c_2("imgt")
    private String imgProfileThumb;
    @c_2("lan")
    private String language;
    @c_2("lan_code")
    private String languageCode;
    @c_2("lan_iso")
    private String languageISO;
    @c_2("online")
    private boolean online;
    /**
     * Holds the caller's Date reference, so later changes to that Date show through here.
     */
    @c_2("lastOn")
    private Date lastOnline;
    @c_2("nc")
    private String nick;
    @c_2("mod")
    private String moderate;
    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null from
     * getImages.
     */
    @c_2("imgs")
    private List<ImageProfile> images = new ArrayList<>();

    @c_2("nv")
    private boolean needEval;

    public long getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this object.
     */
    public List<ImageProfile> getImages() {
        return images;
    }

    public String getImgProfile() {
        return imgProfile;
    }

    public String getImgProfileThumb() {
        return imgProfileThumb;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageISO() {
        return languageISO;
    }

    public Date getLastOnline() {
        return lastOnline;
    }

    public String getModerate() {
        return moderate;
    }

    public String getNick() {
        return nick;
    }

    public boolean isNeedEval() {
        return needEval;
    }

    public boolean isOnline() {
        return online;
    }

    public void setAge(long age) {
        this.age = age;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces the list reference as given; passing null makes getImages return null afterwards.
     */
    public void setImages(List<ImageProfile> images) {
        this.images = images;
    }

    public void setImgProfile(String imgProfile) {
        this.imgProfile = imgProfile;
    }

    public void setImgProfileThumb(String imgProfileThumb) {
        this.imgProfileThumb = imgProfileThumb;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageISO(String languageISO) {
        this.languageISO = languageISO;
    }

    public void setLastOnline(Date lastOnline) {
        this.lastOnline = lastOnline;
    }

    public void setModerate(String moderate) {
        this.moderate = moderate;
    }

    public void setNeedEval(boolean needEval) {
        this.needEval = needEval;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
