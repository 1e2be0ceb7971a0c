/*
 * Gson model for one draw record from the draw endpoint, holding its date, London and India times,
 * draw number and a flag value, each read from its snake_case JSON key; the getters and setters
 * only pass fields through.
 */
package peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("draw_date")
    @Expose
    private String drawDate;
    @SerializedName("london_time")
    @Expose
    private String londonTime;
    @SerializedName("india_time")
    @Expose
    private String indiaTime;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives (string, number, boolean, map or
     * list), and callers must check its runtime type before casting.
     */
    @SerializedName( "time")
    @Expose
    private Object time;
    @SerializedName( "draw_no")
    @Expose
    private String drawNo;

    /**
     * Unlike the other fields, this one keeps the underscore JSON-style name, so its accessors are
     * getFlag_value and setFlag_value.
     */
    @SerializedName( "flag_value")
    @Expose
    private String flag_value;


    public String getFlag_value() {
        return flag_value;
    }

    public void setFlag_value(String flag_value) {
        this.flag_value = flag_value;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public String getLondonTime() {
        return londonTime;
    }

    public void setLondonTime(String londonTime) {
        this.londonTime = londonTime;
    }

    public String getIndiaTime() {
        return indiaTime;
    }

    public void setIndiaTime(String indiaTime) {
        this.indiaTime = indiaTime;
    }

    public Object getTime() {
        return time;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public String getDrawNo() {
        return drawNo;
    }

    public void setDrawNo(String drawNo) {
        this.drawNo = drawNo;
    }

}
