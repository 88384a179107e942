package app.balloon.listeners

import android.view.View
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom

/** Shows a form's help balloon under its info icon. */
object TooltipUtils {
    fun showTooltip(anchor: View, balloon: Balloon) = anchor.showAlignBottom(balloon)

    fun show(anchor: View, balloon: Balloon) = showTooltip(anchor, balloon)
}
