package app.image;

import android.graphics.PointF;

import java.io.Serializable;

public class PointData implements Serializable {

	public float scale;

	public float x;

	public float y;

	public int index;

	/**
	 * Copies x and y out of the PointF, so point must not be null.
	 */
	public PointData(float scale, PointF point, int index) {
		this.scale = scale;
		this.x = point.x;
		this.y = point.y;
		this.index = index;
	}
}
