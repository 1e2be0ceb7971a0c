/*
 * Gson target for the archive-dates reply: a status number and a list of Year entries, where year
 * stays null when the reply lacks that key.
 */
package peldafen.peldafen.com.peldafen.Activity.Api.responce.BookListResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArchiveResponce {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("year")
    @Expose
    private List<Year> year = null;

    public Integer getStatus() {
        return status;
    }

    public List<Year> getYear() {
        return year;
    }

}
