package com.prilelor.uvnative.presentation.ui.statistics
