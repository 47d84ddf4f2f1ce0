/*
 * Holds one place's name and its count as strings. StateActivity fills it from a state's JSON
 * asset, putting the district name in p_Name and the district code in count.
 */
package com.lannevo.allvillage;

public class PlaceBean {
    private String p_Name;
    private String count;

    public PlaceBean(String p_Name, String count) {
        this.p_Name = p_Name;
        this.count = count;
    }

    public String getP_Name() {
        return p_Name;
    }

    public void setP_Name(String p_Name) {
        this.p_Name = p_Name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
