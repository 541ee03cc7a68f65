package com.prilelor.uvnative.data.entity.survey
