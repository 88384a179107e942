/*
 * Mutable category record in which every field can be null.
 */
package com.valnenia.seeker.views.model.home.modules.jobsbycategory

import androidx.annotation.Keep

@Keep
data class JobsByCategoryInfo(
        var id: Int?,
        var link_rewrite: String?,
        var menu_group: String?,
        var name: String?,
        var site_id: Int?,
        var imgUrl: String? = img1
) {
    companion object {
        /**
         * Default for imgUrl, used only when the argument is omitted; an explicit null stays null.
         */
        const val img1 = "https://i.postimg.cc/wxsgZN9T/walkin-ico-3x.png"
    }
}
