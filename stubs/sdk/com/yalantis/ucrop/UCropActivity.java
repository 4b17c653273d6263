// Stand-in for ucrop's crop screen. The served ucrop (2.2.0) builds this screen on the old support
// library, whose AppCompat shares its resource names with AndroidX's and cannot run beside it, and no
// served ucrop is built on AndroidX; ucrop's other classes (its crop views) are the served ones. Written
// from the app's callers: it takes the picked image (InputUri), crops the largest centred area of the
// asked aspect ratio (AspectRatioX/Y, when given), scales it down to MaxSizeX/Y (when given) and writes
// it to OutputUri at CompressionQuality when the crop action is chosen; the result carries OutputUri,
// or the error under Error with result code 96.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    private static final String EXTRA = "com.yalantis.ucrop.";
    private static final int RESULT_ERROR = 96;

    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        setContentView(view);
        setTitle(R.string.ucrop_menu_crop);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra(EXTRA + "InputUri"))) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        if (picture == null) {
            fail(new IOException("Not an image"));
            return;
        }
        view.setImageBitmap(picture);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_crop, Menu.NONE, R.string.ucrop_menu_crop)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_crop) {
            return super.onOptionsItemSelected(item);
        }
        Uri output = getIntent().getParcelableExtra(EXTRA + "OutputUri");
        // As ucrop does, the output is a file URI written by its path.
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            crop().compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(EXTRA + "CompressionQuality", 90), out);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return true;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        finish();
        return true;
    }

    private Bitmap crop() {
        int width = picture.getWidth();
        int height = picture.getHeight();
        float ratioX = getIntent().getFloatExtra(EXTRA + "AspectRatioX", 0);
        float ratioY = getIntent().getFloatExtra(EXTRA + "AspectRatioY", 0);
        if (ratioX > 0 && ratioY > 0) {
            width = Math.min(width, Math.round(height * ratioX / ratioY));
            height = Math.min(height, Math.round(width * ratioY / ratioX));
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2,
                width, height);
        int maxX = getIntent().getIntExtra(EXTRA + "MaxSizeX", 0);
        int maxY = getIntent().getIntExtra(EXTRA + "MaxSizeY", 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return cropped;
    }

    private void fail(Exception error) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA + "Error", error));
        finish();
    }
}
