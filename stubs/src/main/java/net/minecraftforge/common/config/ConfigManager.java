// Stand-in for Forge 1.12.2's ConfigManager: reads config/<modid>.cfg (name=value lines) into the
// @Config class's static fields: an int with @Config.RangeInt, else a comma-separated String[].
package net.minecraftforge.common.config;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigManager {
    /** Each mod's @Config class, put here by the host. */
    public static final Map<String, Class<?>> CONFIGS = new HashMap<>();

    public static void sync(String modid, Config.Type type) {
        Properties file = new Properties();
        try (Reader in = new FileReader("config/" + modid + ".cfg")) {
            file.load(in);
        } catch (IOException e) {
            return;
        }
        for (Field field : CONFIGS.get(modid).getFields()) {
            String value = file.getProperty(field.getName());
            Config.RangeInt range = field.getAnnotation(Config.RangeInt.class);
            try {
                if (value != null && range != null) {
                    field.setInt(null, Math.max(range.min(), Math.min(range.max(), Integer.parseInt(value.trim()))));
                } else if (value != null) {
                    field.set(null, value.trim().split("\\s*,\\s*"));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
