// Stand-in for Forge 1.12.2's @Config and its nested annotations.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    enum Type {
        INSTANCE
    }

    @interface Comment {
        String[] value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface RangeInt {
        int min();

        int max();
    }
}
