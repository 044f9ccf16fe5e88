package tools.shenle.slbaseandroid.baseall.skin.annotation

/**
 * Marks an activity whose bars follow the theme's skin colours (read at run time).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Skinable
