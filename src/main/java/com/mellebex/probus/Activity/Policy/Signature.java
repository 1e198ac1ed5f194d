/*
 * Collects a finger-drawn signature and returns it to the caller as an activity result.
 * SignaturePad keeps every stroke in one Path: onTouchEvent extends it and onDraw paints it. Clear
 * resets the path. Save rejects an empty path; otherwise it renders the path onto a new white
 * bitmap the size of the pad and returns the PNG bytes.
 */
package com.mellebex.probus.Activity.Policy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mellebex.probus.R;

import java.io.ByteArrayOutputStream;

/**
 * Signature pad for the new policy receipt. The customer signs with a finger; Save returns the
 * drawing to the caller as PNG bytes in the extra "Sign" with RESULT_OK.
 */
public class Signature extends AppCompatActivity {

    SignaturePad signaturePad;
    Button btn_Signature_Save, btn_Signature_Clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemeBlueGrey);
        setContentView(R.layout.signature_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Customer Signature");

        FrameLayout fl_Signature_Pad = (FrameLayout) findViewById(R.id.fl_Signature_Pad);
        // The pad is created in code and takes its size from the frame it is added to.
        signaturePad = new SignaturePad(this);
        fl_Signature_Pad.addView(signaturePad);

        btn_Signature_Save = (Button) findViewById(R.id.btn_Signature_Save);
        btn_Signature_Clear = (Button) findViewById(R.id.btn_Signature_Clear);

        btn_Signature_Clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });

        btn_Signature_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pad is empty only when no touch has reached it since launch or the last
                // Clear. A single tap counts, because its ACTION_UP adds a line back to the
                // ACTION_DOWN point.
                if (signaturePad.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please sign first.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Sign", signaturePad.getSignatureBytes());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Draws the finger's strokes in black on white.
     */
    static class SignaturePad extends View {
        /**
         * onDraw and getSignatureBytes both use this paint, so the saved image has the same
         * 5-pixel black stroke as the screen.
         */
        Paint paint = new Paint();
        /**
         * Holds every stroke since the last clear. Each ACTION_DOWN starts a new subpath, so
         * separate strokes are not joined.
         */
        Path path = new Path();

        public SignaturePad(Context context) {
            super(context);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A stroke is a series of straight segments, one for each MOVE or UP event, between
            // the points those events report.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // The pad must consume the DOWN event to be sent the MOVE and UP events that follow.
            return true;
        }

        void clear() {
            path.reset();
            invalidate();
        }

        boolean isEmpty() {
            return path.isEmpty();
        }

        byte[] getSignatureBytes() {
            // Math.max avoids a zero size, because createBitmap throws on a zero width or height.
            // A pad not yet laid out (0×0) therefore gives a 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The pad's white background is not part of the path, so it is painted here; without
            // it the PNG would be transparent around the strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        }
    }
}
