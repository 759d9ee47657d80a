/*
 * Supplies a fresh letter index on each call: "#" followed by A through Z, 27 entries in all.
 */
package app.change

internal class LetterIndexSupplier(private val index: Int) : ActionCallback<ArrayList<String>> {
    override fun invoke(): ArrayList<String> = buildLetterIndex()

    fun buildLetterIndex(): ArrayList<String> {
        val letters = ArrayList<String>()
        letters.add("#")
        for (c in 'A'..'Z') {
            letters.add(c.toString())
        }
        return letters
    }

    companion object {
        /**
         * Shared instances that callers can reuse instead of constructing their own.
         */
        @JvmField
        val LETTER_INDEX: LetterIndexSupplier = LetterIndexSupplier(0)
        @JvmField
        val LETTER_INDEX_ALT: LetterIndexSupplier = LetterIndexSupplier(1)
    }
}
