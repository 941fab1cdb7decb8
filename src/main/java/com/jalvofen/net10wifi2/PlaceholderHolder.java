/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jalvofen.net10wifi2;

class PlaceholderHolder
{
}
