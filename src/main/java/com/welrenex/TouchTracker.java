/*
 * For each press, calls TouchHost.clearPoints and captures a point from TouchHost and a position from
 * TouchUtils on down, does the same on up, and passes all four values to TouchHost.recordClick on release.
 * It always returns false, so the touch is not consumed and the view's own handling still runs.
 */
package com.welrenex;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class TouchTracker implements View.OnTouchListener {

	public final TouchHost owner;
	public PointF downPoint;
	public PointF upPoint;
	public PointF downPosition;
	public PointF upPosition;

	public TouchTracker(TouchHost owner) {
		this.owner = owner;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				TouchHost.clearPoints(owner);

				downPoint = TouchHost.getDownPoint(owner, v, event);
				downPosition = TouchUtils.getScreenPoint(v, event);

				break;
			case MotionEvent.ACTION_UP:
				upPoint = TouchHost.getUpPoint(owner, v, event);
				upPosition = TouchUtils.getScreenPoint(v, event);

				// If an UP arrives without a matching DOWN, the down values are null, or are left
				// over from an earlier press.
				TouchHost.recordClick(owner, downPoint, upPoint, downPosition, upPosition);

				// Focus is requested only when the view lacks it, after the touch data has been
				// handed on.
				if (!v.hasFocus()) {
					v.requestFocus();
				}

				break;
			}
		} catch (Throwable t) {
			// Any Throwable is caught so that no failure escapes onTouch.
			TouchHost.getLog().warn("ERROR:", t);
		}

		return false;
	}
}
