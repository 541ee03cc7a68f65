/*
 * Declares an empty class with no constructor arguments, fields or methods.
 */
package com.syrania.designtokens

class SyraniaSpacing
