package com.taldetor.yjk.data.repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.taldetor.yjk.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo files of the app: camera output, crops, compressed uploads, and their Uris.
 */
public class ImageRepository {
    private static final String AUTHORITY = "com.taldetor.yjk.fileprovider";
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private static ImageRepository instance;

    public static ImageRepository getInstance() {
        if (instance == null) instance = new ImageRepository();
        return instance;
    }

    private File picturesDir() {
        File dir = new File(MyApplication.getContext().getFilesDir(), "pictures");
        dir.mkdirs();
        return dir;
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A new file for the camera to write, as a Uri that the camera app may open. */
    public Uri getCameraPictureUri() {
        File file = new File(picturesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(MyApplication.getContext(), AUTHORITY, file);
    }

    /** The file behind a Uri of {@link #getCameraPictureUri()} or a file Uri. */
    public String uriToPath(Uri uri) {
        if (AUTHORITY.equals(uri.getAuthority())) {
            return new File(picturesDir(), uri.getLastPathSegment()).getAbsolutePath();
        }
        return uri.getPath();
    }

    /** The file behind a picked image: a file Uri, or a media store Uri. */
    public String getPhotoPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return uri.getPath();
    }

    /**
     * The media store Uri of an image file. An album picture is found by its path; a picture of
     * the app's own is copied into the album (once: found again by its file name), since the media
     * store takes no file path (Android 10 refuses _data) and other apps cannot read the app's
     * files. Null when the copy fails.
     */
    public Uri getImageContentUri(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        String[][] lookups = {{MediaStore.Images.Media.DATA, file.getAbsolutePath()}, {MediaStore.Images.Media.DISPLAY_NAME, file.getName()}};
        for (String[] lookup : lookups) {
            try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                    lookup[0] + "=?", new String[]{lookup[1]}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return uri;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }

    /** Puts the photo into the system album and tells the media scanner. */
    public void saveImageToSystemAlbum(Context context, File file) {
        getImageContentUri(context, file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /** A new empty file for a crop's output. */
    public File getTempImage() throws IOException {
        return File.createTempFile("crop_", ".jpg", picturesDir());
    }

    /** A JPEG copy of the image, its longer side at most 1280 pixels; null when it cannot be read or written. */
    public File compress(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        File out = new File(picturesDir(), "upload_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            return out;
        } catch (IOException e) {
            return null;
        }
    }
}
