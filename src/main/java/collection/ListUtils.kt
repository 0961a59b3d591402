package collection

object ListUtils {
    /** A new ArrayList holding the items in order. */
    fun <T> toList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
