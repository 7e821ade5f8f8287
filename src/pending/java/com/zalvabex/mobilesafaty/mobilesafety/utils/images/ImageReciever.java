/*
 * Lets a BaseActivity get an image either by picking one from the gallery or by taking a photo
 * with the camera, as an Rx stream that emits a pair of (rotation in degrees, absolute file path).
 * Both streams first request runtime permissions, then launch the intent through RxActivityResult,
 * drop cancelled results, turn the result into a file path and read its EXIF orientation with
 * needRotate. A caller can pass that degree value to fixOrientation to turn the decoded bitmap
 * upright. galleryPath maps a content Uri to a file path through the MediaStore DATA column and
 * releases its cursor with closeQuietly.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.images;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Pair;

import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.files.FileUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import rx_activity_result2.RxActivityResult;

public class ImageReciever {

    private final String TAG = getClass().getSimpleName();

    public static Observable<Pair<Integer, String>> takeGalleryImage(BaseActivity context) {
        // ACTION_PICK on the external images collection opens an image picker whose result carries
        // a content Uri for the chosen image.
        final Intent GALLERY_INTENT = new Intent(Intent.ACTION_PICK);
        GALLERY_INTENT.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // RxPermissions emits true only when every requested permission is granted, so after a
        // denial the filter drops the value and the stream ends without emitting.
        return new RxPermissions(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(granted -> granted)
                .flatMap(granted -> RxActivityResult.on(context).startIntent(GALLERY_INTENT)).filter(r -> r.resultCode() == Activity
                        .RESULT_OK).filter(result -> result.data() != null)
                .map(rssResult -> {
                    // A null path becomes "" because an RxJava 2 map may not return null; new
                    // File("").exists() is false, so the next filter drops it quietly.
                    final String path = galleryPath(context, rssResult.data().getData());
                    return path != null ? path : "";
                })
                .filter(imagePath -> new File(imagePath).exists())
                .map(imagePath -> new Pair<>(needRotate(imagePath), imagePath));
    }

    public static Observable<Pair<Integer, String>> takePhoto(BaseActivity context) {
        // Default VM policy so that a file:// Uri can be passed to the camera app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Any old file at this path is deleted so that the exists() check after the camera returns
        // only passes for a newly written photo.
        final File imageFile = FileUtils.createImageFile();
        final Intent TAKE_PICTURE_INTENT = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        // The camera app writes the full-size image into this file, so the result intent's data is
        // never read.
        TAKE_PICTURE_INTENT.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

        return new RxPermissions(context)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE)
                .filter(granted -> granted)
                .flatMap(granted -> RxActivityResult.on(context).startIntent(TAKE_PICTURE_INTENT))
                .filter(r -> r.resultCode() == Activity.RESULT_OK)
                .filter(result -> imageFile.exists())
                .map(result -> imageFile.getAbsolutePath())
                .map(imagePath -> new Pair<>(needRotate(imagePath), imagePath));
    }

    /**
     * A new rotated bitmap is returned; with filter true it is smoothed, and for 90 or 270 degrees
     * width and height swap, e.g. 400x300 becomes 300x400.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return b;
    }

    /**
     * Yields clockwise degrees of 0, 90, 180 or 270, and 0 when the file cannot be read or carries
     * a flipped, transposed or unknown orientation.
     */
    public static int needRotate(String camerPhotoPath) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(camerPhotoPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ei == null) {
            return 0;
        }
        // An image with no orientation tag reads as NORMAL and so needs no rotation.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
        return 0;
    }

    /**
     * Yields null when the query gives no cursor or no rows; otherwise it yields the DATA value of
     * the first row.
     */
    public static String galleryPath(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            final String _path = cursor.getString(column_index);
            log.dt("U.galleryPath", "galleryPath: %s", _path);
            return _path;
        } finally {
            // Runs on both returns and also when the query throws, so the cursor is released on
            // every path.
            closeQuietly(cursor);
        }
    }

    /**
     * A null argument is ignored, and a failing close is logged instead of thrown, so cleanup in a
     * finally block cannot replace the real result or exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            log.et("U.closeQuietly", "closeQuietly", e);
        }
    }

}
