package com.prilelor.uvnative.services.country

import android.content.Context
import com.soltarel.R

/**
 * Bundled flags: a country code names its drawable (lower case, "us" -> R.drawable.us). A code with
 * no bundled flag gets the plain auto icon.
 */
object CountryMap {

    fun getFlagResId(context: Context, countryCode: String?): Int {
        val name = countryCode?.trim()?.lowercase().orEmpty()
        if (name.isEmpty()) return R.drawable.auto
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id != 0) id else R.drawable.auto
    }

    fun flagResId(context: Context, countryCode: String?): Int = getFlagResId(context, countryCode)
}
