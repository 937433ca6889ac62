package com.mivavan.chat.app.data.entity;

import android.net.Uri;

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
    @SerializedName("hash")
    private String hashImage;
    /**
     * Upload state of a photo picked on this device: needUpload with the picked file in localFile
     * until the upload gives img and thumb; error marks a failed upload. Kept in the JSON so the
     * pending list survives in the images_temp config.
     */
    private boolean error;
    private boolean needUpload;
    private Uri localFile;

    /**
     * Leaves every field null, false or 0.
     */
    public ImageProfile() {}

    /**
     * An already uploaded image: needEval false, index 0, nothing to upload.
     */
    public ImageProfile(String img, String thumb) {
        this.img = img;
        this.thumb = thumb;
    }

    /**
     * Every field the upload flow carries, in the order img, thumb, md5, hashImage, needEval,
     * index, error, needUpload, localFile.
     */
    public ImageProfile(String img, String thumb, String md5, String hashImage, boolean needEval, int index,
                        boolean error, boolean needUpload, Uri localFile) {
        this.img = img;
        this.thumb = thumb;
        this.md5 = md5;
        this.hashImage = hashImage;
        this.needEval = needEval;
        this.index = index;
        this.error = error;
        this.needUpload = needUpload;
        this.localFile = localFile;
    }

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

    public String getHashImage() {
        return hashImage;
    }

    public Uri getLocalFile() {
        return localFile;
    }

    public boolean isError() {
        return error;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public boolean isNeedEval() {
        return needEval;
    }

    public void setHashImage(String hashImage) {
        this.hashImage = hashImage;
    }

    public void setLocalFile(Uri localFile) {
        this.localFile = localFile;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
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
