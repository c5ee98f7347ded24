package com.dorrovik.KingOfBoxing;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
