/*
 * Declares an empty class with no fields or methods.
 */
package com.cynolix.bang.ui.activity;

class EmptyHolder {
}
