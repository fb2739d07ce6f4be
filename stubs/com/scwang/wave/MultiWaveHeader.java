// Stand-in for MultiWaveHeader (com.scwang.wave), which no registry serves: a view filled from the
// bottom up to progress with a wave edge, in a half-transparent colour.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String waves = "";
    private int waveHeight = 10;
    private float colorAlpha = 0.5f;
    private float progress = 1f;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One wave per line; only the count of lines matters here, one crest per wave. */
    public void setWaves(String waves) {
        this.waves = waves == null ? "" : waves;
        invalidate();
    }

    public int getWaveHeight() {
        return waveHeight;
    }

    /** The wave amplitude in dp. */
    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    public float getColorAlpha() {
        return colorAlpha;
    }

    public void setColorAlpha(float colorAlpha) {
        this.colorAlpha = colorAlpha;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** The filled fraction, 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float amplitude = waveHeight * getResources().getDisplayMetrics().density;
        float top = h * (1 - progress);
        int count = Math.max(1, waves.split("\n").length);
        paint.setColor(Color.argb(Math.round(255 * colorAlpha), 47, 111, 237));
        path.reset();
        path.moveTo(0, h);
        path.lineTo(0, top);
        float step = (float) w / count;
        for (int i = 0; i < count; i++) {
            path.quadTo(step * i + step / 2, top - amplitude, step * (i + 1), top);
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
