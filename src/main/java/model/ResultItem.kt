package model

/**
 * One recommended feature on the result page. Equal by value: the page finds a recommendation's
 * place in the full list by an equal entry.
 */
data class ResultItem(
    val icon: Int,
    val title: String,
    val desc: String,
    val buttonText: String,
    val hasAnimation: Boolean,
) {
    val name: String get() = title
}
