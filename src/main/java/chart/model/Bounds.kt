/*
 * Immutable box of four edge offsets. Equality compares each field with Float.compareTo, so NaN
 * equals NaN and 0.0f differs from -0.0f, matching hashCode, which mixes the raw bits of each
 * field with multiplier 31.
 */
package chart.model

public class Bounds(@JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float, @JvmField val start: Float) {
	constructor() : this(0.0f, 0.0f, 0.0f, 0.0f)
	
	public  override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Bounds) return false
		if (top.compareTo(other.top) != 0) return false
		if (end.compareTo(other.end) != 0) return false
		if (bottom.compareTo(other.bottom) != 0) return false
		return start.compareTo(other.start) == 0
	}

	public  override fun hashCode(): Int {
		var result: Int
		result = top.toBits()
		result = 31 * result + end.toBits()
		result = 31 * result + bottom.toBits()
		return 31 * result + start.toBits()
	}

	public  override fun toString(): String = "Bounds(top=$top, end=$end, bottom=$bottom, start=$start)"
}
