/*
 * Handles two kinds of click in one class, chosen by kind. target and action are cast to whatever
 * that kind needs, so a wrong pairing throws ClassCastException on click. For the share, the entry
 * card is drawn at its current laid-out size into a bitmap. The bitmap is then inserted into the
 * shared image collection as a PNG and offered through a chooser.
 */
package app.handlers;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;
import com.solvinia.doheinhindi.DetailActivity;
import com.solvinia.doheinhindi.R;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Click listeners by kind. Kind 0: a snackbar's action (target = the snackbar, action = the action's
 * listener) runs, then the snackbar is dismissed. Kind 1: DetailActivity's share as image (target =
 * the activity): the entry's card is drawn into a PNG and shared.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object action;

    public ActionClickListener(Object target, int kind, Object action) {
        this.target = target;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the share path.
        if (kind == 0) {
            ((View.OnClickListener) action).onClick(view);
            // 1: dismissed by its action
            SnackbarManager.getInstance().dismiss(((Snackbar) target).managerCallback, 1);
            return;
        }
        DetailActivity activity = (DetailActivity) target;
        View entry = activity.imageLayout;
        // The view must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(entry.getWidth(), entry.getHeight(), Bitmap.Config.ARGB_8888);
        entry.draw(new Canvas(bitmap));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "doha.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If the write fails, the method returns quietly and no chooser is shown.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        // The receiving app gets the content URI, not a file path.
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.lists_share)));
    }
}
