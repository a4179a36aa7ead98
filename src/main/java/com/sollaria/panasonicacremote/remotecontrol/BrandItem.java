package com.sollaria.panasonicacremote.remotecontrol;

/**
 * One row of a picker: the name it shows and the activity class that a tap on it opens.
 */
public class BrandItem {
    private final String name;
    /**
     * Each row keeps its own class, so two rows with the same name can open different screens.
     */
    private final Class<?> activityClass;

    public BrandItem(String name, Class<?> activityClass) {
        this.name = name;
        this.activityClass = activityClass;
    }

    public String getName() {
        return name;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    /**
     * ArrayAdapter shows and filters a row by this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
