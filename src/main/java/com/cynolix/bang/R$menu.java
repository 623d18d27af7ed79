/*
 * Holds the one menu resource ID, 0x7f0b0000, as an int constant.
 */
package com.cynolix.bang;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0b0000;
}
