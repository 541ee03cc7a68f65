package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

// Content of the AddConfigSection that imports a config from a link.
internal fun addFromLinkSection(
    isLoading: Boolean,
    onEvent: (MyConfigsEvent) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    ImportLinkForm(
        isLoading,
        { link -> onEvent(MyConfigsEvent.OnImportUrl(link)) },
        Modifier,
    )
}

// Content of the AddConfigSection that imports configs from text.
internal fun addFromTextSection(
    isLoading: Boolean,
    onEvent: (MyConfigsEvent) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.byo_add_from_url),
        style = AppTheme.appTypography.bodyMedium,
        color = AppTheme.colors.textPrimary,
    )
    ImportTextForm(
        isLoading,
        { text -> onEvent(MyConfigsEvent.OnImportText(text)) },
        Modifier,
    )
}

// Content of the AddConfigSection that adds a subscription.
internal fun addSubscriptionSection(
    isLoading: Boolean,
    onEvent: (MyConfigsEvent) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.byo_add_subscription),
        style = AppTheme.appTypography.bodyMedium,
        color = AppTheme.colors.textPrimary,
    )
    SubscriptionForm(
        isLoading,
        { name: String, url: String -> onEvent(MyConfigsEvent.OnAddSubscription(name, url)) },
        Modifier,
    )
}
