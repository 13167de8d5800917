package de.brirevio.radioapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The host's gallery and camera: a picture request of the app (the document picker, the camera) is answered with a
 * picture, as the user picks or takes one. The gallery's picture is a file of the host; the camera writes its
 * picture where the app asks (EXTRA_OUTPUT).
 */
public final class HostPictures {
    private HostPictures() {
    }

    /** Answers the request if it is the gallery's or the camera's; false for any other intent. */
    public static boolean answer(Activity activity, Intent asked) throws Exception {
        if (Intent.ACTION_OPEN_DOCUMENT.equals(asked.getAction())) {
            File picture = new File(activity.getFilesDir(), "host-gallery.jpg");
            try (OutputStream out = new FileOutputStream(picture)) {
                picture(out);
            }
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            try (OutputStream out = activity.getContentResolver().openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                picture(out);
            }
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent());
        } else {
            return false;
        }
        System.out.println("Host: answers " + asked + " with a picture");
        return true;
    }

    /** A 2400×1800 picture, larger than the 1600 pixels the app scales down to. */
    private static void picture(OutputStream out) {
        Bitmap bitmap = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
}
