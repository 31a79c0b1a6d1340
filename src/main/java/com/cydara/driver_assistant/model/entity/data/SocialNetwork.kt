/*
 * Each social network entry holds a string resource id for its link, to be resolved through
 * Android resources.
 */
package com.cydara.driver_assistant.model.entity.data

import androidx.annotation.StringRes
import com.cydara.driver_assistant.R

enum class SocialNetwork(@StringRes val urlRes: Int) {
    FACEBOOK(R.string.link_facebook),
    TWITTER(R.string.link_twitter),
    INSTAGRAM(R.string.link_instagram),
    WEBSITE(R.string.link_website)
}
