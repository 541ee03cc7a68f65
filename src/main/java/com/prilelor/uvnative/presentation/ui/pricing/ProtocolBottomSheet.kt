package com.prilelor.uvnative.presentation.ui.pricing
