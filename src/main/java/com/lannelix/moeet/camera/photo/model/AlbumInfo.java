/*
 * Immutable value: the constructor sets all four fields once and they are only read back
 * afterwards. PhotoSelectorActivity builds one for its recent album, with an empty cover path when
 * no photos were found.
 */
package com.lannelix.moeet.camera.photo.model;

/**
 * One album row: its name, the path of its cover photo, how many photos it holds, and whether it
 * is the one shown.
 */
public class AlbumInfo {

    private final String name;
    private final String coverPath;
    private final int count;
    private final boolean indexVisible;

    public AlbumInfo(String name, String coverPath, int count, boolean indexVisible) {
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
        this.indexVisible = indexVisible;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getCount() {
        return count;
    }

    public boolean isIndexVisible() {
        return indexVisible;
    }
}
