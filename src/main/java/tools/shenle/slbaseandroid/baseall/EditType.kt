/*
 * Three singleton modes, create, edit and show; sealed, so a when can cover all.
 */
package tools.shenle.slbaseandroid.baseall

sealed class EditType {
    object CREATE : EditType()
    object EDIT : EditType()
    object SHOW : EditType()
}
