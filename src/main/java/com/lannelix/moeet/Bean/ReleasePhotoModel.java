/*
 * Holds one photo entry as a file path plus a flag for whether it is an add-photo placeholder; it
 * is serializable, and equality and hashing use the path alone.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

public class ReleasePhotoModel implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String originalPath; // 原始路径
    private boolean isAddPhoto;//是否是添加按钮

    public ReleasePhotoModel(String originalPath,boolean isAddPhoto){
        this.originalPath = originalPath;
        this.isAddPhoto=isAddPhoto;
    }

    /**
     * isAddPhoto stays at its default false, so entries built here count as real photos.
     */
    public ReleasePhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    public ReleasePhotoModel() {
        super();
    }

    public boolean isAddPhoto() {
        return isAddPhoto;
    }

    public void setIsAddPhoto(boolean isAddPhoto) {
        this.isAddPhoto = isAddPhoto;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * Hashes only originalPath (a null path gives 31*1+0 = 31), matching equals so equal entries
     * share a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((originalPath == null) ? 0 : originalPath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof ReleasePhotoModel)){
            return false;
        }
        // isAddPhoto is not compared: a placeholder and a photo with the same path are equal, as
        // are two entries with null paths.
        ReleasePhotoModel other = (ReleasePhotoModel) obj;
        if (originalPath == null) {
            if (other.originalPath != null){
                return false;
            }
        } else if (!originalPath.equals(other.originalPath)){
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ReleasePhotoModel{" +
                "originalPath='" + originalPath + '\'' +
                ", isAddPhoto=" + isAddPhoto +
                '}';
    }
}
