/*
 * Holds one profile gallery picture in one of two states. It is either a stored picture described
 * by image and thumbnail strings and a position index, or a local Uri still to be sent, marked by
 * needUpload true. Both states carry md5 and two hash strings, plus flags for evaluation and
 * error. Every field is mutable through a plain getter and setter.
 */
package com.mivavan.chat.app.ui.profile.profileimages;

import android.net.Uri;

import java.io.Serializable;

public class ImageGallery implements Serializable {

    private String img;
    private String thumb;
    private String md5;
    private String hashCroppedImage;
    private String hashImage;
    private boolean needEval;
    private boolean error = false;
    private boolean needUpload;
    private int index;
    private Uri localFile;

    /**
     * Leaves the strings and the Uri null, every boolean false and index 0.
     */
    public ImageGallery() {}

    /**
     * hashImage comes before hashCroppedImage in the arguments. needUpload is set false and
     * localFile stays null.
     */
    public ImageGallery(String img, String thumb, String md5, String hashImage, String hashCroppedImage, boolean needEval, int index) {
        this.img = img;
        this.thumb = thumb;
        this.md5 = md5;
        this.hashImage = hashImage;
        this.needEval = needEval;
        this.index = index;
        this.needUpload = false;
        this.hashCroppedImage = hashCroppedImage;
    }

    /**
     * A picture made here has null img and thumb, index 0 until setIndex is called, needEval false
     * and needUpload true.
     */
    public ImageGallery(Uri localFile, String md5, String hashImage, String hashCroppedImage) {
        this.localFile = localFile;
        this.md5 = md5;
        this.hashImage = hashImage;
        this.hashCroppedImage = hashCroppedImage;
        this.needUpload = true;
    }

    public String getHashCroppedImage() {
        return hashCroppedImage;
    }

    public void setHashCroppedImage(String hashCroppedImage) {
        this.hashCroppedImage = hashCroppedImage;
    }

    public String getHashImage() {
        return hashImage;
    }

    public void setHashImage(String hashImage) {
        this.hashImage = hashImage;
    }

    public String getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public Uri getLocalFile() {
        return localFile;
    }

    public String getMd5() {
        return md5;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isError() {
        return error;
    }

    public boolean isNeedEval() {
        return needEval;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLocalFile(Uri localFile) {
        this.localFile = localFile;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNeedEval(boolean needEval) {
        this.needEval = needEval;
    }

    /**
     * needUpload changes only through the constructors and this setter; setting img or localFile
     * does not update it.
     */
    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
