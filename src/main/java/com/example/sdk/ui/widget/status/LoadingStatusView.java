package com.example.sdk.ui.widget.status;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading overlay's status mark: a ring while loading, a green check when the load succeeded,
 * a red cross when it failed.
 */
public class LoadingStatusView extends View {

    public enum Status {
        Loading, LoadSuccess, LoadFail
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Status status = Status.Loading;

    public LoadingStatusView(Context context) {
        this(context, null);
    }

    public LoadingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, for example 12 px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // The view redraws only here. Nothing animates the Loading ring.
        invalidate();
    }

    public void showSuccess() {
        setStatus(Status.LoadSuccess);
    }

    public void showFailure() {
        setStatus(Status.LoadFail);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the smaller side so the circle fits inside a view that is not square.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulled in by a full stroke width so the stroke stays inside the view. For example, a 100
        // px view with a 12 px stroke gives r = 38.
        float r = size / 2f - paint.getStrokeWidth();
        switch (status) {
            case LoadSuccess:
                paint.setColor(Color.parseColor("#2E7D32"));
                canvas.drawCircle(cx, cy, r, paint);
                // The check's low point is at (cx - r/8, cy + r/3). With r = 38 that is (cx -
                // 4.75, cy + 12.67).
                canvas.drawLine(cx - r / 2, cy, cx - r / 8, cy + r / 3, paint);
                canvas.drawLine(cx - r / 8, cy + r / 3, cx + r / 2, cy - r / 3, paint);
                break;
            case LoadFail:
                paint.setColor(Color.parseColor("#C62828"));
                canvas.drawCircle(cx, cy, r, paint);
                canvas.drawLine(cx - r / 3, cy - r / 3, cx + r / 3, cy + r / 3, paint);
                canvas.drawLine(cx + r / 3, cy - r / 3, cx - r / 3, cy + r / 3, paint);
                break;
            default:
                paint.setColor(Color.parseColor("#757575"));
                canvas.drawCircle(cx, cy, r, paint);
                break;
        }
    }
}
