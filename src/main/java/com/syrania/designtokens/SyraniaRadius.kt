/*
 * Declares an empty class with no fields, methods or constructor arguments.
 */
package com.syrania.designtokens

class SyraniaRadius
