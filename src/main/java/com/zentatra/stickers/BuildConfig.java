package com.zentatra.stickers;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
