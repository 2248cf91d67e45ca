// Stand-in for the mod loader (net.fabricmc.loader.api.FabricLoader); the game brings the real class.
package net.fabricmc.loader.api;

/** Answers as a released game does: not a development environment. */
public final class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();

  private volatile boolean developmentEnvironment;

  private FabricLoader() {}

  public static FabricLoader getInstance() {
    return INSTANCE;
  }

  public boolean isDevelopmentEnvironment() {
    return developmentEnvironment;
  }

  /** For tests alone: no setting, property or start of the game calls this. */
  public void setDevelopmentEnvironmentForTests(boolean developmentEnvironment) {
    this.developmentEnvironment = developmentEnvironment;
  }
}
