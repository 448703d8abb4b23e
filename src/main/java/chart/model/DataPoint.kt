package chart.model

/**
 * 
 * @property x the x value of the data point
 * @property y the y value of the data point
 */
public class DataPoint(@JvmField val x: Float, @JvmField val y: Float) {
	/**
	 * compareTo makes NaN equal itself and separates -0.0f from 0.0f. hashCode matches this
	 * through toBits.
	 */
	public  override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DataPoint) return false
		if (x.compareTo(other.x) != 0) return false
		return y.compareTo(other.y) == 0
	}

	public  override fun hashCode(): Int {
		var result: Int
		result = x.toBits()
		return 31 * result + y.toBits()
	}

	public  override fun toString(): String = "DataPoint(x=$x, y=$y)"
}
