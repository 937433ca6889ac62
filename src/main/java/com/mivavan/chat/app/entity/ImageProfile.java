package com.mivavan.chat.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageProfile implements Serializable {

    @SerializedName("img")
    private String img;
    @SerializedName("idx")
    private int index;
    @SerializedName("md5")
    private String md5;
    @SerializedName("md5_path")
    private String md5Path;
    @SerializedName("nv")
    private boolean needEval;
    @SerializedName("tmb")
    private String thumb;

    /**
     * Leaves every field null, false or 0.
     */
    public ImageProfile() {}

    /**
     * The parameter order (img, thumb, md5, md5Path, needEval, index) differs from the field
     * order, and four String arguments can be swapped silently.
     */
    public ImageProfile(String img, String thumb, String md5, String md5Path, boolean needEval, int index) {
        this.img = img;
        this.thumb = thumb;
        this.md5 = md5;
        this.md5Path = md5Path;
        this.needEval = needEval;
        this.index = index;
    }

    public String getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public String getMd5() {
        return md5;
    }

    public String getMd5Path() {
        return md5Path;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isNeedEval() {
        return needEval;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMd5Path(String md5Path) {
        this.md5Path = md5Path;
    }

    public void setNeedEval(boolean needEval) {
        this.needEval = needEval;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
