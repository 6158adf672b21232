/*
 * The chained setters configure the compressor, and build just returns the same object.
 * compressToFile reads the source size without decoding pixels, picks a power-of-two sample size,
 * decodes, and then scales the result exactly to fit. The defaults are 720x1280, JPEG at quality
 * 80, written into the app cache folder, and the output overwrites any file of the same name
 * there.
 */
package com.lannelix.moeet.converter.image.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales an image down to fit the max width and height (keeping its proportions) and writes it in
 * the given format and quality into the destination folder, under the source file's name.
 */
public class ImageCompressor {

    private int maxWidth = 720;
    private int maxHeight = 1280;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    public ImageCompressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath();
    }

    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public ImageCompressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    public ImageCompressor build() {
        return this;
    }

    /** The compressed file, or null when the image can't be read or written. */
    public File compressToFile(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight; an unreadable file makes the full decode
        // below return null.
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // Doubles the sample while halving once more still leaves a side at or above its max; for
        // example, 4000x3000 against 720x1280 goes from 1 to 2 (2000) to 4 (1000), then stops at
        // 500 and 375, so it decodes to 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                || options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        // Continuing that example, the ratio is min(0.72, 1.71), which is 0.72, so the bitmap
        // becomes 720x540; capping the ratio at 1 means small images are never enlarged.
        float ratio = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (ratio < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
        }
        File out = new File(destinationDirectoryPath, imageFile.getName());
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
        } catch (IOException e) {
            return null;
        }
        return out;
    }
}
