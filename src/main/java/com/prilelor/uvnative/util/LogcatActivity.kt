package com.prilelor.uvnative.util

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class LogcatActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LogcatScreen()
        }
    }
}
