package press;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page indicator for a MagicIndicator: one dot per page in circleColor, the current page's dot in
 * circleSelectColor. With followTouch the selected dot slides along while the pager is dragged;
 * otherwise it jumps when a page is selected.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private int radius;
    private int circleSpacing;
    private int circleColor;
    private int circleSelectColor;
    private int circleCount;
    private boolean followTouch = true;
    private int currentIndex;
    private float currentOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (3 * density);
        circleSpacing = (int) (8 * density);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        initView();
    }

    public int getCircleSpacing() {
        return circleSpacing;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        initView();
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public int getCircleSelectColor() {
        return circleSelectColor;
    }

    public void setCircleSelectColor(int circleSelectColor) {
        this.circleSelectColor = circleSelectColor;
        invalidate();
    }

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public boolean getFollowTouch() {
        return followTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    /** Applies the current count and sizes; the selection moves back inside the new count. */
    public void initView() {
        if (currentIndex >= circleCount) {
            currentIndex = Math.max(0, circleCount - 1);
            currentOffset = 0;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing
                + getPaddingLeft() + getPaddingRight();
        int height = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleCount <= 0) {
            return;
        }
        float dotsWidth = circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        float firstX = (getWidth() - dotsWidth) / 2 + radius;
        float cy = getHeight() / 2f;
        paint.setColor(circleColor);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(firstX + i * (radius * 2 + circleSpacing), cy, radius, paint);
        }
        paint.setColor(circleSelectColor);
        float selected = currentIndex + (followTouch ? currentOffset : 0);
        canvas.drawCircle(firstX + selected * (radius * 2 + circleSpacing), cy, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch && circleCount > 0) {
            currentIndex = Math.min(position, circleCount - 1);
            currentOffset = position < circleCount - 1 ? positionOffset : 0;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = Math.max(0, Math.min(position, circleCount - 1));
        currentOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        initView();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        initView();
    }
}
