package ad.loader

sealed class AdLoadResult {
    class Success(val ad: Ad) : AdLoadResult()
    class Failure(val code: Int, val message: String?) : AdLoadResult()
}
