// Stand-in for Forge's item model builder: the textures of the model's JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public record ItemModelBuilder(JsonObject textures) {
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.addProperty(key, texture.toString());
        return this;
    }
}
