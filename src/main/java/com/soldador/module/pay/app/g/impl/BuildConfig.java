package com.soldador.module.pay.app.g.impl;

public final class BuildConfig {
  public static final String VERSION_NAME = "1.0.0";
}
