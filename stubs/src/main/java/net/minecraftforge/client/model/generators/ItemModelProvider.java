// Stand-in for Forge's item model provider: writes assets/<modid>/models/item/<name>.json for each model built.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;

import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, JsonObject> models = new LinkedHashMap<>();

    /**
     * Ignores the file helper, which Forge uses to check that parents and textures exist.
     */
    protected ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) { this.output = output; this.modid = modid; }

    protected abstract void registerModels();

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        json.add("textures", new JsonObject());
        models.put(name, json);
        return new ItemModelBuilder(json.getAsJsonObject("textures"));
    }

    /**
     * Writes directly; Forge's run takes a cached output and returns a future.
     */
    public void run() throws IOException {
        registerModels();
        for (Map.Entry<String, JsonObject> model : models.entrySet()) {
            Path file = output.outputFolder().resolve("assets/" + modid + "/models/item/" + model.getKey() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(model.getValue()) + "\n");
        }
    }
}
