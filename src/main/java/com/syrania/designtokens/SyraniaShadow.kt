package com.syrania.designtokens

/**
 * Declares no members; shadow colors live in SyraniaShadows.
 */
class SyraniaShadow
