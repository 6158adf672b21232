/*
 * Holds a path, a name, a width and a height as plain mutable fields with no checks.
 */
package com.lannelix.moeet.Bean;

/**
 * A compressed photo of a post waiting for its upload: its local path, the name it is uploaded
 * under, and its size.
 */
public class CatchesBitmapInfoEntity {

    /**
     * Path and name start null, and width and height start at 0, until their setters run; nothing
     * validates the values passed in.
     */
    private String bitMapPath;
    private String bitMapName;
    private int bitMapWidth;
    private int bitMapHeight;

    public String getBitMapPath() {
        return bitMapPath;
    }

    public void setBitMapPath(String bitMapPath) {
        this.bitMapPath = bitMapPath;
    }

    public String getBitMapName() {
        return bitMapName;
    }

    public void setBitMapName(String bitMapName) {
        this.bitMapName = bitMapName;
    }

    public void setBitMapWidth(int bitMapWidth) {
        this.bitMapWidth = bitMapWidth;
    }

    public void setBitMapHeight(int bitMapHeight) {
        this.bitMapHeight = bitMapHeight;
    }
}
