/*
 * Carries a brightness setting: whether it may be changed, a mode and a brightness level, all set
 * together by the one constructor and changeable through setters.
 */
package com.zenronix.wine.Model;

public class BrightnessObject {
    public boolean canSetting;
    public int mode;
    /**
     * The -1 initializer is overwritten by the constructor, which is the only way to create an
     * instance.
     */
    public int brightness = -1;

    public BrightnessObject(boolean canSetting, int mode, int brightness) {
        this.canSetting = canSetting;
        this.mode = mode;
        this.brightness = brightness;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getMode() {
        return mode;
    }

    public boolean isCanSetting() {
        return canSetting;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setCanSetting(boolean canSetting) {
        this.canSetting = canSetting;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
