/*
 * Plain holder for one app entry: description, package name, id, name, icon and banner strings,
 * each read and written through a getter and setter pair with no checks.
 */
package com.melriria.bloodglucosetracker.sugar.models.App;

public class AppDetailModel {
    
    private String app_description;
    private String app_package; //app package name
    private String app_id;
    private String app_name;
    
    /**
     * Icon and banner are kept only as strings; nothing here loads or validates them.
     */
    private String app_icon;
    private String app_banner;
    
    public String getApp_banner() {
        return app_banner;
    }
    
    public String getApp_description() {
        return app_description;
    }
    
    public String getApp_icon() {
        return app_icon;
    }
    
    public String getApp_id() {
        return app_id;
    }
    
    public String getApp_name() {
        return app_name;
    }
    
    public String getApp_package() {
        return app_package;
    }
    
    public void setApp_banner(String app_banner) {
        this.app_banner = app_banner;
    }
    
    public void setApp_description(String app_description) {
        this.app_description = app_description;
    }
    
    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }
    
    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
    
    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
    
    /**
     * Setters accept any value, null included, and every field stays null until it is set.
     */
    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }
}
