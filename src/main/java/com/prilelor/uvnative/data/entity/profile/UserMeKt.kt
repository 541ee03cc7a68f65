package com.prilelor.uvnative.data.entity.profile
