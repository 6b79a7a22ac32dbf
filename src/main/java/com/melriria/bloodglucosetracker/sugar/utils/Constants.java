/*
 * Holds app-wide static values: preference file and key names, default glucose range bounds in
 * mg/dL and mmol/L, tab and index numbers, sheet labels and a shared date format. None of the
 * fields is final, so an assignment from any class changes what every reader sees; the Excel
 * exporter, for one, reads the sugar unit choice stored under sugarUnitPref.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import com.melriria.bloodglucosetracker.sugar.models.App.AppDetailModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Constants {

    public static int selectedIndex=0;
    //tab
    public static int tabOne= 1;
    public static int tabTwo= 2;
    public static int tabThree= 3;


    /**
     * Package-private, unlike the other preference keys, so only classes in this utils package can
     * reach it.
     */
    static String customAdDatePref="pref_custom_ad_date";



    public static String prefsFileName = "MyPrefsFile";
    public static String sugarUnitPref = "pref_sugar_unit";
    public static String weightUnitPref = "pref_weight_unit";
    public static String minMgDlPref = "pref_min_mg_dl";
    public static String maxMgDlPref = "pref_max_mg_dl";
    public static String minMmolLPref = "pref_min_mmol_l";
    public static String maxMmolLPref = "pref_max_mmol_l";
    public static float  minMgDlDefault = 100;
    public static float  maxMgDlDefault = 140;
    /**
     * The casts are required because 6.1 and 11.1 are double literals, while the whole-number
     * mg/dL defaults above convert to float without one.
     */
    public static float  minMmolLDefault = (float) 6.1;
    public static float  maxMmolLDefault =(float) 11.1;
    public static String tagListKey="TagDBModelArrayList";
    public static String modelKey="ModelDBModel";







    public static String appListUrl = "glucose_tracker";
    public static ArrayList<AppDetailModel> appDetailList = new ArrayList<>();
public static int zeroIndex=0;
    public static int oneIndex=1;
    public static int twoIndex =2;
    public static int threeIndex=3;
    public static int fourIndex=4;
    public static int fiveIndex=5;
    public static int sixIndex=6;


    public static String glucoseLabel="Blood Glucose";
    public static String sugarSheetLabel="Xls Blood Sugar";
    public static String pressureSheetLabel="Xls Blood Pressure";
    public static String weightSheetLabel="Xls Weight";
    public static String medicationSheetLabel= "Xls Medication";
    public static String a1cSheetLabel= "Xls A1c Test";

    public static String databaseLabel= "DataBase";


    //encryption
    public static String dbKeyString="YOUR_DB_KEY";

    private static String dateFormatPattern="dd/MM/yyyy";
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);


}
