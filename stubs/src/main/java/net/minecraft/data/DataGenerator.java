// Stand-in for Minecraft's DataGenerator.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final List<DataProvider> providers = new ArrayList<>();
    private final PackOutput output;

    public DataGenerator(Path outputFolder) { output = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    /**
     * Runs providers in order, with none of the game's cache of written files.
     */
    public void run() { providers.forEach(DataProvider::run); }
}
