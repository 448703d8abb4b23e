package chart.model

public class Dataset(@JvmField val points: List<DataPoint>) {
	/**
	 * 
	 * Checks if the dataset has at least one data point with a positive x value.
	 * @return True if there is at least one data point with a positive x value, false otherwise.
	 */
	public fun hasPositiveX(): Boolean {
		// A point with x exactly 0 is not positive.
		return points.filter {it.x > 0}.firstOrNull() != null
	}

	/**
	 * 
	 * Returns the y value of the data point with the lowest y value among those with a non-negative x value.
	 * @return The y value of the data point with the lowest y value among those with a non-negative x value, or 0 if no such data point exists.
	 */
	 public fun lowestYNonNegativeX(): Float {
		 // Sorting by y before filtering makes the first kept point the lowest y. An x of 0 is
		 // kept. An empty list or all-negative x gives 0.
		 return points.sortedBy((DataPoint::y)).filter {it.x >= 0}.firstOrNull()?.y ?: 0.0f
	}

	/**
	 * 
	 * Returns the y value of the data point with the highest y value
	 * @return The y value of the data point with the highest y value, or 0 if no such data point exists.
	 */
	public fun highestY(): Float {
		// An empty list gives 0. NaN sorts after every other y, so any NaN y is returned.
		return points.sortedBy((DataPoint::y))
			.lastOrNull()
			?.y ?: 0.0f
	}

	public  override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Dataset) return false
		// Order matters: the same points in another order are not equal.
		return points == other.points
	}

	public  override fun hashCode(): Int = points.hashCode()

	public  override fun toString(): String = "Dataset(points=$points)"
}
