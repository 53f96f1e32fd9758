package com.welvilix.calculatorvault.data;

/**
 * One row of the navigation drawer: its icon, its name, and the version text shown beside it.
 */
public class DrawerModel {

    public int icon;
    public String name;
    public String versionInfo;

    public DrawerModel(int icon, String name, String versionInfo) {
        this.icon = icon;
        this.name = name;
        this.versionInfo = versionInfo;
    }
}
