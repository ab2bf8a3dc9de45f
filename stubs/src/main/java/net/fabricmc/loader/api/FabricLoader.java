// Stand-in for Fabric Loader: the config directory, from the system property fabric.configDir or ./config.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("fabric.configDir", "config"));
        dir.toFile().mkdirs();
        return dir;
    }
}
