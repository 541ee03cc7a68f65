package com.syrania.library.designsystem;

public final class R {
  public static final class drawable {
  }

  public static final class font {
  }

  public static final class string {
  }
}
