/*
 * The video creative and the Gson deserializer that chooses among Creative, CreativeVideo and
 * CreativeSdk for an ad's creative field. Autoplay and template type are stored as raw strings,
 * and getTemplateType maps the template type to the enum.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * A video creative: the video file, how it may autoplay and which overlay template it uses.
 */
public class CreativeVideo extends Creative {
    public enum TemplateType {
        VERTICAL
    }

    @SerializedName("autoplay")
    public String autoplay;
    @SerializedName("template_type")
    public String templateType;
    @SerializedName("video_url")
    public String videoUrl;

    public String getAutoplay() {
        return autoplay;
    }

    /**
     * Null for a template type other than the known ones.
     */
    public TemplateType getTemplateType() {
        for (TemplateType type : TemplateType.values()) {
            // Exact, case-sensitive match: "VERTICAL" maps, while "vertical" or a null
            // templateType gives null.
            if (type.name().equals(templateType)) {
                return type;
            }
        }
        return null;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Reads an ad's creative as a CreativeVideo when its type is "VIDEO", a CreativeSdk when it is "SDK" or
     * "SDK_BANNER", else as a Creative.
     */
    public static final class CreativeDeserializer implements JsonDeserializer<Creative> {
        @Override
        public Creative deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Assumes a JSON object; an array or primitive throws here.
            JsonObject creative = json.getAsJsonObject();
            // A type holding a JSON null or an object makes getAsString throw.
            boolean video = creative.has("type") && "VIDEO".equals(creative.get("type").getAsString());
            String type = creative.has("type") ? creative.get("type").getAsString() : "";
            if ("SDK".equals(type) || "SDK_BANNER".equals(type)) {
                // Handing back to the context with a concrete class does not loop, because the
                // @JsonAdapter sits on Ad.creative and not on these classes.
                return context.deserialize(json, CreativeSdk.class);
            }
            // {"type":"VIDEO"} gives a CreativeVideo; {"type":"BANNER"} or no type at all gives a
            // Creative.
            return context.deserialize(json, video ? CreativeVideo.class : Creative.class);
        }
    }
}
