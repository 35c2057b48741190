package touch

/**
 * How the rows open as the zipper head moves: Type1 slides them aside, Type2 shrinks them,
 * Type3 narrows and tilts them and moves the clock away.
 */
enum class ScrollMode {
    Type1, Type2, Type3;

    companion object {
        /**
         * The "row" choice picks the mode; the first row style is the full zipper.
         */
        @JvmStatic
        fun fromRow(row: Int): ScrollMode = when (row % 3) {
            1 -> Type1
            2 -> Type2
            else -> Type3
        }
    }
}
