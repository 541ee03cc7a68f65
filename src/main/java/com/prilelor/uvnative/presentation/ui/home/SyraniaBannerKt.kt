package com.prilelor.uvnative.presentation.ui.home
