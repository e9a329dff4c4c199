/*
 * A numeric password EditText capped at six characters that paints its own boxes and dots in
 * onDraw without calling super.onDraw, so neither the typed digits nor a cursor are ever drawn.
 * The dots are redrawn from length() on each draw, so typing or deleting a digit adds or removes
 * the last dot.
 */
package com.telvorix.tgf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Entry for the six-digit pay password: six boxes, a dot in each box typed.
 */
public class PasswordView extends EditText {
    private static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input beyond six characters is dropped here, which keeps length() within the six boxes
        // that onDraw fills.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box is a sixth of the width after removing one stroke width; with width 600 and
        // stroke 4 a box is 596 / 6 ≈ 99.3 wide. Shifting every edge by half a stroke keeps the
        // outer lines inside the view instead of half clipped.
        float w = (getWidth() - paint.getStrokeWidth()) / LENGTH, h = getHeight() - paint.getStrokeWidth();
        float half = paint.getStrokeWidth() / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(half + i * w, half, half + (i + 1) * w, half + h, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < length(); i++) {
            // Dot i sits at the centre of box i, with a radius of one eighth of the box's shorter
            // side.
            canvas.drawCircle(half + (i + 0.5f) * w, half + h / 2, Math.min(w, h) / 8, paint);
        }
    }
}
