// Stand-in for the crop screen of the original app (com.goonear.crop, a local module that was never
// published), started like the system crop intent: it shows the image of the intent's data Uri,
// and on confirm cuts the largest centred area of the aspectX:aspectY ratio, scales it to
// outputX x outputY and writes it to the "output" Uri in "outputFormat" (result RESULT_OK, data =
// output Uri; with "return-data" the bitmap is put in the "data" extra instead).
package com.goonear.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImage extends Activity {

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = load(getIntent().getData());
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(source);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            crop();
            finish();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(save, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        setContentView(root);
    }

    private Bitmap load(Uri uri) {
        if (uri == null) return null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void crop() {
        Intent in = getIntent();
        int aspectX = in.getIntExtra("aspectX", 0);
        int aspectY = in.getIntExtra("aspectY", 0);
        int w = source.getWidth();
        int h = source.getHeight();
        Rect area = new Rect(0, 0, w, h);
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) {
                int cw = (int) ((long) h * aspectX / aspectY);
                area.set((w - cw) / 2, 0, (w - cw) / 2 + cw, h);
            } else {
                int ch = (int) ((long) w * aspectY / aspectX);
                area.set(0, (h - ch) / 2, w, (h - ch) / 2 + ch);
            }
        }
        int outX = in.getIntExtra("outputX", area.width());
        int outY = in.getIntExtra("outputY", area.height());
        Bitmap cut = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
        Bitmap result = Bitmap.createScaledBitmap(cut, Math.max(1, outX), Math.max(1, outY), true);
        Intent data = new Intent();
        if (in.getBooleanExtra("return-data", false)) {
            data.putExtra("data", result);
            setResult(RESULT_OK, data);
            return;
        }
        Uri output = in.getParcelableExtra("output");
        if (output == null) {
            setResult(RESULT_CANCELED);
            return;
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String formatName = in.getStringExtra("outputFormat");
        if (formatName != null) {
            try {
                format = Bitmap.CompressFormat.valueOf(formatName);
            } catch (IllegalArgumentException ignored) {
            }
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null) {
                setResult(RESULT_CANCELED);
                return;
            }
            result.compress(format, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            return;
        }
        data.setData(output);
        setResult(RESULT_OK, data);
    }
}
