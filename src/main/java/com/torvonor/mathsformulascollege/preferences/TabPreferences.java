/*
 * Static helpers over the private "math_pref" SharedPreferences that store the selected tab index
 * and a scroll position per tab. saveScrollPosition and getScrollPosition map tabs 1 and 2 to
 * their own keys and must stay in step.
 */
package com.torvonor.mathsformulascollege.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class TabPreferences {
    public static int getSelectedTab(Context context) {
        return getPreferences(context).getInt("selected_tab", 0);
    }

    public static void setSelectedTab(Context context, int selectedTab) {
        // apply() writes to disk asynchronously, but a read right after it already sees the new
        // value.
        getPreferences(context).edit().putInt("selected_tab", selectedTab).apply();
    }

    /**
     * Only tabs 1 and 2 are stored; any other position is ignored, so tab 0 keeps no scroll
     * position.
     */
    public static void saveScrollPosition(Context context, int position, int scrollPosition) {
        SharedPreferences preferences= getPreferences(context);
        switch (position) {
            case 1:
                preferences.edit().putInt("junior_college_tab_scroll_position", scrollPosition).apply();
                Log.d("Jordan", preferences.getInt("junior_college_tab_scroll_position", 0)+"");
                break;
            case 2:
                preferences.edit().putInt("engineering_tab_scroll_position", scrollPosition).apply();
                break;
        }
    }

    /**
     * Returns 0 for tabs other than 1 and 2 and for tabs never saved, because 0 is the default
     * used for both keys.
     */
    public static int getScrollPosition(Context context, int position){
        int pos= 0;
        SharedPreferences preferences= getPreferences(context);
        switch (position){
            case 1: pos= preferences.getInt("junior_college_tab_scroll_position", 0);
                break;
            case 2: pos= preferences.getInt("engineering_tab_scroll_position", 0);
                break;
        }
        return pos;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("math_pref", Context.MODE_PRIVATE);
    }


}
