/*
 * Holds an optional id, name, tag and integer icon, all mutable and defaulting to null.
 */
package tools.shenle.slbaseandroid.baseall

data class BaseBeanSl(
        var id: String? = null,
        var name: String? = null,
        var tag: String? = null,
        var icon: Int? = null
)
