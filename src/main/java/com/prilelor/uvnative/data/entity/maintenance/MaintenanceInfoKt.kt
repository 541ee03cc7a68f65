package com.prilelor.uvnative.data.entity.maintenance
