// Stand-in for the device's media store (the provider behind MediaStore, authority "media"), which
// the Robolectric host lacks: it answers MediaStore.Images queries over the image files in the
// device's Pictures and DCIM folders (their path, folder, date added, size), with one
// "column=?" selection and an order by date_added. The start runner and the tests register it, as
// the device would. Nothing is ever written through it.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaProvider extends ContentProvider {

    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (!uri.getPath().startsWith("/external/images")) {
            throw new UnsupportedOperationException("not an image query: " + uri);
        }
        String[] columns = projection != null ? projection : COLUMNS;
        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        // Any non-null sort order is taken as one by file modification time, ascending unless it
        // contains DESC, whatever column it names; the real media store sorts by the column given.
        final boolean newestFirst = sortOrder != null && sortOrder.toUpperCase().contains("DESC");
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int order = Long.compare(a.lastModified(), b.lastModified());
                return newestFirst ? -order : order;
            }
        });
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : files) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // _ID here is the file's place in this sorted list, counting from 1, so it changes
                // with the sort order and with new files, unlike the real store's lasting row ids.
                row[i] = value(file, files.indexOf(file) + 1, columns[i]);
            }
            if (selection == null || matches(file, selection, args)) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    /** The one selection form PhotoLoader uses: "column=?" with its argument. */
    private static boolean matches(File file, String selection, String[] args) {
        String[] parts = selection.split("=");
        if (parts.length != 2 || !parts[1].trim().equals("?") || args == null || args.length != 1) {
            throw new UnsupportedOperationException("selection: " + selection);
        }
        // The id passed is always 0, so an _ID selection matches every file when the argument is
        // "0" and no file otherwise.
        return String.valueOf(value(file, 0, parts[0].trim())).equals(args[0]);
    }

    private static Object value(File file, int id, String column) {
        switch (column) {
            case MediaStore.Images.Media._ID:
                return id;
            case MediaStore.Images.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Images.Media.DISPLAY_NAME:
                return file.getName();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return file.getParentFile().getName();
            case MediaStore.Images.Media.DATE_ADDED:
                // DATE_ADDED comes from the file's last-modified time in seconds, not from when
                // the file entered a store.
                return file.lastModified() / 1000;
            case MediaStore.Images.Media.WIDTH:
            case MediaStore.Images.Media.HEIGHT:
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                return column.equals(MediaStore.Images.Media.WIDTH) ? options.outWidth : options.outHeight;
            default:
                throw new UnsupportedOperationException("column: " + column);
        }
    }

    private static void scan(File dir, List<File> into) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                scan(child, into);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                into.add(child);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the stand-in is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException("the stand-in is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("the stand-in is read-only");
    }
}
