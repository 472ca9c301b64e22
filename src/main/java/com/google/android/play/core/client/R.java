package com.google.android.play.core.client;

/**
 * R class defining the style for the transparent UI.
 */
public final class R {

  public static final class style {
    public static final int Theme_PlayCore_Transparent = 2131624545;

    private style() {}
  }

  private R() {}
}
