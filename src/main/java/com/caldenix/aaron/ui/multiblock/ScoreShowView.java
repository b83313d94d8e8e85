/*
 * Builds its two children in code, so no layout file is needed, and setScore keeps both in step
 * from one number.
 */
package com.caldenix.aaron.ui.multiblock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a course's score out of 10: five stars (half a star per point) and the score as text.
 */
public class ScoreShowView extends LinearLayout {

    private final RatingBar ratingBar;
    private final TextView scoreText;

    public ScoreShowView(Context context) {
        this(context, null);
    }

    public ScoreShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The small style with indicator mode gives a display-only bar that ignores touches.
        ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        ratingBar.setNumStars(5);
        // Half-star steps match one point of the 10-point score.
        ratingBar.setStepSize(0.5f);
        ratingBar.setIsIndicator(true);
        addView(ratingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        scoreText = new TextView(context);
        addView(scoreText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** score is out of 10; values outside 0..10 are clamped. */
    public void setScore(float score) {
        // Example: 7.3 gives 3.65 stars, shown as 3.5 because of the half step, and the text
        // "7.3"; 12 becomes 10 (five stars, "10.0") and -1 becomes 0.
        float clamped = Math.max(0f, Math.min(10f, score));
        ratingBar.setRating(clamped / 2f);
        // Locale.US keeps the decimal point a dot whatever the device language.
        scoreText.setText(String.format(Locale.US, "%.1f", clamped));
    }
}
