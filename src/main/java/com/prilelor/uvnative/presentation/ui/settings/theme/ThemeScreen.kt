/*
 * ThemeScreen finds the hosting Activity by unwrapping the Compose context, records a screen view,
 * and passes that activity, the current theme choice and the event callback to ThemeScreenContent
 * inside a Scaffold. updateSplashScreen sets the system splash screen theme, but only on API 33
 * and above and only when an activity was found. The activity found here may be null, and it is
 * passed on as is.
 */
package com.prilelor.uvnative.presentation.ui.settings.theme

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.prilelor.uvnative.presentation.ui.main.MainEvent
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun ThemeScreen(
  navController: NavController,
  darkTheme: Boolean?,
  onAction: (MainEvent) -> Unit = {},
  modifier: Modifier = Modifier,
) {
  var activity: Activity? = null
  var context = LocalContext.current
  // LocalContext can be a wrapper around the Activity, so baseContext is followed until an
  // Activity turns up; if the chain ends without one, activity stays null.
  while(context is ContextWrapper) {
      if (context is Activity) {
          activity = context
          break
      }
      context = context.baseContext

  }
  // The screen view is reported on every composition of ThemeScreen, before the content is laid
  // out.
  TrackScreenViewEvent(
    AppScreenName.Screen(SyraniaScreen.COLOR_SCHEME)
  )
  Scaffold {
    ThemeScreenContent(
      navController = navController,
      onAction = onAction,
      activity = activity,
      darkTheme = darkTheme
    )
  }
}

// Applies the splash screen style for the chosen theme; null also triggers the non-dark branch.
fun updateSplashScreen(darkTheme: Boolean?,activity: Activity?) {
  // SplashScreen.setSplashScreenTheme exists only from API 33 (TIRAMISU), so on older versions this does nothing.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (darkTheme == null && activity != null) {
          activity.splashScreen?.setSplashScreenTheme(0)
      }
      if (darkTheme == true) {
          if (activity != null) {
              activity.splashScreen?.setSplashScreenTheme(android.R.style.Theme_Material_NoActionBar)
          }
      } else if (activity != null) {
          activity.splashScreen?.setSplashScreenTheme(android.R.style.Theme_Material_Light_NoActionBar)
      }
  }
}
