package com.prilelor.uvnative.presentation.nav_graph
