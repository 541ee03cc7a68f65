/*
 * Places a logo row at the top centre of an enclosing Box: a 14 dp icon, a 4 dp gap, then the
 * wordmark, both tinted with the theme logo colour.
 */
package com.oblenor.library.designsystem.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

@Composable
fun BoxScope.drawLogo(modifier: Modifier = Modifier){

    // The caller's modifier is applied first. zIndex 1 then lifts the row above lower siblings,
    // and the row is pinned 50 dp below the top and 120 dp wide.
    Row(
        modifier = modifier
            .zIndex(1f)
            .align(Alignment.TopCenter)
            .padding(top = 50.dp)
            .width(120.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            modifier = Modifier.size(14.dp),
            painter = painterResource(id = R.drawable.ic_syrania_logo),
            contentDescription = "Syrania Logo",
            colorFilter = ColorFilter.tint(AppTheme.colors.logoColor)
        )

        Spacer(modifier = Modifier.width(4.dp))

        // This image has no size modifier, so it gets whatever the row has left: 120 minus 14
        // minus 4, which is at most 102 dp.
        Image(
            painter = painterResource(id = R.drawable.syrania_logo),
            contentDescription = "Syrania Logo",
            colorFilter = ColorFilter.tint(AppTheme.colors.logoColor)
        )
    }
}
