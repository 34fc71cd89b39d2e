package ixrania.edu.fourthGeometry;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
