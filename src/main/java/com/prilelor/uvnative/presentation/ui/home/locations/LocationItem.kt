/*
 * Draws one country as a rounded card in the locations list: a header row with the flag, the name
 * and state icons, and an expandable list of that country's servers beneath it. LocationItem uses
 * the server count to decide whether a tap selects directly or opens and closes the list. It
 * passes each server to LocationRow with the same onClick callback, so every selection reaches the
 * caller through that one function. The expanded flag is local composable state seeded from the
 * country. Selection is found by matching selectedLocationId against the server ids.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.QualityChart
import com.soltarel.R
import com.prilelor.uvnative.data.entity.server.CountryServer
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.data.entity.server.Quality
import com.prilelor.uvnative.services.country.CountryMap
import com.prilelor.uvnative.util.noRippleClickable

/**
 * Nothing is selected here: the card only reads selectedLocationId and reports taps through
 * onClick, so the caller must update the id before the border and tick change.
 */
@Composable
fun LocationItem(
    country: CountryServer,
    selectedLocationId:String,
    onClick: (Server) -> Unit
) {
    val servers = country.servers
    // Seeded from country.isExpand only on first composition; remember has no key, so later
    // changes to the country's flag do not reset it, and toggling never writes back to the
    // country.
    val isExpand = remember { mutableStateOf(country.isExpand) }
    // An empty server list makes isSingle false, so such a card toggles on tap and its subtitle
    // shows a count of 0 instead of selecting anything.
    val isSingle = servers.size == 1
    // A card holding the selected server gets a transparent background and a 2dp accent border;
    // otherwise it gets the item background and a transparent border. The clip comes after
    // background and border, so it shapes the tap area and padded content that follow.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (servers.firstOrNull { selectedLocationId == it.id } != null) Color.Transparent else AppTheme.colors.itemBackground,
                shape = RoundedCornerShape(18.dp)
            )
            .border(
                width = 2.dp,
                color = if (servers.firstOrNull { selectedLocationId == it.id } != null) AppTheme.colors.accent else Color.Transparent,
                shape = RoundedCornerShape(18.dp)
            )
            .clip(shape = RoundedCornerShape(18.dp))
            .noRippleClickable {
                // With one server a tap selects it at once; with several, or none, the tap only
                // opens or closes the list.
                if (isSingle) onClick(country.servers[0])
                else isExpand.value = !isExpand.value
            }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In preview or inspection mode a 32dp placeholder circle stands in for the flag, so
            // no resource lookup or network load runs.
            if (LocalInspectionMode.current) {
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(percent = 50))
                        .size(32.dp)
                        .background(color = AppTheme.colors.placeholder)
                )
            } else {
               // A null or empty imageURL falls back to a bundled flag looked up by country code;
               // otherwise Coil loads the URL. Both are clipped to a 32dp circle.
               if (country.imageURL.isNullOrEmpty()) Image(painter = painterResource(
                   CountryMap.flagResId(
                       LocalContext.current, country.countryCode
                   )), contentDescription = "Country Flag", modifier = Modifier
                       .clip(shape = RoundedCornerShape(percent = 50))
                       .size(32.dp), contentScale = ContentScale.Crop)
                else
                    AsyncImage(
                    model = country.imageURL,
                    contentDescription = "Country Flag",
                    modifier = Modifier.clip(shape = RoundedCornerShape(percent = 50))
                        .size(32.dp),
                        )

            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // With a single server its name is appended, e.g. country "Germany" and server
                // "Berlin" give "Germany - Berlin"; servers.first() is only reached when the list
                // has exactly one entry.
                Text(
                    text = country.countryName + if (isSingle) (" - " + servers.first().name) else "",
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.textPrimary
                )

                // With several servers a count line is shown instead, formatted from
                // R.string.servers with servers.size, e.g. 3.
                if (!isSingle)  {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.servers, servers.size),
                        style = AppTheme.typography.subtitle,
                        color = AppTheme.colors.textSecondary
                    )
                }
            }

            // Selected tick icon
            val selected = servers.firstOrNull {
                selectedLocationId == it.id
            } != null
            // The tick only shows while the card is collapsed and holds the selected server.
            if (selected && !isExpand.value) {
                Image(
                    painter = painterResource(id = R.drawable.tik),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(color = AppTheme.colors.onAccent),
                    modifier = Modifier
                        .size(20.dp)
                        .background(
                            color = AppTheme.colors.accent,
                            shape = RoundedCornerShape(percent = 50)
                        ),
                )
            }
            // The up arrow shows whenever the list is open, even for a single-server card whose
            // country started expanded.
            if (isExpand.value) {
                Image(
                    painter = painterResource(id = R.drawable.arrow_up),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(color = AppTheme.colors.textPrimary),
                    modifier = Modifier.size(20.dp)
                )
            }
            // The down arrow needs a collapsed card with more than one server: three servers with
            // one selected show tick and down arrow when collapsed, and only the up arrow when
            // expanded.
            if (!isExpand.value && !isSingle) {
                Image(
                    painter = painterResource(id = R.drawable.arrow_down),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(color = AppTheme.colors.textPrimary),
                    modifier = Modifier.size(20.dp)
                )
            }
            // Recomputed only when servers changes; true if any server is not selectable.
            val isPremiumRequired = remember(servers) { servers.firstOrNull { !it.isSelectable } != null }
            // The premium badge needs a collapsed, unselected single-server card whose server is
            // not selectable, so it never sits beside the tick or either arrow.
            if (!isExpand.value && !(servers.firstOrNull { selectedLocationId == it.id } != null) && isSingle && isPremiumRequired) {
                Image(
                    painter = painterResource(id = R.drawable.ic_premium),
                    contentDescription = "need premium",
                    modifier = Modifier
                        .size(20.dp)
                )
            }
        }
        AnimatedVisibility(isExpand.value) {
            // One row per server under a divider, as the compiled server list draws them.
            Column {
                servers.forEach { server ->
                    HorizontalDivider(color = AppTheme.colors.cardBackground)
                    Spacer(modifier = Modifier.height(4.dp))
                    // Arguments are positional: server.id fills name, server.name fills address,
                    // server.countryCode fills flag, needPremium fills active, isSelectable fills
                    // premium and isPremium fills enabled, so the row's behaviour follows those
                    // slots rather than the field names.
                    LocationRow(
                        server.id, server.name, server.countryCode, selectedLocationId == server.id, server.needPremium,
                        server.isSelectable, server.quality, server.isPremium, Modifier, onClick
                    )
                }
            }
        }
        // Adds 8dp under the header or open list, inside the card's own 16dp padding.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Draws one server line inside an expanded card; the text shown is whatever arrives in address,
 * and the badge depends on premium.
 */
@Composable
fun LocationRow(
    name: String,
    address: String,
    flag: String,
    selected: Boolean,
    active: Boolean,
    premium: Boolean,
    quality: Quality,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: (Server) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .noRippleClickable {
                // Each tap builds an action through CreateServerAction from onClick and all the
                // row values and invokes it right away; nothing is kept between taps.
                CreateServerAction(onClick, name, address, active, enabled, premium, flag, quality).invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shows the address parameter, which LocationItem fills with the server's name.
        Text(
            text = address,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
            modifier = Modifier
                .height(24.dp),
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        // The number of filled bars comes from quality.level, out of one bar per Quality constant.
        QualityChart(
            modifier = Modifier.padding(bottom = 6.dp),
            filled = quality.level,
            count = Quality.entries.size
        )
        // This weighted spacer pushes the premium badge to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        AnimatedVisibility(selected) {
        }
        // The badge shows when premium is false; LocationItem fills premium with
        // server.isSelectable, so servers that are not selectable carry it.
        if (!premium) {
            Image(
                painter = painterResource(id = R.drawable.ic_premium),
                contentDescription = "need premium",
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(20.dp)
            )
        }
    }
}
