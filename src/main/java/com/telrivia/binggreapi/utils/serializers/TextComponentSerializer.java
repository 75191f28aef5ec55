/*
 * Converts BungeeCord chat components to and from their JSON text form by handing each call to the
 * library's ComponentSerializer.
 */
package com.telrivia.binggreapi.utils.serializers;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class TextComponentSerializer {

    public static String serialize(BaseComponent[] baseComponents) {
        return ComponentSerializer.toString(baseComponents);
    }

    /**
     * A TextComponent array is also a BaseComponent array, so this gives the same output as the
     * first overload.
     */
    public static String serialize(TextComponent[] components) {
        return ComponentSerializer.toString(components);
    }

    public static String serialize(TextComponent component) {
        return ComponentSerializer.toString(component);
    }

    public static String serialize(BaseComponent component) {
        return ComponentSerializer.toString(component);
    }


    /**
     * Returns an array, so callers index into it even for a single serialized component.
     */
    public static BaseComponent[] deserialize(String text) {
        return ComponentSerializer.parse(text);
    }

}
