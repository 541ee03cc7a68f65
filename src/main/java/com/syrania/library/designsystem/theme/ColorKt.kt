package com.syrania.library.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Raw color palette: five hue families of eleven shades each, lightest first.
 */
internal val colorValues = listOf(
    /* NEUTRALS */
    Color(0xFFFFFFFF),
    Color(0xFFEFF4F9),
    Color(0xFFDDE3EC),
    Color(0xFFBDC7D3),
    Color(0xFFA4B0BD),
    Color(0xFF8290A3),
    Color(0xFF667791),
    Color(0xFF495C78),
    Color(0xFF233D61),
    Color(0xFF092040),
    Color(0xFF031329),

    /* PINKS */
    Color(0xFFFBEBF3),
    Color(0xFFF6D7E6),
    Color(0xFFEEAECE),
    Color(0xFFE586B5),
    Color(0xFFDD5D9D),
    Color(0xFFD43584),
    Color(0xFFB1266B),
    Color(0xFF871D51),
    Color(0xFF5D1438),
    Color(0xFF320B1E),
    Color(0xFF080205),

    /* CYANS */
    Color(0xFFE7F7FA),
    Color(0xFFCEEFF3),
    Color(0xFF9EDFE7),
    Color(0xFF6DCEDC),
    Color(0xFF3DBED0),
    Color(0xFF0CAEC4),
    Color(0xFF0A8D9F),
    Color(0xFF087787),
    Color(0xFF054952),
    Color(0xFF032F35),
    Color(0xFF000405),

    /* GREENS */
    Color(0xFFEBF9F3),
    Color(0xFFD6F2E6),
    Color(0xFFAEE5CD),
    Color(0xFF85D8B4),
    Color(0xFF5DCB9B),
    Color(0xFF34BE82),
    Color(0xFF2DA470),
    Color(0xFF299465),
    Color(0xFF1E6C4A),
    Color(0xFF13442F),
    Color(0xFF081C13),

    /* REDS */
    Color(0xFFFAECEE),
    Color(0xFFF5D8DC),
    Color(0xFFEBB0B9),
    Color(0xFFE08995),
    Color(0xFFD66172),
    Color(0xFFCC3A4F),
    Color(0xFFB62F43),
    Color(0xFFA62B3D),
    Color(0xFF7E212E),
    Color(0xFF55161F),
    Color(0xFF2D0C10),
)
