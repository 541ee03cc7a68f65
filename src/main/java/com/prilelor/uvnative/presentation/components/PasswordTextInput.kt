package com.prilelor.uvnative.presentation.components
