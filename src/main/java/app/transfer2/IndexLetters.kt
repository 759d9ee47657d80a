package app.transfer2

import app.filecache.AppStorage

/**
 * FIRST and SECOND build the index letters: '#' followed by A..Z.
 * THIRD and FOURTH produce Unit.
 */
enum class IndexLetters : () -> Any {
    FIRST {
        override fun invoke() = letters()
    },
    SECOND {
        override fun invoke() = letters()
    },
    THIRD {
        override fun invoke(): Any {
            // Only touches the storage root; the value itself is not used.
            AppStorage.rootDir
            return Unit
        }
    },
    FOURTH {
        override fun invoke(): Any = Unit
    };

    /**
     * This returns 27 entries, "#" followed by "A" through "Z" in order.
     */
    protected fun letters(): ArrayList<String> {
        var c = 'A'.code
        val list = arrayListOf<String>()
        list.add("#")
        // The bound 'Z'.code + 1 keeps 'Z' itself in the list.
        while (c < 'Z'.code + 1) {
            list.add(c.toChar().toString())
            c++
        }
        return list
    }

    /**
     * The return type is Any, so callers must cast; FIRST and SECOND give ArrayList<String>.
     */
    abstract override operator fun invoke(): Any
}
