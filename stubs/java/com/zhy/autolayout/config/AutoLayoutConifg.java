// Stand-in for com.zhy.autolayout.config.AutoLayoutConifg (AutoLayout library; its own spelling). Sizes are not scaled, so there is nothing to configure.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
