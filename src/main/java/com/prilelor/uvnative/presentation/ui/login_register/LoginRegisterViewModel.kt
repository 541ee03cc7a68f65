package com.prilelor.uvnative.presentation.ui.login_register
