/*
 * Holds the two raw resource IDs, 0x7f0d0000 and 0x7f0d0001, as int constants.
 */
package com.cynolix.bang;

public final class R$raw {
  public static final int bang = 0x7f0d0000;

  public static final int beep = 0x7f0d0001;
}
