package tools.shenle.slbaseandroid.tool

import android.graphics.Color
import kotlin.random.Random

object ColorUtils {
    /**
     * 由种子得到的随机颜色，同一种子颜色相同；取中等亮度，白字能看清
     */
    fun getRandomColor(seed: Int): Int {
        val r = Random(seed)
        return Color.rgb(40 + r.nextInt(160), 40 + r.nextInt(160), 40 + r.nextInt(160))
    }
}
