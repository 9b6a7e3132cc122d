// Stand-in for Minecraft's text component: a literal, and its JSON.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

public record Component(String getString) {
    public static Component m_237113_(String text) { return new Component(text); }

    public static class Serializer {
        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.getString);
            return json.toString();
        }
    }
}
