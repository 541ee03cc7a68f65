/*
 * Keeps generated string resource ids as Int fields and turns an id into text only within
 * composition, where stringResource reads the resources of the current configuration.
 */
package com.prilelor.uvnative.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soltarel.R

/**
 * The string keys the internal banners show, read in the current locale.
 */
object Strings {
    val app_name = R.string.app_name
    val intro = R.string.intro
    val secure_fast_friendly = R.string.secure_fast_friendly
    val learn_more = R.string.learn_more
    val Eligible = R.string.Eligible
    val View_Progress = R.string.View_Progress
    val Setting_up_now = R.string.Setting_up_now
    val key_earn_be_eligible_for_more_reward = R.string.key_earn_be_eligible_for_more_reward

    @Composable
    fun getString(key: Int): String = stringResource(key)

    /**
     * args fill the resource's format placeholders in order; the spread passes them on as separate
     * arguments.
     */
    @Composable
    fun formatString(key: Int, vararg args: Any): String = stringResource(key, *args)
}
