/*
 * Serializable record for one gallery entry. It is built either from a freshly cropped local file
 * (needUpload true) or from an already stored image with image and thumbnail addresses (needUpload
 * false). ProfileImages reads needUpload to choose which source to draw, and compares both hashes
 * to reject duplicate picks.
 */
package com.mivavan.chat.app.profileimages;

import android.net.Uri;

import java.io.Serializable;

public class ImageGallery implements Serializable {

    /**
     * Position in the owning list; ProfileImages.getImages rewrites it to the current list
     * position before returning the list.
     */
    private int index;
    private boolean needUpload;
    private boolean needEval;

    private Uri localFile;
    private String img;
    private String thumb;
    /**
     * Content hash and path hash of the source file; a new pick matching either one is treated as
     * a duplicate.
     */
    private String md5;
    private String md5Path;

    public ImageGallery() {
    }

    public ImageGallery(Uri localFile, String md5, String md5Path) {
        this.localFile = localFile;
        this.md5 = md5;
        this.md5Path = md5Path;
        // A local crop still has to be uploaded, so the remote image and thumbnail fields stay
        // null.
        this.needUpload = true;
    }

    public ImageGallery(String img, String thumb, String md5, String md5Path, boolean needEval, int index) {
        this.img = img;
        this.thumb = thumb;
        this.md5 = md5;
        this.md5Path = md5Path;
        this.needEval = needEval;
        this.index = index;
        this.needUpload = false;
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

    public String getMd5Path() {
        return md5Path;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isNeedEval() {
        return needEval;
    }

    public boolean isNeedUpload() {
        return needUpload;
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

    public void setMd5Path(String md5Path) {
        this.md5Path = md5Path;
    }

    public void setNeedEval(boolean needEval) {
        this.needEval = needEval;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
