package com.prilelor.uvnative.data.remote.dto.paywall
