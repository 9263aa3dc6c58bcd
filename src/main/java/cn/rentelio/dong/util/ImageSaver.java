package cn.rentelio.dong.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class ImageSaver {

    /**
     * Stores the bitmap in the system gallery under title and description. Returns the content
     * URI of the stored image as a string, or null if it could not be stored.
     */
    public static String saveImage(ContentResolver cr, Bitmap bitmap, String title, String description) {
        return MediaStore.Images.Media.insertImage(cr, bitmap, title, description);
    }
}
