package com.syrania.designtokens

/**
 * Declares no members; gradient brushes live in SyraniaGradients.
 */
class SyraniaGradient
