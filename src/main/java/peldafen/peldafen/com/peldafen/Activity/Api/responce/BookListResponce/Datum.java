/*
 * Gson model for one month in the draw-dates response: a month name and its DateNew entries, each
 * read from its snake_case JSON key.
 */
package peldafen.peldafen.com.peldafen.Activity.Api.responce.BookListResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("month_name")
    @Expose
    private String monthName;
    /**
     * Starts as null and stays null when the JSON has no date_new key, so callers must check it
     * before iterating.
     */
    @SerializedName("date_new")
    @Expose
    private List<DateNew> dateNew = null;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public List<DateNew> getDateNew() {
        return dateNew;
    }

    public void setDateNew(List<DateNew> dateNew) {
        this.dateNew = dateNew;
    }

}
