/*
 * Holds one report about a user for Gson, with short JSON keys mapped onto readable field names.
 */
package com.br.tallania.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReportItem {

    /**
     * The SerializedName keys are the JSON names, so renaming a field is safe but changing a key
     * breaks existing data.
     */
    @SerializedName("fr")
    private String idFrom;

    @SerializedName("to")
    private String idReported;

    @SerializedName("it")
    private String idTalk;

    @SerializedName("dt")
    private Date dateReported;

    /**
     * A numeric reason code rather than text.
     */
    @SerializedName("rs")
    private long reason;

    /**
     * Whether the profile image is part of the report.
     */
    @SerializedName("img")
    private boolean imageProfile;

    public boolean isImageProfile() {
        return imageProfile;
    }

    public void setImageProfile(boolean imageProfile) {
        this.imageProfile = imageProfile;
    }

    public long getReason() {
        return reason;
    }

    public void setReason(long reason) {
        this.reason = reason;
    }

    public String getIdFrom() {
        return idFrom;
    }

    public void setIdFrom(String idFrom) {
        this.idFrom = idFrom;
    }

    public Date getDateReported() {
        return dateReported;
    }

    public void setDateReported(Date dateReported) {
        this.dateReported = dateReported;
    }

    public String getIdReported() {
        return idReported;
    }

    /**
     * The parameter, though named idProfile, sets idReported.
     */
    public void setIdReported(String idProfile) {
        this.idReported = idProfile;
    }

    public String getIdTalk() {
        return idTalk;
    }

    public void setIdTalk(String idTalk) {
        this.idTalk = idTalk;
    }
}
