/*
 * Gson target for one archive year: its number and the entries listed under data, with getData
 * returning null when that key is absent.
 */
package peldafen.peldafen.com.peldafen.Activity.Api.responce.BookListResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Year {

    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Integer getYear() {
        return year;
    }

    public List<Datum> getData() {
        return data;
    }

}
