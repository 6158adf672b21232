// Stand-in for the waveview library's WaveView (com.gelitenight.waveview:waveview is served for neither
// this build nor the support library here): a round view filled with water up to a level, its surface a
// sine wave, with the setters that the award screen and its animators call.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    private final Paint water = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean showWave;
    /**
     * The level starts at 0, an empty circle, where the library's view starts half full, so a view
     * whose level is never set shows no water here.
     */
    private float waterLevelRatio = 0f;
    private float waveShiftRatio = 0f;
    private float amplitudeRatio = 0.05f;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        water.setColor(0xCC3BC4F2);
        border.setStyle(Paint.Style.STROKE);
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setBorder(int width, int color) {
        border.setStrokeWidth(width);
        border.setColor(color);
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float radius = Math.min(w, h) / 2f;
        if (showWave && w > 0 && h > 0) {
            canvas.save();
            Path clip = new Path();
            clip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
            canvas.clipPath(clip);
            // Only one wave is drawn, in a fixed colour, where the library's view draws a second,
            // paler wave behind it.
            float level = h * (1f - waterLevelRatio);
            float amplitude = h * amplitudeRatio;
            path.reset();
            path.moveTo(0, h);
            for (int x = 0; x <= w; x += 2) {
                double angle = 2 * Math.PI * ((float) x / w + waveShiftRatio);
                path.lineTo(x, level + amplitude * (float) Math.sin(angle));
            }
            path.lineTo(w, h);
            path.close();
            canvas.drawPath(path, water);
            canvas.restore();
        }
        if (border.getStrokeWidth() > 0) {
            canvas.drawCircle(w / 2f, h / 2f, radius - border.getStrokeWidth() / 2f, border);
        }
    }
}
