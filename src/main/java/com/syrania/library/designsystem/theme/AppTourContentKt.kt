package com.syrania.library.designsystem.theme
