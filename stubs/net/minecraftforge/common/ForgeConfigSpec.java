// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A mod's settings. No config file is read here: every value is its default until set(). */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public List<ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();

        public Builder comment(String... comment) { return this; }

        public Builder translation(String key) { return this; }

        public Builder push(String name) { path.add(name); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }

        private String key(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }

        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(key(name), defaultValue)); }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(key(name), defaultValue)); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(key(name), defaultValue)); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(new DoubleValue(key(name), defaultValue)); }


        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public String getPath() { return path; }

        public T get() { return value != null ? value : defaultValue; }


        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue) { super(path, defaultValue); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue) { super(path, defaultValue); }
    }
}
