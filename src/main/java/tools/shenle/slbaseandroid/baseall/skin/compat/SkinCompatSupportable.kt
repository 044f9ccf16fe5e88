package tools.shenle.slbaseandroid.baseall.skin.compat

/**
 * Views that repaint themselves from the current theme when the skin changes.
 */
interface SkinCompatSupportable {
    fun applySkin()
}
