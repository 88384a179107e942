/*
 * One feedback-type entry: a title and a nullable selected flag.
 */
package app.feedback

data class HomeFeedbackItemModel(
    val title: String?,
    val isSelected: Boolean?
) {

    override fun toString(): String {
        return "HomeFeedbackItemModel(title=$title, isSelected=$isSelected)"
    }
}
