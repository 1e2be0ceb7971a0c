/*
 * Gson target for one archive date, kept as the server's string, for example "05-Nov-2025".
 */
package peldafen.peldafen.com.peldafen.Activity.Api.responce.BookListResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateNew {

    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }

}
