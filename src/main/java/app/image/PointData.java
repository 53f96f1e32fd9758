package app.image;

import android.graphics.PointF;

import java.io.Serializable;

public class PointData implements Serializable {

	public float scale;

	public float x;

	public float y;

	public int index;

	/**
	 * Copies x and y out of the PointF, so mPoint must not be null.
	 */
	public PointData(float mScale, PointF mPoint, int index) {
		this.scale = mScale;
		this.x = mPoint.x;
		this.y = mPoint.y;
		this.index = index;
	}
}
