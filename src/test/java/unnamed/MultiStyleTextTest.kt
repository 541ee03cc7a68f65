package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.soltarel.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The resource and Robolectric set-up: the sign-in sheet's consent line, built from com.soltarel.R strings,
// renders under Robolectric in the app's own process (MyApplication).
@RunWith(RobolectricTestRunner::class)
class MultiStyleTextTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheSegmentsFromResources() {
        compose.setContent {
            MultiColorText(
                segments = arrayOf(
                    stringResource(R.string.privacy_policy_login) to Color.Blue,
                    stringResource(R.string.and) to Color.Gray
                ),
                textStyle = Typography().bodySmall,
                onClick = {}
            )
        }
        compose.onNodeWithText("Privacy Policy and ").assertIsDisplayed()
    }
}
