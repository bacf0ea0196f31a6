package expo.modules.tlcookies;

public final class R {
  private R() {}
}
