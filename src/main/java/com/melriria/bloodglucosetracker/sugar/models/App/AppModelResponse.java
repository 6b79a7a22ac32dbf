/*
 * Extends BaseResponse with a list of AppDetailModel entries and an is_dialog flag. getData
 * returns the stored list itself, so changes made through it alter this object.
 */
package com.melriria.bloodglucosetracker.sugar.models.App;

import app.model.BaseResponse;

import java.util.ArrayList;

public class AppModelResponse extends BaseResponse {
    
    private ArrayList<AppDetailModel> data;
    private boolean is_dialog;
    
    public ArrayList<AppDetailModel> getData() {
        return data;
    }
    
    public boolean isIs_dialog() {
        return is_dialog;
    }
    
    public void setData(ArrayList<AppDetailModel> data) {
        this.data = data;
    }
    
    public void setIs_dialog(boolean is_dialog) {
        this.is_dialog = is_dialog;
    }
}
